package org.beldelin.lucsim.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A LUCSim project and its layers.
 */
public class Project {

    private final List<Layer> layers;

    /**
     * Constructor for Project given its layers.
     * @param layers The layers of the project
     */
    public Project(List<Layer> layers) {
        this.layers = new ArrayList<>(layers);
    }

    /**
     * Gives a new modifiable list of all the layers of the project.
     * @return A copy of the list of layers
     */
    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    /**
     * Gives the state layers of the project, in order.
     * @return The state layers
     */
    public List<StateLayer> getStateLayers() {
        List<StateLayer> stateLayers = new ArrayList<>();
        for (Layer layer : layers) {
            if (layer instanceof StateLayer) {
                stateLayers.add((StateLayer) layer);
            }
        }
        return stateLayers;
    }
}
