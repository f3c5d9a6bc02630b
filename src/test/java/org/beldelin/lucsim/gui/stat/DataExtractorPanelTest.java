/*
 * Tests the data extraction panel by looking up its Swing components by name, driving them as a
 * user would, and checking both the on-screen values and the extractor that getDataExtractor
 * builds. Each test gets fresh fields, so every panel starts from its default selections over the
 * same five-layer project. The weight checks depend on CalcDataExtractor.estimWeight over the two
 * small land cover grids declared below.
 */
package org.beldelin.lucsim.gui.stat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.beldelin.lucsim.engine.Layer;
import org.beldelin.lucsim.engine.Project;
import org.beldelin.lucsim.engine.State;
import org.beldelin.lucsim.engine.StateLayer;
import org.beldelin.lucsim.engine.States;
import org.beldelin.lucsim.stat.CalcDataExtractor;
import org.junit.jupiter.api.Test;

/**
 * Drives the data extraction panel through its components, found by their names.
 */
class DataExtractorPanelTest {

    private final State urban = new State("urban");
    private final State forest = new State("forest");
    private final State crop = new State("crop");
    private final States states = new States(List.of(urban, forest, crop));
    /**
     * Grids are indexed [y][x], so this is 3 columns by 2 rows; lc2010 has the same size, while
     * small is 1 by 1.
     */
    private final StateLayer lc2000 = new StateLayer("lc2000", states, new State[][] {
        {forest, forest, crop}, {urban, crop, forest}});
    private final StateLayer lc2010 = new StateLayer("lc2010", states, new State[][] {
        {urban, forest, crop}, {urban, urban, forest}});
    private final StateLayer small = new StateLayer("small", states, new State[][] {{crop}});
    private final Layer roads = new Layer("roads") { };
    /**
     * Only the four state layers, in project order, are expected in the two layer boxes; roads and
     * small are the two expected in the static list.
     */
    private final Project project = new Project(List.of(lc2000, lc2010,
            new StateLayer("lc2020_sim", states, new State[][] {{crop}}), roads, small));
    private final DataExtractorPanel panel = new DataExtractorPanel(project);

    /**
     * Finds the component of the panel that has the given name.
     */
    @SuppressWarnings("unchecked")
    private <T extends Component> T find(String name) {
        // The cast is unchecked, so a wrong type fails only where the result is assigned, and a
        // name that is not found yields null.
        return (T) find(panel, name);
    }

    /**
     * Searches a component tree for the component that has the given name.
     */
    private static Component find(Container container, String name) {
        for (Component component : container.getComponents()) {
            // Depth-first: a component's own name is tested before its children, and the first
            // match in component order wins.
            Component found = name.equals(component.getName()) ? component
                    : component instanceof Container ? find((Container) component, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the items of a combo box as strings.
     */
    private static String items(JComboBox<?> comboBox) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            // Each item is written with its toString, so layers and states appear by name; the
            // trailing space is trimmed off afterwards.
            items.append(comboBox.getItemAt(i)).append(' ');
        }
        return items.toString().trim();
    }

    /**
     * Opening the panel fills its boxes and list from the project, which keeps all its layers.
     */
    @Test
    void openingFillsTheBoxesAndKeepsTheProjectLayers() {
        JComboBox<Layer> comboBoxLayer1 = find("comboBoxLayer1");
        JComboBox<Layer> comboBoxLayer2 = find("comboBoxLayer2");
        JList<Layer> listStaticLayers = find("listStaticLayers");
        assertEquals("lc2000 lc2010 lc2020_sim small", items(comboBoxLayer1));
        assertEquals("lc2000 lc2010 lc2020_sim small", items(comboBoxLayer2));
        // By default the first state layer is the former layer and the second is the modern one.
        assertEquals(lc2000, comboBoxLayer1.getSelectedItem());
        assertEquals(lc2010, comboBoxLayer2.getSelectedItem());
        assertEquals("(All) urban forest crop", items(find("comboBoxState")));
        assertEquals("nbCellSq nbCellCir", items(find("comboBoxFunctions")));
        assertEquals(List.of(roads, small), listStaticLayers.getSelectedValuesList());
        assertEquals(2, listStaticLayers.getModel().getSize());
        // getLayers returns a new list each time, so the count shows that the project's own list
        // still holds all five layers.
        assertEquals(5, project.getLayers().size());
    }

    /**
     * Ticking Weight shows the estimate divided by the chosen ratio; "(All)" disables it and puts 1.0 back.
     */
    @Test
    void weightIsTheEstimateDividedByTheRatioAndAllResetsIt() {
        JComboBox<Object> comboBoxState = find("comboBoxState");
        AbstractButton checkBoxWeight = find("checkBoxWeight");
        JTextField textFieldWeight = find("textFieldWeight");
        // Of the five cells not urban in lc2000, two are urban in lc2010 and three are not, so the
        // estimate is 3 / 2 = 1.5.
        double estimate = CalcDataExtractor.estimWeight(lc2000, lc2010, urban);
        comboBoxState.setSelectedItem(urban);
        // A zero press time fires the button's listeners at once, so the field can be read on the
        // next line.
        checkBoxWeight.doClick(0);
        assertEquals(String.valueOf(estimate), textFieldWeight.getText());
        String[] ratios = {"2", "3", "4", "5", "10"};
        for (String ratio : ratios) {
            ((AbstractButton) find("radioButton1For" + ratio)).doClick(0);
            // With the estimate of 1.5, the expected texts run 0.75, 0.5, 0.375, 0.3 and 0.15.
            assertEquals(String.valueOf(estimate / Integer.parseInt(ratio)), textFieldWeight.getText());
        }
        // Index 0 is the "(All)" entry.
        comboBoxState.setSelectedIndex(0);
        assertFalse(checkBoxWeight.isEnabled());
        assertFalse(checkBoxWeight.isSelected());
        assertEquals("1.0", textFieldWeight.getText());
    }

    /**
     * The extractor built holds the choices made in the panel, with no target state for "(All)".
     */
    @Test
    void getDataExtractorHoldsTheChoices() {
        ((JComboBox<?>) find("comboBoxState")).setSelectedItem(crop);
        ((JComboBox<?>) find("comboBoxFunctions")).setSelectedItem("nbCellCir");
        ((AbstractButton) find("checkBoxRing")).doClick(0);
        ((JSpinner) find("spinnerMinRadius")).setValue(2);
        ((JSpinner) find("spinnerMaxRadius")).setValue(6);
        ((JSpinner) find("spinnerStep")).setValue(2);
        ((JList<?>) find("listStaticLayers")).setSelectedIndex(0);
        ((JTextField) find("textFieldWeight")).setText("2.5");
        // Selecting index 0 alone replaces the default selection of both static layers, leaving
        // just roads.
        assertEquals("CalcDataExtractor[layer1=lc2000, layer2=lc2010, staticLayers=[roads], function=nbCellCir, "
                + "ring=true, minRadius=2, maxRadius=6, step=2, targetState=crop, weight=2.5]",
                panel.getDataExtractor().toString());
        ((JComboBox<?>) find("comboBoxState")).setSelectedIndex(0);
        // Choosing "(All)" also overrides the 2.5 typed earlier, so the weight goes back to 1.0.
        assertEquals("CalcDataExtractor[layer1=lc2000, layer2=lc2010, staticLayers=[roads], function=nbCellCir, "
                + "ring=true, minRadius=2, maxRadius=6, step=2, targetState=(All), weight=1.0]",
                panel.getDataExtractor().toString());
    }

    /**
     * Layers of different sizes, or a start radius above the end radius, are refused with the panel's message.
     */
    @Test
    void getDataExtractorRefusesLayersOfOtherSizesAndRadiiOutOfOrder() {
        ((JComboBox<?>) find("comboBoxLayer1")).setSelectedItem(small);
        // The former layer is named first and the modern layer second in the expected message.
        assertEquals("small is not of the same size than lc2010.",
                assertThrows(IllegalArgumentException.class, panel::getDataExtractor).getMessage());
        ((JComboBox<?>) find("comboBoxLayer1")).setSelectedItem(lc2000);
        ((JSpinner) find("spinnerMinRadius")).setValue(11);
        // A start radius of 11 is expected to exceed the end radius the panel starts with.
        assertEquals("The minimal radius must be less than the maximal radius.",
                assertThrows(IllegalArgumentException.class, panel::getDataExtractor).getMessage());
    }
}
