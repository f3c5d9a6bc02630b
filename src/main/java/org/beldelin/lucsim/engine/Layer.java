package org.beldelin.lucsim.engine;

/**
 * A named layer of a project.
 */
public abstract class Layer {

    private final String name;

    /**
     * Constructor for Layer given its name.
     * @param name The name of the layer
     */
    public Layer(String name) {
        this.name = name;
    }

    /**
     * Gives the name of the layer.
     * @return The name of the layer
     */
    public String getName() {
        return name;
    }

    /**
     * Gives the name of the layer, as shown in the layer boxes and list.
     * @return The name of the layer
     */
    @Override
    public String toString() {
        return name;
    }
}
