/*
 * Builds a Swing form that gathers the settings for a data extraction between two state layers and
 * turns them into a CalcDataExtractor. The constructor creates the widgets. When a project is
 * given, it then fills the layer, state, function and static-layer choices from that project. The
 * second layer box drives both the state list and which layers are left out of the static list.
 * Changing the target state, ticking the weight box or picking a ratio all lead into one handler
 * that recomputes the suggested weight. getDataExtractor checks the layer sizes and the radius
 * range, then reads every widget into a new extractor.
 */
package org.beldelin.lucsim.gui.stat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.beldelin.lucsim.engine.Layer;
import org.beldelin.lucsim.engine.Project;
import org.beldelin.lucsim.engine.State;
import org.beldelin.lucsim.engine.StateLayer;
import org.beldelin.lucsim.stat.CalcDataExtractor;

/**
 * Panel for choosing the parameters of a data extraction and building
 * the corresponding CalcDataExtractor.
 */
public class DataExtractorPanel extends JPanel {

    /**
     * Source of all layer and state choices. The no-argument constructor leaves it null, and
     * fillComponents then populates nothing.
     */
    private final Project project;

    /**
     * Holds the six ratio radio buttons in the order 1:1, 1:2, 1:3, 1:4, 1:5, 1:10, so
     * setButtonsEnabled can switch them all at once when the weight box is ticked or cleared.
     */
    private final List<JRadioButton> buttons;

    // Button group for the different weight ratios
    private javax.swing.ButtonGroup buttonGroupWeightRatios;

    // Combo box for state selection
    private javax.swing.JComboBox<State> comboBoxState;
    // Combo box for function selection
    private javax.swing.JComboBox<String> comboBoxFunctions;
    // Combo boxes for layer selections
    private javax.swing.JComboBox<Layer> comboBoxLayer1;
    /**
     * Its selected layer supplies the states in comboBoxState, and the selections of both layer
     * boxes are removed from listStaticLayers. No listener is attached to either layer box, so
     * those two lists reflect only the selections made during construction.
     */
    private javax.swing.JComboBox<Layer> comboBoxLayer2;
    /**
     * Names offered in comboBoxFunctions. The chosen string is passed unchanged to
     * CalcDataExtractor as the function argument.
     */
    private final String [] functions = {"nbCellSq", "nbCellCir"};

    // Checkboxes
    private javax.swing.JCheckBox checkBoxRing;
    /**
     * Enabled only while a specific state rather than "(All)" is selected. Ticking it makes the
     * ratio buttons and the weight field usable.
     */
    private javax.swing.JCheckBox checkBoxWeight;

    // Labels
    private javax.swing.JLabel labelAdditionalLayers;
    private javax.swing.JLabel labelAdditionalLayersTip1;
    private javax.swing.JLabel labelAdditionalLayersTip2;
    private javax.swing.JLabel labelAdditionalLayersTitle;
    private javax.swing.JLabel labelFunction;
    private javax.swing.JLabel labelFunctionTitle;
    private javax.swing.JLabel labelLayer1;
    private javax.swing.JLabel labelLayer2;
    private javax.swing.JLabel labelLayers;
    private javax.swing.JLabel labelMaxRadius;
    private javax.swing.JLabel labelMinRadius;
    /**
     * labelProgressState and labelProgressState2 receive only a name and a place in the layouts;
     * nothing in this class sets their text.
     */
    private javax.swing.JLabel labelProgressState;
    private javax.swing.JLabel labelProgressState2;
    private javax.swing.JLabel labelRadius;
    private javax.swing.JLabel labelRing;
    private javax.swing.JLabel labelState;
    private javax.swing.JLabel labelStateTitle;
    private javax.swing.JLabel labelStep;
    private javax.swing.JLabel labelWeight;
    private javax.swing.JLabel labelWeightTitle;

    // List for selecting static layers for data extraction
    private javax.swing.JList<Layer> listStaticLayers;

    // Panels
    private javax.swing.JPanel panelData;
    private javax.swing.JPanel panelFunction;
    private javax.swing.JPanel panelLayers;
    private javax.swing.JPanel panelRadius;
    private javax.swing.JPanel panelState;
    private javax.swing.JPanel panelWeight;

    // Radio buttons for specifying the weight ratio
    private javax.swing.JRadioButton radioButton1For1;
    private javax.swing.JRadioButton radioButton1For10;
    private javax.swing.JRadioButton radioButton1For2;
    private javax.swing.JRadioButton radioButton1For3;
    private javax.swing.JRadioButton radioButton1For4;
    /**
     * Each ratio button's action command holds its divisor as a decimal string, which
     * checkBoxWeightActionPerformed parses with Integer.parseInt.
     */
    private javax.swing.JRadioButton radioButton1For5;

    // Scroll pane for list of static layers
    private javax.swing.JScrollPane scrollPaneAdditionalLayers;

    // Spinners for radius, step
    private javax.swing.JSpinner spinnerMaxRadius;
    private javax.swing.JSpinner spinnerMinRadius;
    /**
     * All three spinners use integer number models with a minimum of 1 and no upper bound, which
     * is why getValue can be cast straight to Integer.
     */
    private javax.swing.JSpinner spinnerStep;

    // Text box for weight entry
    private javax.swing.JTextField textFieldWeight;

    /**
     * Empty constructor for DataExtractorPanel.
     */
    public DataExtractorPanel() {
        // Delegates with a null project, giving a panel whose combo boxes and layer list keep
        // their empty default models.
        this(null);
    }

    /**
     * Constructor for DataExtractorPanel given a project.
     * @param project
     */
    public DataExtractorPanel(Project project) {
        // Must be assigned before fillComponents runs, because every fill method reads it.
        this.project = project;
        // Widgets are created first, because every fill method and the button list below
        // dereference them.
        initComponents();
        // The state model is installed with JComboBox.setModel, which fires no action event. As a
        // result, comboBoxStateActionPerformed, whose path reaches setButtonsEnabled and the
        // buttons list, does not run before that list is built below.
        fillComponents();
        // Built after initComponents because it stores the radio buttons created there. The
        // insertion order matches the on-screen ratios from 1:1 to 1:10.
        buttons = new ArrayList<>();
        buttons.add(radioButton1For1);
        buttons.add(radioButton1For2);
        buttons.add(radioButton1For3);
        buttons.add(radioButton1For4);
        buttons.add(radioButton1For5);
        buttons.add(radioButton1For10);
    }


    /**
     * Function for filling components with appropriate info. Used at startup.
     */
    private void fillComponents() {
        // Without a project, every combo box and the list keep their empty default models.
        if (project != null) {
            // Both layer boxes receive the same state layers, each with its first entry
            // preselected by the model constructor.
            fillComboBoxWithLayers(comboBoxLayer1);
            fillComboBoxWithLayers(comboBoxLayer2);
            // With one state layer, both boxes stay on that layer; with two or more, the second
            // box moves to index 1.
            setCustomSelectedLayer(comboBoxLayer2); // Make sure the first and second boxes don't hold same candidates
            // Runs after setCustomSelectedLayer because the states come from comboBoxLayer2's
            // current selection. Filling earlier would take the states of the same layer as the
            // first box.
            fillComboBoxWithStates(comboBoxState);
            fillComboBoxWithFunctions(comboBoxFunctions);
            // Runs last because it removes the layers currently selected in both layer boxes, so
            // those selections must already be final.
            fillListWithLayers(listStaticLayers);
        }
    }


    /**
     * Enable or disable the weight ratio radio buttons.
     *
     * @param enabled Sets availability of the buttons
     */
    private void setButtonsEnabled(boolean enabled) {
        // Applies the same flag to each of the six ratio buttons. The ButtonGroup selection is
        // untouched, so the last chosen ratio survives a disable followed by a re-enable.
        buttons.stream().forEach((button) -> {
            button.setEnabled(enabled);
        });
    }


    /**
     * Function for filling a combo box with the state layers of the project.
     *
     * @param comboBox The combo box to fill
     */
    private void fillComboBoxWithLayers(JComboBox comboBox) {
        // The raw JComboBox accepts the Object array from getStateLayers. The casts to StateLayer
        // in the weight handler and in getDataExtractor depend on the boxes holding only these
        // entries.
        comboBox.setModel(new DefaultComboBoxModel<>(project.getStateLayers().toArray()));
    }


    /**
     * Function for filling a combo box with states contained in a layer of integers.
     *
     * @param comboBox The combo box to fill
     */
    public void fillComboBoxWithStates(JComboBox comboBox) {
        // Requires comboBoxLayer2 to have a selected layer. The state list is rebuilt only when
        // this method is called, not when the layer selection later changes.
        StateLayer stateLayer = (StateLayer) comboBoxLayer2.getSelectedItem(); // We assume that comboBoxLayer2 is the most up-to-date land cover map
        // The array constructor of DefaultComboBoxModel selects the first state when the layer has
        // at least one.
        DefaultComboBoxModel model = new DefaultComboBoxModel(stateLayer.getStates().getStates().toArray());
        // "(All)" becomes index 0, and both comboBoxStateActionPerformed and getDataExtractor read
        // index 0 as "no particular state". Inserting it leaves the existing selection in place,
        // so the box still opens on the first real state, now at index 1.
        model.insertElementAt("(All)", 0);
        comboBox.setModel(model);
    }


    /**
     * Function for filling a combo box with available local functions written
     * in the 'functions' attribute.
     *
     * @param comboBox The combo box to fill
     */
    public void fillComboBoxWithFunctions(JComboBox comboBox) {
        // The two function names become the model, with the first one, "nbCellSq", selected by
        // default.
        comboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(functions));
    }


    /**
     * Function for setting the selected layer index to the specified value. Especially useful
     * when a combo box is filled with candidates from a previous combo box to prevent the two
     * boxes having the same candidates.
     *
     * @param comboBox The combo box whose layer selection to modify
     */
    public void setCustomSelectedLayer(JComboBox comboBox) {
        // Boxes with zero or one item are left alone because index 1 would not exist. For a box
        // holding layers A, B and C, the selection moves from A to B.
        if (comboBox.getItemCount() > 1) {
            comboBox.setSelectedIndex(1);
        }
    }


    /**
     * Function for filling the list of additional layers to use in the calculations.
     *
     * @param listLayers The list of layers to fill.
     */
    public void fillListWithLayers(JList listLayers) {
        /*
         * The list is filled with all the available layers that are not either of
         * the input map layers or of the output layers.
         */
        List<Layer> layers = project.getLayers();
        // Entries are removed through the iterator, which lets the loop drop layers while walking
        // the list without a ConcurrentModificationException.
        Iterator <Layer> lit = layers.iterator();
        while(lit.hasNext()) {
            Layer layer = lit.next();
            // Both layer selections are read again on each pass, but they do not change during the
            // loop.
            Layer layerComboBox1 = (Layer) comboBoxLayer1.getSelectedItem();
            Layer layerComboBox2 = (Layer) comboBoxLayer2.getSelectedItem();
            // Matching is by name rather than by object identity, and any layer whose name ends in
            // "_sim" is dropped as well. For example, with layers lc2000, lc2010, lc2010_sim and
            // slope, and the boxes on lc2000 and lc2010, only slope remains.
            if (layer.getName().equals(layerComboBox1.getName()) ||
                layer.getName().equals(layerComboBox2.getName()) ||
                layer.getName().endsWith("_sim")) {
                lit.remove();
            }
        }

        listLayers.setListData(layers.toArray());    // We preselect all candidates
        // The list is in single-interval mode, so a selection is always one contiguous run of
        // layers. getSelectedValuesList later returns that run in list order.
        listLayers.setSelectionInterval(0, listLayers.getModel().getSize()-1);
    }


    /**
     * This function creates and returns a CalcDataExtractor based on the parameters
     * chosen by the user through the GUI.
     *
     * @return The CalcDataExtractor object containing the parameter choices
     */
    public CalcDataExtractor getDataExtractor() {
        // Various preliminary checks
        StateLayer layer1 = (StateLayer) comboBoxLayer1.getSelectedItem();
        // Both selections are cast to StateLayer, relying on the boxes having been filled from
        // getStateLayers.
        StateLayer layer2 = (StateLayer) comboBoxLayer2.getSelectedItem();
        // Height and width must both match. A 100x200 layer paired with a 100x201 layer is
        // rejected with an IllegalArgumentException that names both layers.
        if (! (layer1.getHeight() == layer2.getHeight() && layer1.getWidth() == layer2.getWidth()) ) {
            throw new IllegalArgumentException(layer1.getName() + " is not of the same size than " + layer2.getName() + ".");
        }
        // Equal radii pass; only a start radius above the end radius, such as a start of 5 with an
        // end of 3, is rejected.
        if ((Integer)spinnerMinRadius.getValue() > (Integer)spinnerMaxRadius.getValue()) {
            throw new IllegalArgumentException("The minimal radius must be less than the maximal radius.");
        }
        // Index 0 is the "(All)" entry and becomes a null target state; any other index yields the
        // chosen State object.
        State targetState = (comboBoxState.getSelectedIndex() == 0) ? null : (State) comboBoxState.getSelectedItem();

        // Every argument is read from its widget at this moment. The weight text is parsed here,
        // so it is "1.0" unless weighting is on and the handler or the user has changed the field.
        return(new CalcDataExtractor(
                layer1,
                layer2,
                listStaticLayers.getSelectedValuesList(),
                (String) comboBoxFunctions.getSelectedItem(),
                checkBoxRing.isSelected(),
                (Integer)(spinnerMinRadius.getValue()),
                (Integer)(spinnerMaxRadius.getValue()),
                (Integer)(spinnerStep.getValue()),
                targetState,
                Double.valueOf(textFieldWeight.getText()))
        );
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Groups the six ratio buttons so that selecting one deselects the others.
        buttonGroupWeightRatios = new javax.swing.ButtonGroup();
        panelState = new javax.swing.JPanel();
        labelStateTitle = new javax.swing.JLabel();
        labelState = new javax.swing.JLabel();
        comboBoxState = new javax.swing.JComboBox<>();
        panelRadius = new javax.swing.JPanel();
        labelRadius = new javax.swing.JLabel();
        labelMinRadius = new javax.swing.JLabel();
        labelMaxRadius = new javax.swing.JLabel();
        spinnerMinRadius = new javax.swing.JSpinner();
        spinnerMaxRadius = new javax.swing.JSpinner();
        labelStep = new javax.swing.JLabel();
        spinnerStep = new javax.swing.JSpinner();
        panelLayers = new javax.swing.JPanel();
        labelLayers = new javax.swing.JLabel();
        labelLayer1 = new javax.swing.JLabel();
        labelLayer2 = new javax.swing.JLabel();
        comboBoxLayer1 = new javax.swing.JComboBox<>();
        comboBoxLayer2 = new javax.swing.JComboBox<>();
        labelProgressState = new javax.swing.JLabel();
        panelData = new javax.swing.JPanel();
        labelAdditionalLayersTitle = new javax.swing.JLabel();
        labelAdditionalLayers = new javax.swing.JLabel();
        scrollPaneAdditionalLayers = new javax.swing.JScrollPane();
        listStaticLayers = new javax.swing.JList<>();
        labelAdditionalLayersTip1 = new javax.swing.JLabel();
        labelAdditionalLayersTip2 = new javax.swing.JLabel();
        panelFunction = new javax.swing.JPanel();
        labelFunctionTitle = new javax.swing.JLabel();
        labelFunction = new javax.swing.JLabel();
        comboBoxFunctions = new javax.swing.JComboBox<>();
        labelRing = new javax.swing.JLabel();
        checkBoxRing = new javax.swing.JCheckBox();
        panelWeight = new javax.swing.JPanel();
        labelProgressState2 = new javax.swing.JLabel();
        labelWeightTitle = new javax.swing.JLabel();
        labelWeight = new javax.swing.JLabel();
        checkBoxWeight = new javax.swing.JCheckBox();
        textFieldWeight = new javax.swing.JTextField();
        radioButton1For1 = new javax.swing.JRadioButton();
        radioButton1For2 = new javax.swing.JRadioButton();
        radioButton1For3 = new javax.swing.JRadioButton();
        radioButton1For4 = new javax.swing.JRadioButton();
        radioButton1For5 = new javax.swing.JRadioButton();
        radioButton1For10 = new javax.swing.JRadioButton();

        // Each of the six section panels gets the same black line border and a preferred size of
        // 200x150; the outer layout at the end decides their final sizes.
        panelState.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelState.setName("panelState"); // NOI18N
        panelState.setPreferredSize(new java.awt.Dimension(200, 150));

        // Font style 1 is Font.BOLD, used for every section title.
        labelStateTitle.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelStateTitle.setText("State");
        labelStateTitle.setName("labelStateTitle"); // NOI18N

        labelState.setText("Target state :");
        labelState.setName("labelState"); // NOI18N

        comboBoxState.setName("comboBoxState"); // NOI18N
        // A change of target state enables or disables the weight checkbox and refreshes the
        // weight through comboBoxStateActionPerformed.
        comboBoxState.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboBoxStateActionPerformed(evt);
            }
        });

        // The title sits on its own row, then the state label and the state box share a row, with
        // the box stretching to fill the remaining width.
        javax.swing.GroupLayout panelStateLayout = new javax.swing.GroupLayout(panelState);
        panelState.setLayout(panelStateLayout);
        panelStateLayout.setHorizontalGroup(
            panelStateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelStateLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelStateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelStateLayout.createSequentialGroup()
                        .addComponent(labelStateTitle)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(panelStateLayout.createSequentialGroup()
                        .addComponent(labelState)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(comboBoxState, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panelStateLayout.setVerticalGroup(
            panelStateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelStateLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelStateTitle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelStateLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelState)
                    .addComponent(comboBoxState, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelRadius.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelRadius.setName("panelRadius"); // NOI18N
        panelRadius.setPreferredSize(new java.awt.Dimension(200, 150));

        labelRadius.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelRadius.setText("Neighborhood radius");
        labelRadius.setName("labelRadius"); // NOI18N

        labelMinRadius.setText("Start radius          :");
        labelMinRadius.setName("labelMinRadius"); // NOI18N

        labelMaxRadius.setText("End radius            :");
        labelMaxRadius.setName("labelMaxRadius"); // NOI18N

        // Model value 1, minimum 1, no maximum and step 1. The setValue call that follows sets the
        // same initial value.
        spinnerMinRadius.setModel(new javax.swing.SpinnerNumberModel(1, 1, null, 1));
        spinnerMinRadius.setName("spinnerMinRadius"); // NOI18N
        spinnerMinRadius.setValue(1);

        // The end radius starts at 10, so the default radius range is 1 to 10.
        spinnerMaxRadius.setModel(new javax.swing.SpinnerNumberModel(10, 1, null, 1));
        spinnerMaxRadius.setName("spinnerMaxRadius"); // NOI18N
        spinnerMaxRadius.setValue(10);

        labelStep.setText("Step                     :");
        labelStep.setName("labelStep"); // NOI18N

        // The step starts at 1 and cannot go below 1.
        spinnerStep.setModel(new javax.swing.SpinnerNumberModel(1, 1, null, 1));
        spinnerStep.setName("spinnerStep"); // NOI18N

        // The start, end and step rows each pair a label with its spinner, stacked under the
        // section title.
        javax.swing.GroupLayout panelRadiusLayout = new javax.swing.GroupLayout(panelRadius);
        panelRadius.setLayout(panelRadiusLayout);
        panelRadiusLayout.setHorizontalGroup(
            panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelRadiusLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelRadiusLayout.createSequentialGroup()
                        .addComponent(labelStep)
                        .addGap(5, 5, 5)
                        .addComponent(spinnerStep))
                    .addGroup(panelRadiusLayout.createSequentialGroup()
                        .addComponent(labelMaxRadius)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinnerMaxRadius))
                    .addGroup(panelRadiusLayout.createSequentialGroup()
                        .addComponent(labelMinRadius)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(spinnerMinRadius, javax.swing.GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE))
                    .addComponent(labelRadius, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        panelRadiusLayout.setVerticalGroup(
            panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelRadiusLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelRadius)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelMinRadius)
                    .addComponent(spinnerMinRadius, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelMaxRadius)
                    .addComponent(spinnerMaxRadius, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelRadiusLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelStep)
                    .addComponent(spinnerStep, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelLayers.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelLayers.setName("panelLayers"); // NOI18N
        panelLayers.setPreferredSize(new java.awt.Dimension(200, 150));

        labelLayers.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelLayers.setText("Layers");
        labelLayers.setName("labelLayers"); // NOI18N

        labelLayer1.setText("First layer          :");
        labelLayer1.setName("labelLayer1"); // NOI18N

        labelLayer2.setText("Second layer  :");
        labelLayer2.setName("labelLayer2"); // NOI18N

        comboBoxLayer1.setToolTipText("");
        comboBoxLayer1.setName("comboBoxLayer1"); // NOI18N

        comboBoxLayer2.setName("comboBoxLayer2"); // NOI18N

        labelProgressState.setName("labelProgressState"); // NOI18N

        // The layer labels form one column and the two layer boxes form a second, stretchable
        // column, with labelProgressState pushed to the right end of the title row.
        javax.swing.GroupLayout panelLayersLayout = new javax.swing.GroupLayout(panelLayers);
        panelLayers.setLayout(panelLayersLayout);
        panelLayersLayout.setHorizontalGroup(
            panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayersLayout.createSequentialGroup()
                        .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(labelLayer1)
                            .addComponent(labelLayer2))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(comboBoxLayer2, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(comboBoxLayer1, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayersLayout.createSequentialGroup()
                        .addComponent(labelLayers)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(labelProgressState)))
                .addContainerGap())
        );
        panelLayersLayout.setVerticalGroup(
            panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelProgressState)
                    .addGroup(panelLayersLayout.createSequentialGroup()
                        .addComponent(labelLayers)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(labelLayer1)
                            .addComponent(comboBoxLayer1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(labelLayer2)
                            .addComponent(comboBoxLayer2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelData.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelData.setName("panelData"); // NOI18N
        panelData.setPreferredSize(new java.awt.Dimension(200, 150));

        labelAdditionalLayersTitle.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelAdditionalLayersTitle.setText("Additional layers");
        labelAdditionalLayersTitle.setName("labelAdditionalLayersTitle"); // NOI18N

        labelAdditionalLayers.setText("Extract data from:");
        labelAdditionalLayers.setName("labelAdditionalLayers"); // NOI18N

        scrollPaneAdditionalLayers.setName("scrollPaneAdditionalLayers"); // NOI18N

        // Limits the selection to one contiguous range of layers, which also applies to the
        // full-range selection made in fillListWithLayers.
        listStaticLayers.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        listStaticLayers.setName("listStaticLayers"); // NOI18N
        scrollPaneAdditionalLayers.setViewportView(listStaticLayers);

        // Font style 2 is Font.ITALIC, used for the two tip lines.
        labelAdditionalLayersTip1.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        labelAdditionalLayersTip1.setText("(Ctrl+click to pick");
        labelAdditionalLayersTip1.setName("labelAdditionalLayersTip1"); // NOI18N

        labelAdditionalLayersTip2.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        labelAdditionalLayersTip2.setText("multiple options)");
        labelAdditionalLayersTip2.setName("labelAdditionalLayersTip2"); // NOI18N

        // The three text labels stack on the left of the scrollable layer list, which takes the
        // rest of the panel's width.
        javax.swing.GroupLayout panelDataLayout = new javax.swing.GroupLayout(panelData);
        panelData.setLayout(panelDataLayout);
        panelDataLayout.setHorizontalGroup(
            panelDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDataLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panelDataLayout.createSequentialGroup()
                        .addComponent(labelAdditionalLayersTitle)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panelDataLayout.createSequentialGroup()
                        .addGroup(panelDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(labelAdditionalLayers, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(labelAdditionalLayersTip1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(labelAdditionalLayersTip2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollPaneAdditionalLayers, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panelDataLayout.setVerticalGroup(
            panelDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelDataLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelAdditionalLayersTitle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelDataLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelDataLayout.createSequentialGroup()
                        .addComponent(labelAdditionalLayers)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelAdditionalLayersTip1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelAdditionalLayersTip2))
                    .addComponent(scrollPaneAdditionalLayers, javax.swing.GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
                .addGap(31, 31, 31))
        );

        panelFunction.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelFunction.setName("panelFunction"); // NOI18N
        panelFunction.setPreferredSize(new java.awt.Dimension(200, 150));

        labelFunctionTitle.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelFunctionTitle.setText("Function");
        labelFunctionTitle.setName("labelFunctionTitle"); // NOI18N

        labelFunction.setText("Function to use   :");
        labelFunction.setName("labelFunction"); // NOI18N

        // Filled later by fillComboBoxWithFunctions, and only when a project was given.
        comboBoxFunctions.setName("comboBoxFunctions"); // NOI18N

        labelRing.setText("Ring                     :");
        labelRing.setName("labelRing"); // NOI18N

        // Its checked state is passed to CalcDataExtractor as the ring flag.
        checkBoxRing.setName("checkBoxRing"); // NOI18N

        // The function label and box share one row and the ring label and checkbox share the next,
        // both under the title.
        javax.swing.GroupLayout panelFunctionLayout = new javax.swing.GroupLayout(panelFunction);
        panelFunction.setLayout(panelFunctionLayout);
        panelFunctionLayout.setHorizontalGroup(
            panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFunctionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelFunctionLayout.createSequentialGroup()
                        .addComponent(labelFunctionTitle)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelFunctionLayout.createSequentialGroup()
                        .addGroup(panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelFunctionLayout.createSequentialGroup()
                                .addComponent(labelFunction)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(comboBoxFunctions, 0, 105, Short.MAX_VALUE))
                            .addGroup(panelFunctionLayout.createSequentialGroup()
                                .addComponent(labelRing)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(checkBoxRing)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())))
        );
        panelFunctionLayout.setVerticalGroup(
            panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelFunctionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelFunctionTitle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(comboBoxFunctions, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelFunction))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelFunctionLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelRing)
                    .addComponent(checkBoxRing))
                .addContainerGap(90, Short.MAX_VALUE))
        );

        panelWeight.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelWeight.setName("panelWeight"); // NOI18N
        panelWeight.setPreferredSize(new java.awt.Dimension(200, 150));

        labelProgressState2.setName("labelProgressState2"); // NOI18N

        labelWeightTitle.setFont(new java.awt.Font("Arial", 1, 16)); // NOI18N
        labelWeightTitle.setText("Weight");
        labelWeightTitle.setName("labelWeightTitle"); // NOI18N

        labelWeight.setText("Weight                 :");
        labelWeight.setName("labelWeight"); // NOI18N
        labelWeight.setPreferredSize(new java.awt.Dimension(87, 14));

        checkBoxWeight.setName("checkBoxWeight"); // NOI18N
        // Ticking or clearing the box either recomputes the weight or resets it to the default.
        checkBoxWeight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkBoxWeightActionPerformed(evt);
            }
        });

        // Starts at "1.0" and disabled, the same state that checkBoxWeightActionPerformed restores
        // when weighting is turned off.
        textFieldWeight.setText("1.0");
        textFieldWeight.setEnabled(false);
        textFieldWeight.setName("textFieldWeight"); // NOI18N

        buttonGroupWeightRatios.add(radioButton1For1);
        // Preselecting 1:1 guarantees the group has a selection, so getSelection in
        // checkBoxWeightActionPerformed has a button model whose action command can be read.
        radioButton1For1.setSelected(true);
        radioButton1For1.setText("1:1");
        // The action command "1" is the divisor used for the 1:1 ratio.
        radioButton1For1.setActionCommand("1");
        // Starts disabled; setButtonsEnabled turns all six ratio buttons on or off together.
        radioButton1For1.setEnabled(false);
        radioButton1For1.setName("radioButton1For1"); // NOI18N
        radioButton1For1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For1ActionPerformed(evt);
            }
        });

        buttonGroupWeightRatios.add(radioButton1For2);
        radioButton1For2.setText("1:2");
        // Divisor 2 for the 1:2 ratio. The 1:3, 1:4, 1:5 and 1:10 buttons follow the same pattern
        // with 3, 4, 5 and 10.
        radioButton1For2.setActionCommand("2");
        radioButton1For2.setEnabled(false);
        radioButton1For2.setName("radioButton1For2"); // NOI18N
        // Each ratio button is wired to its own handler, and every handler simply reruns the
        // weight computation.
        radioButton1For2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For2ActionPerformed(evt);
            }
        });

        buttonGroupWeightRatios.add(radioButton1For3);
        radioButton1For3.setText("1:3");
        radioButton1For3.setActionCommand("3");
        radioButton1For3.setEnabled(false);
        radioButton1For3.setName("radioButton1For3"); // NOI18N
        radioButton1For3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For3ActionPerformed(evt);
            }
        });

        buttonGroupWeightRatios.add(radioButton1For4);
        radioButton1For4.setText("1:4");
        radioButton1For4.setActionCommand("4");
        radioButton1For4.setEnabled(false);
        radioButton1For4.setName("radioButton1For4"); // NOI18N
        radioButton1For4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For4ActionPerformed(evt);
            }
        });

        buttonGroupWeightRatios.add(radioButton1For5);
        radioButton1For5.setText("1:5");
        radioButton1For5.setActionCommand("5");
        radioButton1For5.setEnabled(false);
        radioButton1For5.setName("radioButton1For5"); // NOI18N
        radioButton1For5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For5ActionPerformed(evt);
            }
        });

        buttonGroupWeightRatios.add(radioButton1For10);
        radioButton1For10.setText("1:10");
        radioButton1For10.setActionCommand("10");
        radioButton1For10.setEnabled(false);
        radioButton1For10.setName("radioButton1For10"); // NOI18N
        radioButton1For10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioButton1For10ActionPerformed(evt);
            }
        });

        // Rows, from top to bottom: the title with labelProgressState2, the weight label with its
        // checkbox, the weight field, and the ratio buttons. The buttons sit in two columns, with
        // 1:1, 1:2 and 1:3 on the left and 1:4, 1:5 and 1:10 on the right.
        javax.swing.GroupLayout panelWeightLayout = new javax.swing.GroupLayout(panelWeight);
        panelWeight.setLayout(panelWeightLayout);
        panelWeightLayout.setHorizontalGroup(
            panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelWeightLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelWeightLayout.createSequentialGroup()
                        .addComponent(labelWeightTitle)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(labelProgressState2))
                    .addGroup(panelWeightLayout.createSequentialGroup()
                        .addComponent(labelWeight, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(checkBoxWeight)
                        .addGap(86, 86, 86))
                    .addComponent(textFieldWeight, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(panelWeightLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(radioButton1For3)
                            .addComponent(radioButton1For1)
                            .addComponent(radioButton1For2))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(radioButton1For10)
                            .addComponent(radioButton1For4)
                            .addComponent(radioButton1For5))
                        .addGap(53, 53, 53)))
                .addContainerGap())
        );
        panelWeightLayout.setVerticalGroup(
            panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelWeightLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelWeightTitle)
                    .addComponent(labelProgressState2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkBoxWeight))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textFieldWeight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioButton1For1)
                    .addComponent(radioButton1For4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioButton1For2)
                    .addComponent(radioButton1For5))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelWeightLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioButton1For3)
                    .addComponent(radioButton1For10)))
        );

        // The outer layout places the six panels in three columns of two: Layers above Function,
        // Additional layers above Neighborhood radius, and State above Weight.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The 894-pixel gap sets the overall preferred width; the column widths of 263, 319 and
        // 270 are the preferred sizes of the panels in each column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 894, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panelFunction, javax.swing.GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE)
                        .addComponent(panelLayers, javax.swing.GroupLayout.DEFAULT_SIZE, 263, Short.MAX_VALUE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panelData, javax.swing.GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE)
                        .addComponent(panelRadius, javax.swing.GroupLayout.DEFAULT_SIZE, 319, Short.MAX_VALUE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panelWeight, javax.swing.GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                        .addComponent(panelState, javax.swing.GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE))
                    .addContainerGap()))
        );
        // The top row prefers a height of 157 and the bottom row 186. The bottom group is created
        // non-resizable, and panelFunction is held at exactly 186 pixels.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 373, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panelLayers, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                        .addComponent(panelData, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE)
                        .addComponent(panelState, javax.swing.GroupLayout.DEFAULT_SIZE, 157, Short.MAX_VALUE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(panelRadius, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                        .addComponent(panelWeight, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                        .addComponent(panelFunction, javax.swing.GroupLayout.PREFERRED_SIZE, 186, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap()))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Updates the availability of the weight option when the target state is changed
     */
    private void comboBoxStateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboBoxStateActionPerformed
        // Checks whether the weight function should be available for use
        if (comboBoxState.getSelectedIndex() == 0) {
            checkBoxWeight.setEnabled(false);
            checkBoxWeight.setSelected(false);
        } else {
            checkBoxWeight.setEnabled(true);
        }
        // Runs the weight handler in both cases. A newly chosen state recomputes the weight when
        // the box stays ticked, while the forced untick above makes the handler reset the field to
        // "1.0".
        checkBoxWeightActionPerformed(evt); // We don't use evt in checkBoxWeightActionPerformed anyway
    }//GEN-LAST:event_comboBoxStateActionPerformed

    /**
     * Performs the steps necessary when 'Weight' is selected/deselected.
     */
    private void checkBoxWeightActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxWeightActionPerformed
        // When ticked, the ratio buttons are enabled and the weight is computed from both layer
        // selections and the target state before the field is enabled.
        if (checkBoxWeight.isSelected()) {
            setButtonsEnabled(true);
            // Weight is the estimated weight divided by the selected ratio
            StateLayer formerLayer = (StateLayer) comboBoxLayer1.getSelectedItem();
            StateLayer modernLayer = (StateLayer) comboBoxLayer2.getSelectedItem();
            State targetState = (State) comboBoxState.getSelectedItem();

            // Dividing the double estimate by the integer divisor gives a double; for example, an
            // estimate of 12.0 with the 1:4 ratio gives 12.0 / 4 = 3.0.
            double weight = CalcDataExtractor.estimWeight(formerLayer, modernLayer, targetState)
                    / Integer.parseInt(buttonGroupWeightRatios.getSelection().getActionCommand());
            // String.valueOf writes the double in Java's standard form, which Double.valueOf in
            // getDataExtractor reads back unchanged unless the user edits the field.
            textFieldWeight.setText(String.valueOf(weight));
            textFieldWeight.setEnabled(true);
        } else {
            // When cleared, the field is disabled and reset to "1.0", which getDataExtractor then
            // passes as the weight, and the ratio buttons are disabled.
            textFieldWeight.setEnabled(false);
            textFieldWeight.setText("1.0");
            setButtonsEnabled(false);
        }
    }//GEN-LAST:event_checkBoxWeightActionPerformed

    /**
     * Choosing 1:1 reruns the weight computation with divisor 1. The ratio buttons are enabled
     * only while the weight box is ticked, so this runs only in that state.
     */
    private void radioButton1For1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For1ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For1ActionPerformed

    /**
     * Reruns the weight computation with divisor 2, the action command of the 1:2 button.
     */
    private void radioButton1For2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For2ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For2ActionPerformed

    /**
     * Reruns the weight computation with divisor 3, the action command of the 1:3 button.
     */
    private void radioButton1For3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For3ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For3ActionPerformed

    /**
     * Reruns the weight computation with divisor 4, the action command of the 1:4 button.
     */
    private void radioButton1For4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For4ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For4ActionPerformed

    /**
     * Reruns the weight computation with divisor 5, the action command of the 1:5 button.
     */
    private void radioButton1For5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For5ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For5ActionPerformed

    /**
     * Reruns the weight computation with divisor 10, the action command of the 1:10 button.
     */
    private void radioButton1For10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioButton1For10ActionPerformed
        checkBoxWeightActionPerformed(evt);
    }//GEN-LAST:event_radioButton1For10ActionPerformed

}
