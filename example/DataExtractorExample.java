/*
 * Builds a small project of three state layers on a 3 by 4 grid and a 2 by 2 one, then shows a
 * DataExtractorPanel in a modal OK/Cancel dialog and prints the extractor it builds. If building
 * fails with IllegalArgumentException, the message is shown and the dialog reopens with the same
 * panel.
 */
import java.util.List;

import javax.swing.JOptionPane;

import org.beldelin.lucsim.engine.Layer;
import org.beldelin.lucsim.engine.Project;
import org.beldelin.lucsim.engine.State;
import org.beldelin.lucsim.engine.StateLayer;
import org.beldelin.lucsim.engine.States;
import org.beldelin.lucsim.gui.stat.DataExtractorPanel;

/**
 * Opens the data extraction panel on a small project and prints the extractor built on OK.
 */
public class DataExtractorExample {

    /**
     * Builds the project, shows the panel until its choices are accepted or cancelled.
     * @param args Unused
     */
    public static void main(String[] args) {
        State urban = new State("urban");
        State forest = new State("forest");
        State crop = new State("crop");
        States states = new States(List.of(urban, forest, crop));
        // Rows come first, as cells are indexed [y][x], so this grid has 3 rows of 4 columns.
        StateLayer landCover2000 = new StateLayer("lc_2000", states, new State[][] {
            {urban, forest, forest, crop}, {urban, crop, forest, crop}, {forest, crop, crop, forest}});
        StateLayer landCover2010 = new StateLayer("lc_2010", states, new State[][] {
            {urban, urban, forest, crop}, {urban, urban, forest, urban}, {forest, crop, crop, forest}});
        StateLayer simulated = new StateLayer("lc_2020_sim", states, new State[][] {
            {urban, urban, urban, crop}, {urban, urban, forest, urban}, {forest, urban, crop, forest}});
        StateLayer region = new StateLayer("region", states, new State[][] {{forest, crop}, {crop, crop}});
        Project project = new Project(List.<Layer>of(landCover2000, landCover2010, simulated, region));

        DataExtractorPanel panel = new DataExtractorPanel(project);
        // Cancel or closing the window returns a value other than OK_OPTION and ends the loop.
        while (JOptionPane.showConfirmDialog(null, panel, "Data extraction",
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            try {
                System.out.println(panel.getDataExtractor());
                // Stops asking once an extractor is built.
                break;
            } catch (IllegalArgumentException e) {
                JOptionPane.showMessageDialog(null, e.getMessage(), "Data extraction", JOptionPane.ERROR_MESSAGE);
            }
        }
        // Ends the JVM, which the Swing event thread could otherwise keep running.
        System.exit(0);
    }
}
