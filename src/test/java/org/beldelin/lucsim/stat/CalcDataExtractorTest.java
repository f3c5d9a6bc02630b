package org.beldelin.lucsim.stat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.beldelin.lucsim.engine.State;
import org.beldelin.lucsim.engine.StateLayer;
import org.beldelin.lucsim.engine.States;
import org.junit.jupiter.api.Test;

/**
 * Checks the rule of the weight estimate.
 */
class CalcDataExtractorTest {

    /**
     * A cell already in the target state in the former layer counts neither as changed nor as unchanged.
     */
    @Test
    void estimWeightLeavesOutCellsAlreadyInTheTargetState() {
        State urban = new State("urban");
        State forest = new State("forest");
        States states = new States(List.of(urban, forest));
        StateLayer former = new StateLayer("former", states, new State[][] {{urban, forest}, {forest, forest}});
        // Only the urban cell at the top left is urban in both layers; counting it as unchanged
        // would give a result other than 2.0.
        StateLayer modern = new StateLayer("modern", states, new State[][] {{urban, urban}, {forest, forest}});
        // Of the three forest cells, one turned urban and two stayed: the urban cell is left out
        assertEquals(2.0, CalcDataExtractor.estimWeight(former, modern, urban));
    }
}
