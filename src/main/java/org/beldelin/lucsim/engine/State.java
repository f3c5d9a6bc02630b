package org.beldelin.lucsim.engine;

/**
 * A land-cover state that the cells of a state layer can take.
 */
public class State {

    private final String name;

    /**
     * Constructor for State given its name.
     * @param name The name of the state
     */
    public State(String name) {
        this.name = name;
    }

    /**
     * Gives the name of the state, as shown in the state box.
     * @return The name of the state
     */
    @Override
    public String toString() {
        return name;
    }
}
