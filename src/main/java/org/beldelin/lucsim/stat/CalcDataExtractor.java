package org.beldelin.lucsim.stat;

import java.util.List;

import org.beldelin.lucsim.engine.Layer;
import org.beldelin.lucsim.engine.State;
import org.beldelin.lucsim.engine.StateLayer;

/**
 * The parameters of a data extraction between two land cover layers, as chosen
 * in the data extraction panel.
 */
public class CalcDataExtractor {

    private final StateLayer layer1;
    private final StateLayer layer2;
    private final List<Layer> staticLayers;
    private final String function;
    private final boolean ring;
    private final int minRadius;
    private final int maxRadius;
    private final int step;
    // null stands for all the states
    private final State targetState;
    private final double weight;

    /**
     * Constructor for CalcDataExtractor given the parameter choices.
     * @param layer1 The former land cover layer
     * @param layer2 The modern land cover layer
     * @param staticLayers The additional layers to extract data from
     * @param function The neighbourhood function
     * @param ring Whether the neighbourhood is a ring
     * @param minRadius The start radius
     * @param maxRadius The end radius
     * @param step The step between radii
     * @param targetState The target state, or null for all the states
     * @param weight The weight of the cells that changed to the target state
     */
    public CalcDataExtractor(StateLayer layer1, StateLayer layer2, List<Layer> staticLayers, String function,
            boolean ring, int minRadius, int maxRadius, int step, State targetState, double weight) {
        this.layer1 = layer1;
        this.layer2 = layer2;
        this.staticLayers = staticLayers;
        this.function = function;
        this.ring = ring;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.step = step;
        this.targetState = targetState;
        this.weight = weight;
    }

    /**
     * Estimates the weight that gives the cells that changed to the target state as much
     * weight as those that did not: among the cells not in the target state in the former
     * layer, the number still not in it in the modern layer divided by the number in it there.
     *
     * @param formerLayer The former land cover layer
     * @param modernLayer The modern land cover layer
     * @param targetState The target state
     * @return The estimated weight
     */
    public static double estimWeight(StateLayer formerLayer, StateLayer modernLayer, State targetState) {
        int unchanged = 0;
        int changed = 0;
        for (int y = 0; y < formerLayer.getHeight(); y++) {
            for (int x = 0; x < formerLayer.getWidth(); x++) {
                if (formerLayer.getState(x, y) != targetState) {
                    if (modernLayer.getState(x, y) == targetState) {
                        changed++;
                    } else {
                        unchanged++;
                    }
                }
            }
        }
        return (double) unchanged / changed;
    }

    /**
     * Describes the parameter choices.
     * @return The layers, function, ring, radii, step, target state and weight
     */
    @Override
    public String toString() {
        return "CalcDataExtractor[layer1=" + layer1 + ", layer2=" + layer2 + ", staticLayers=" + staticLayers
                + ", function=" + function + ", ring=" + ring + ", minRadius=" + minRadius
                + ", maxRadius=" + maxRadius + ", step=" + step
                + ", targetState=" + (targetState == null ? "(All)" : targetState) + ", weight=" + weight + "]";
    }
}
