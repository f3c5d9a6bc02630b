package org.beldelin.lucsim.engine;

/**
 * A layer holding a grid of states, such as a land cover map.
 */
public class StateLayer extends Layer {

    private final States states;

    private final State[][] cells;

    /**
     * Constructor for StateLayer given its name, its states and its cells.
     * @param name The name of the layer
     * @param states The states that the cells take
     * @param cells The grid of states, indexed [y][x]
     */
    public StateLayer(String name, States states, State[][] cells) {
        super(name);
        this.states = states;
        this.cells = cells;
    }

    /**
     * Gives the states that the cells of this layer take.
     * @return The states of the layer
     */
    public States getStates() {
        return states;
    }

    /**
     * Gives the width of the grid.
     * @return The number of columns
     */
    public int getWidth() {
        return cells[0].length;
    }

    /**
     * Gives the height of the grid.
     * @return The number of rows
     */
    public int getHeight() {
        return cells.length;
    }

    /**
     * Gives the state of a cell.
     * @param x The column of the cell
     * @param y The row of the cell
     * @return The state of the cell
     */
    public State getState(int x, int y) {
        return cells[y][x];
    }
}
