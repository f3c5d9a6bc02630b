package org.beldelin.lucsim.engine;

import java.util.List;

/**
 * The states that the cells of a state layer take.
 */
public class States {

    private final List<State> states;

    /**
     * Constructor for States given the list of states.
     * @param states The states
     */
    public States(List<State> states) {
        this.states = states;
    }

    /**
     * Gives the list of states.
     * @return The states
     */
    public List<State> getStates() {
        return states;
    }
}
