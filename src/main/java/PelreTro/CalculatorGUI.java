/*
 * Builds a Swing window that loads class, weapon, morph and animation data through ReadTxtData and
 * shows seven speed tables computed by SpeedTableData: attack 1, cast, block, get hit, another
 * attack, a rollback attack and a sequence. Choosing a class starts a chain of combo box handlers.
 * Each handler rebuilds the next list and selects in it, running from weapon type through morph,
 * other attack, rollback attack and sequence, and the last one recomputes every table. Text field
 * edits, the checkboxes and the radio buttons join that chain at the final refresh. Each table
 * keeps its own settings in its own SpeedTableData instance, while class, weapon, hand and morph
 * settings are static fields of SpeedTableData that all tables share.
 */
package PelreTro;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.TitledBorder;

/**
 * The frame acts as both view and controller. Handlers work out the class and weapon tokens afresh
 * on each call from the combo box selections. They look the selected display name up in one of
 * ReadTxtData's name arrays and take the token at the same index, so every name array must stay
 * parallel to its token array.
 */
public class CalculatorGUI extends JFrame {

    /**
     * Creates new form CalculatorGUI
     */
    public CalculatorGUI() {
        // If the data cannot be read, the modal error dialog is shown; closing it ends the program.
        try {
            // Created first so that the instance exists before the morph data is loaded below. The
            // class combo's first selection also calls getCharacterData on it. Both exception
            // types are handled the same way: the exception message goes into a MyErrorDialog, and
            // setLocationRelativeTo(null) centres that dialog on the screen.
            readData = new ReadTxtData();
        } catch (IOException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (DataFormatException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        }
        
        // Creates, lays out and wires every component. The IntegerTextField objects must exist
        // before the next two lines put them into groups.
        initComponents();
        
        // Puts the three "Other item IAS" fields of the attack 1, other attack and rollback panels
        // into one SynchronizedIntegerTextField, and the next line does the same for the three
        // "Skill IAS" fields. These groups stay in force until a sequence is first drawn.
        itemIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[] {itemIASTextField, itemIASTextField1, itemIASTextField2});
        skillIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[] {skillIASTextField, skillIASTextField1, skillIASTextField2});

        // processing Wereform List
        ArrayList<String> tempList = new ArrayList<String>();
        // Replaces the designer's placeholder items with a single "None" entry. From here on,
        // combo index 0 means no morph and each morph name follows it.
        wereformComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"None"}));
        // Keeps, in classTokens order, each class token that also appears in morphTokens. Example:
        // with classTokens {X, Y, Z} and morphTokens {Z, X}, tempList becomes [X, Z], because the
        // order comes from classTokens, not from morphTokens.
        for (String token : ReadTxtData.classTokens) {
            if (Arrays.asList(ReadTxtData.morphTokens).contains(token)) {
                tempList.add(token);
            }
        }
        // wereformTokens and wereformNames stay index-aligned: entry i of each describes the same
        // morph, and that morph appears at wereform combo index i + 1, behind "None".
        // classTokensToNames turns the kept tokens into those display names.
        this.wereformTokens = tempList.toArray(new String[]{});
        this.wereformNames = ReadTxtData.classTokensToNames(tempList);
        
        // Loads each morph's data in turn. After each getCharacterData call,
        // readData.classWeaponAndSpeed is stored into wereformData at the token's index, so
        // wereformData[i] pairs with wereformNames[i]. wereformComboBoxActionPerformed relies on
        // that pairing.
        try {
            for (int i = 0; i < wereformTokens.length; i += 1) {
                readData.getCharacterData(wereformTokens[i]);
                ReadTxtData.wereformData[i] = readData.classWeaponAndSpeed;
            }
            // After the loop, readData holds the last morph's data. Reloading the first class
            // token makes readData match index 0 of the class combo, which is selected at the end
            // of the constructor.
            readData.getCharacterData(ReadTxtData.classTokens[0]);
        } catch (IOException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (DataFormatException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        }
        
        // Starting flags for each table. getAndSetTableValues sets useWSM again on every refresh
        // from its own argument, so these WSM settings only describe the initial state. The
        // mainhand flags persist: otherAttackComboBoxActionPerformed and the offhand checkbox
        // change the flag for the other attack table only.
        a1TableData.setUseWSM(true);
        a1TableData.setUseMainhand(true);
        
        otherAttackTableData.setUseWSM(true);
        otherAttackTableData.setUseMainhand(true);
        
        rollbackAttackTableData.setUseWSM(true);
        rollbackAttackTableData.setUseMainhand(true);
        
        // The sequence table gets only its mainhand flag here. getAndSetSequenceTableValues sets
        // its WSM flag on every use, true for attack sequences and false for cast sequences.
        sequenceTableData.setUseMainhand(true);
        
        // Cast, block and get hit are computed without WSM, which matches the false that
        // getTablesValues passes for these three tables on every refresh.
        scTableData.setUseWSM(false);
        blTableData.setUseWSM(false);
        ghTableData.setUseWSM(false);
        
        // Agrees with the radio button preselected in initComponents ("vary IAS on weapon"). From
        // then on, iasButtonActionPerformed changes this static flag.
        SpeedTableData.varyWIAS = true;

        // Selecting index 0 runs classNameComboBoxActionPerformed through the listener added in
        // initComponents. That starts the chain which fills the weapon, morph, attack and sequence
        // lists and computes all tables. It has to come last because the chain reads
        // wereformNames, readData and the table data objects set up above.
        classNameComboBox.setSelectedIndex(0);
        classNameComboBox.requestFocusInWindow();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Only creates the components. Their properties, listeners and layouts follow below, and
        // the constructor later replaces the placeholder model of the morph combo.
        wereformGroup = new ButtonGroup();
        classComboBoxLabel = new JLabel();
        classNameComboBox = new MyComboBox();
        weaponTypeLabel = new JLabel();
        weaponTypeComboBox = new JComboBox<String>();
        mainhandPanel = new JPanel();
        mainhandWSMLabel = new JLabel();
        mainhandIASLabel = new JLabel();
        mainhandWSMTextField = new IntegerTextField();
        mainhandIASTextField = new IntegerTextField();
        mainhandCheckBox = new JCheckBox();
        offhandPanel = new JPanel();
        offhandWSMLabel = new JLabel();
        offhandIASLabel = new JLabel();
        offhandWSMTextField = new IntegerTextField();
        offhandIASTextField = new IntegerTextField();
        a1TablePanel = new JPanel();
        skillIASLabel = new JLabel();
        skillIASTextField = new IntegerTextField();
        a1ScrollPane = new JScrollPane();
        a1Table = new MyTable();
        itemIASLabel = new JLabel();
        itemIASTextField = new IntegerTextField();
        scTablePanel = new JPanel();
        skillFCRLabel = new JLabel();
        skillFCRTextField = new IntegerTextField();
        scScrollPane = new JScrollPane();
        scTable = new MyTable();
        itemFCRLabel = new JLabel();
        itemFCRTextField = new IntegerTextField();
        blTablePanel = new JPanel();
        skillFBRLabel = new JLabel();
        skillFBRTextField = new IntegerTextField();
        blScrollPane = new JScrollPane();
        blTable = new MyTable();
        itemFBRLabel = new JLabel();
        itemFBRTextField = new IntegerTextField();
        ghTablePanel = new JPanel();
        skillFHRLabel = new JLabel();
        skillFHRTextField = new IntegerTextField();
        ghScrollPane = new JScrollPane();
        ghTable = new MyTable();
        itemFHRLabel = new JLabel();
        itemFHRTextField = new IntegerTextField();
        otherAttackTablePanel = new JPanel();
        skillIASLabel1 = new JLabel();
        skillIASTextField1 = new IntegerTextField();
        itemIASLabel1 = new JLabel();
        itemIASTextField1 = new IntegerTextField();
        otherAttackComboBox = new JComboBox<Object>();
        otherAttackLabel = new JLabel();
        otherAttackScrollPane = new JScrollPane();
        otherAttackTable = new MyTable();
        offhandCheckBox = new JCheckBox();
        rollbackAttackTablePanel = new JPanel();
        skillIASLabel2 = new JLabel();
        skillIASTextField2 = new IntegerTextField();
        itemIASLabel2 = new JLabel();
        itemIASTextField2 = new IntegerTextField();
        rollbackAttackComboBox = new JComboBox<Object>();
        rollbackAttackLabel = new JLabel();
        rollbackAttackScrollPane = new JScrollPane();
        rollbackAttackTable = new MyTable();
        rollbackAmountLabel = new JLabel();
        rollbackAmountTextField = new IntegerTextField();
        rollbackHitsLabel = new JLabel();
        rollbackHitsTextField = new IntegerTextField();
        wereformPanel = new JPanel();
        wereformLabel = new JLabel();
        varyWIASRadioButton = new JRadioButton();
        varyOIASRadioButton = new JRadioButton();
        wereformComboBox = new JComboBox<String>();
        sequenceTablePanel = new JPanel();
        skillSpeedLabel = new JLabel();
        skillSpeedTextField = new IntegerTextField();
        itemSpeedLabel = new JLabel();
        itemSpeedTextField = new IntegerTextField();
        sequenceComboBox = new JComboBox<String>();
        sequenceLabel = new JLabel();
        sequenceScrollPane = new JScrollPane();
        sequenceTable = new MyTable();

        // Putting both radio buttons in one group makes them mutually exclusive. Once
        // varyWIASRadioButton is preselected below, wereformGroup.getSelection() in
        // wereformComboBoxActionPerformed always has a button whose action command it can read.
        wereformGroup.add(varyWIASRadioButton);
        wereformGroup.add(varyOIASRadioButton);

        // Closing the main window ends the whole program.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // A click on an empty part of the frame takes focus away from whichever text field holds
        // it. That field's focusLost listener then runs the full refresh, so a typed value is
        // applied without pressing Enter.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                formMousePressed(evt);
            }
        });

        classComboBoxLabel.setText("Select class");

        // The class list is built from ReadTxtData.classNames, so a combo index is also an index
        // into the parallel classTokens array. classNameComboBoxActionPerformed relies on this to
        // load the right class data.
        classNameComboBox.setModel(new DefaultComboBoxModel<String>(ReadTxtData.classNames));
        classNameComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                classNameComboBoxActionPerformed(evt);
            }
        });

        weaponTypeLabel.setText("Select weapon type");

        // Placeholder items. Every class selection installs a fresh model with the weapon names of
        // that class, and this happens before the window is shown.
        weaponTypeComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        weaponTypeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                weaponTypeComboBoxActionPerformed(evt);
            }
        });

        // The mainhand and offhand panels hold the per-hand WSM and IAS values. getTablesValues
        // parses these into SpeedTableData's static hand setters on every refresh.
        mainhandPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Mainhand weapon parameters", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        mainhandWSMLabel.setHorizontalAlignment(SwingConstants.CENTER);
        mainhandWSMLabel.setText("WSM");

        mainhandIASLabel.setText("IAS on weapon");

        // Every IntegerTextField starts with numeric text because the refresh passes each of them
        // to Integer.parseInt. Text that does not parse would throw a NumberFormatException out of
        // the refresh.
        mainhandWSMTextField.setText("0");
        // Each field sends both Enter (action event) and focus loss to the same full refresh, so a
        // value takes effect either way. The same pair of listeners is repeated for every
        // IntegerTextField below.
        mainhandWSMTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        mainhandWSMTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        mainhandIASTextField.setText("0");
        mainhandIASTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        mainhandIASTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        // Selected by default. Clearing the box makes mainhandCheckBoxActionPerformed turn on
        // SpeedTableData's bugged dual wield flag for all tables.
        mainhandCheckBox.setSelected(true);
        mainhandCheckBox.setText("In right hand (above glove)?");
        mainhandCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mainhandCheckBoxActionPerformed(evt);
            }
        });

        // GroupLayout sets horizontal and vertical placement separately, and every component added
        // to the panel must appear in both groups. Moving or adding a field therefore means
        // editing both group definitions.
        GroupLayout mainhandPanelLayout = new GroupLayout(mainhandPanel);
        mainhandPanel.setLayout(mainhandPanelLayout);
        mainhandPanelLayout.setHorizontalGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainhandPanelLayout.createSequentialGroup()
                .addGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainhandPanelLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(mainhandWSMTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(mainhandWSMLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(mainhandIASTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(mainhandIASLabel)))
                    .addComponent(mainhandCheckBox))
                .addContainerGap())
        );
        mainhandPanelLayout.setVerticalGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainhandPanelLayout.createSequentialGroup()
                .addGroup(mainhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainhandPanelLayout.createSequentialGroup()
                        .addComponent(mainhandIASLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(mainhandIASTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainhandPanelLayout.createSequentialGroup()
                        .addComponent(mainhandWSMLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(mainhandWSMTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mainhandCheckBox))
        );

        offhandPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Offhand weapon parameters", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        offhandWSMLabel.setHorizontalAlignment(SwingConstants.CENTER);
        offhandWSMLabel.setText("WSM");

        offhandIASLabel.setText("IAS on weapon");

        offhandWSMTextField.setText("0");
        offhandWSMTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        offhandWSMTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        offhandIASTextField.setText("0");
        offhandIASTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        offhandIASTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout offhandPanelLayout = new GroupLayout(offhandPanel);
        offhandPanel.setLayout(offhandPanelLayout);
        offhandPanelLayout.setHorizontalGroup(offhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(offhandPanelLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(offhandPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(offhandWSMTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(offhandWSMLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(offhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(offhandIASTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(offhandIASLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        offhandPanelLayout.setVerticalGroup(offhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(offhandPanelLayout.createSequentialGroup()
                .addGroup(offhandPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(offhandPanelLayout.createSequentialGroup()
                        .addComponent(offhandIASLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(offhandIASTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(offhandPanelLayout.createSequentialGroup()
                        .addComponent(offhandWSMLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(offhandWSMTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(25, Short.MAX_VALUE))
        );

        a1TablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Attack1 animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        skillIASLabel.setHorizontalAlignment(SwingConstants.CENTER);
        skillIASLabel.setText("Skill IAS");

        skillIASTextField.setText("0");
        skillIASTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillIASTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        // Always showing the vertical scrollbar keeps the table's visible width the same whether
        // or not its rows overflow the 120-pixel-high view.
        a1ScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        a1ScrollPane.setViewportView(a1Table);

        itemIASLabel.setHorizontalAlignment(SwingConstants.CENTER);
        itemIASLabel.setText("Other item IAS");

        itemIASTextField.setText("0");
        itemIASTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemIASTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout a1TablePanelLayout = new GroupLayout(a1TablePanel);
        a1TablePanel.setLayout(a1TablePanelLayout);
        // Each table panel puts a skill field and an item field side by side, each about 90 wide,
        // above a scroll pane fixed at 185 wide. The vertical group below fixes its height at 120,
        // and the cast, block and get hit panels repeat this pattern.
        a1TablePanelLayout.setHorizontalGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(a1TablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(a1TablePanelLayout.createSequentialGroup()
                        .addGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(skillIASTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillIASLabel, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(itemIASTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemIASLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(a1ScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        a1TablePanelLayout.setVerticalGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(a1TablePanelLayout.createSequentialGroup()
                .addGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASLabel)
                    .addComponent(itemIASLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(a1TablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemIASTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(a1ScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        scTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Cast animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        skillFCRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        skillFCRLabel.setText("Skill FCR");

        skillFCRTextField.setText("0");
        skillFCRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillFCRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        scScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scScrollPane.setViewportView(scTable);

        itemFCRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        itemFCRLabel.setText("Item FCR");

        itemFCRTextField.setText("0");
        itemFCRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemFCRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout scTablePanelLayout = new GroupLayout(scTablePanel);
        scTablePanel.setLayout(scTablePanelLayout);
        scTablePanelLayout.setHorizontalGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                    .addGroup(scTablePanelLayout.createSequentialGroup()
                        .addGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(skillFCRTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillFCRLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(itemFCRTextField, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)
                            .addComponent(itemFCRLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))))
                .addContainerGap())
        );
        scTablePanelLayout.setVerticalGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scTablePanelLayout.createSequentialGroup()
                .addGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFCRLabel)
                    .addComponent(itemFCRLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(scTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFCRTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemFCRTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        blTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Block animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        skillFBRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        skillFBRLabel.setText("Skill FBR");

        skillFBRTextField.setText("0");
        skillFBRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillFBRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        blScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        blScrollPane.setViewportView(blTable);

        itemFBRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        itemFBRLabel.setText("Item FBR");

        itemFBRTextField.setText("0");
        itemFBRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemFBRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout blTablePanelLayout = new GroupLayout(blTablePanel);
        blTablePanel.setLayout(blTablePanelLayout);
        blTablePanelLayout.setHorizontalGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(blTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(blScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                    .addGroup(blTablePanelLayout.createSequentialGroup()
                        .addGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(skillFBRTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillFBRLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(itemFBRTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemFBRLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        blTablePanelLayout.setVerticalGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(blTablePanelLayout.createSequentialGroup()
                .addGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFBRLabel)
                    .addComponent(itemFBRLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(blTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFBRTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemFBRTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(blScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        ghTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Get Hit animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        skillFHRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        skillFHRLabel.setText("Skill FHR");

        skillFHRTextField.setText("0");
        skillFHRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillFHRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        ghScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        ghScrollPane.setViewportView(ghTable);

        itemFHRLabel.setHorizontalAlignment(SwingConstants.CENTER);
        itemFHRLabel.setText("Item FHR");

        itemFHRTextField.setText("0");
        itemFHRTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemFHRTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout ghTablePanelLayout = new GroupLayout(ghTablePanel);
        ghTablePanel.setLayout(ghTablePanelLayout);
        ghTablePanelLayout.setHorizontalGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ghTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(ghTablePanelLayout.createSequentialGroup()
                        .addGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(skillFHRLabel, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                            .addComponent(skillFHRTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(itemFHRTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemFHRLabel, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)))
                    .addComponent(ghScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        ghTablePanelLayout.setVerticalGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(ghTablePanelLayout.createSequentialGroup()
                .addGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFHRLabel)
                    .addComponent(itemFHRLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ghTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillFHRTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemFHRTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ghScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        otherAttackTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Other Attack animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        // Preferred size for the whole panel. The main layout's vertical group pins this panel's
        // height to 273.
        otherAttackTablePanel.setPreferredSize(new Dimension(222, 277));

        skillIASLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        skillIASLabel1.setText("Skill IAS");

        skillIASTextField1.setText("0");
        skillIASTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillIASTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        itemIASLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        itemIASLabel1.setText("Other item IAS");

        itemIASTextField1.setText("0");
        itemIASTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemIASTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        // Choosing another attack runs otherAttackComboBoxActionPerformed. That handler sets the
        // offhand checkbox state and rebuilds the rollback list, which in turn leads on to the
        // sequence list and the refresh.
        otherAttackComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                otherAttackComboBoxActionPerformed(evt);
            }
        });

        otherAttackLabel.setHorizontalAlignment(SwingConstants.CENTER);
        otherAttackLabel.setText("Select attack animation");

        otherAttackScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        otherAttackScrollPane.setViewportView(otherAttackTable);

        // Starts unchecked. otherAttackComboBoxActionPerformed enables it only for dual wield
        // weapons outside a morph, and presets it for two class and attack pairs.
        offhandCheckBox.setText("Offhand attack?");
        offhandCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                offhandCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout otherAttackTablePanelLayout = new GroupLayout(otherAttackTablePanel);
        otherAttackTablePanel.setLayout(otherAttackTablePanelLayout);
        otherAttackTablePanelLayout.setHorizontalGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(otherAttackLabel, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, otherAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(otherAttackComboBox, 0, 190, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(offhandCheckBox, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addGap(4, 4, 4))
                    .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                        .addGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(skillIASTextField1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillIASLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(itemIASTextField1, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                            .addComponent(itemIASLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addGap(14, 14, 14))
                    .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(otherAttackScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(15, Short.MAX_VALUE))))
        );
        otherAttackTablePanelLayout.setVerticalGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(otherAttackTablePanelLayout.createSequentialGroup()
                .addComponent(otherAttackLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(otherAttackComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(offhandCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASLabel1)
                    .addComponent(itemIASLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(otherAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemIASTextField1, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(otherAttackScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(11, Short.MAX_VALUE))
        );

        rollbackAttackTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Rollback Attack animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        skillIASLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        skillIASLabel2.setText("Skill IAS");

        skillIASTextField2.setText("0");
        skillIASTextField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillIASTextField2.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        itemIASLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        itemIASLabel2.setText("Other item IAS");

        itemIASTextField2.setText("0");
        itemIASTextField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemIASTextField2.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        rollbackAttackComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rollbackAttackComboBoxActionPerformed(evt);
            }
        });

        rollbackAttackLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rollbackAttackLabel.setText("Select attack animation");

        rollbackAttackScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        rollbackAttackScrollPane.setViewportView(rollbackAttackTable);

        rollbackAmountLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rollbackAmountLabel.setText("Rollback %");

        // Default rollback inputs: 100 for the percent field and 5 for the hit count.
        // getAndSetRollbackTableValues parses both on every refresh and passes them to
        // getRollbackTableValues.
        rollbackAmountTextField.setText("100");
        rollbackAmountTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        rollbackAmountTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        rollbackHitsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rollbackHitsLabel.setText("Number of Hits");

        rollbackHitsTextField.setText("5");
        rollbackHitsTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        rollbackHitsTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        GroupLayout rollbackAttackTablePanelLayout = new GroupLayout(rollbackAttackTablePanel);
        rollbackAttackTablePanel.setLayout(rollbackAttackTablePanelLayout);
        rollbackAttackTablePanelLayout.setHorizontalGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rollbackAttackTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(rollbackAttackLabel, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                    .addComponent(rollbackAttackComboBox, GroupLayout.Alignment.TRAILING, 0, 185, Short.MAX_VALUE)
                    .addComponent(rollbackAttackScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                    .addGroup(rollbackAttackTablePanelLayout.createSequentialGroup()
                        .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(rollbackAmountLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(rollbackAmountTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillIASTextField2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(skillIASLabel2, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(rollbackHitsLabel, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                            .addComponent(rollbackHitsTextField, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                            .addComponent(itemIASTextField2, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                            .addComponent(itemIASLabel2, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
                        .addGap(4, 4, 4)))
                .addContainerGap())
        );
        rollbackAttackTablePanelLayout.setVerticalGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rollbackAttackTablePanelLayout.createSequentialGroup()
                .addComponent(rollbackAttackLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rollbackAttackComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(rollbackAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(rollbackAmountLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rollbackAmountTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .addGroup(rollbackAttackTablePanelLayout.createSequentialGroup()
                        .addComponent(rollbackHitsLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(rollbackHitsTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASLabel2)
                    .addComponent(itemIASLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(rollbackAttackTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillIASTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemIASTextField2, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rollbackAttackScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        wereformPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Meleeonly morph", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));

        wereformLabel.setHorizontalAlignment(SwingConstants.CENTER);
        wereformLabel.setText("Select morph");

        // Preselected so that one button of wereformGroup is selected from the start, matching
        // SpeedTableData.varyWIAS = true set in the constructor.
        varyWIASRadioButton.setSelected(true);
        varyWIASRadioButton.setText("vary IAS on weapon");
        // iasButtonActionPerformed and wereformComboBoxActionPerformed compare against the action
        // commands WIAS and OIAS. Changing these strings here without changing those comparisons
        // would break both handlers.
        varyWIASRadioButton.setActionCommand("WIAS");
        varyWIASRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                iasButtonActionPerformed(evt);
            }
        });

        varyOIASRadioButton.setText("vary IAS on other items");
        varyOIASRadioButton.setActionCommand("OIAS");
        varyOIASRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                iasButtonActionPerformed(evt);
            }
        });

        // Placeholder model. The constructor replaces it with a single "None" entry, and
        // processWereformComboBox appends the morph names after that entry.
        wereformComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        wereformComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                wereformComboBoxActionPerformed(evt);
            }
        });

        GroupLayout wereformPanelLayout = new GroupLayout(wereformPanel);
        wereformPanel.setLayout(wereformPanelLayout);
        wereformPanelLayout.setHorizontalGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wereformPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(wereformComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(wereformLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 2, Short.MAX_VALUE)
                .addGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(varyWIASRadioButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(varyOIASRadioButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        wereformPanelLayout.setVerticalGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(wereformPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(varyWIASRadioButton)
                    .addComponent(wereformLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(wereformPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(varyOIASRadioButton)
                    .addComponent(wereformComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        sequenceTablePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Sequencel animation", TitledBorder.CENTER, TitledBorder.DEFAULT_POSITION));
        sequenceTablePanel.setPreferredSize(new Dimension(222, 278));

        skillSpeedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        skillSpeedLabel.setText("Skill IAS");

        // skillSpeedTextField and itemSpeedTextField serve both attack and cast sequences.
        // sequenceActionPerformed relabels them and copies the current IAS or FCR values into them
        // for each shown sequence.
        skillSpeedTextField.setText("0");
        skillSpeedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        skillSpeedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        itemSpeedLabel.setHorizontalAlignment(SwingConstants.CENTER);
        itemSpeedLabel.setText("Other item IAS");

        itemSpeedTextField.setText("0");
        itemSpeedTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TextFieldActionPerformed(evt);
            }
        });
        itemSpeedTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                TextFieldFocusLost(evt);
            }
        });

        // Choosing a sequence recomputes every table through actionPerformed. The sequence panel
        // itself is drawn at the end of that refresh by sequenceActionPerformed.
        sequenceComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sequenceComboBoxActionPerformed(evt);
            }
        });

        sequenceLabel.setHorizontalAlignment(SwingConstants.CENTER);
        sequenceLabel.setText("Select animation");

        sequenceScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        sequenceScrollPane.setViewportView(sequenceTable);

        GroupLayout sequenceTablePanelLayout = new GroupLayout(sequenceTablePanel);
        sequenceTablePanel.setLayout(sequenceTablePanelLayout);
        sequenceTablePanelLayout.setHorizontalGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                        .addComponent(sequenceLabel, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, sequenceTablePanelLayout.createSequentialGroup()
                        .addComponent(sequenceComboBox, 0, 190, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                        .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                                .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(skillSpeedTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(skillSpeedLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(itemSpeedTextField, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                                    .addComponent(itemSpeedLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                                .addComponent(sequenceScrollPane, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 1, GroupLayout.PREFERRED_SIZE)))
                        .addGap(14, 14, 14))))
        );
        sequenceTablePanelLayout.setVerticalGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sequenceTablePanelLayout.createSequentialGroup()
                .addComponent(sequenceLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sequenceComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillSpeedLabel)
                    .addComponent(itemSpeedLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(sequenceTablePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(skillSpeedTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemSpeedTextField, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(sequenceScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(11, Short.MAX_VALUE))
        );

        // Main window layout. The top row holds the class and weapon selectors beside the morph,
        // mainhand and offhand panels. The middle row holds the attack 1, cast, block and get hit
        // tables, and the bottom row the other attack, rollback and sequence tables.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(a1TablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(classComboBoxLabel)
                            .addComponent(classNameComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(weaponTypeLabel)
                            .addComponent(weaponTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(otherAttackTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(wereformPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mainhandPanel, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(offhandPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(rollbackAttackTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(scTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(blTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(ghTablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(sequenceTablePanel, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // The vertical group mirrors those three rows. It fixes the other attack panel at 273 high
        // and the sequence panel at 252, and lets the rollback panel stretch.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(classComboBoxLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(classNameComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(weaponTypeLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(weaponTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(8, 8, 8))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(offhandPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(mainhandPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(wereformPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(a1TablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(blTablePanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(ghTablePanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(otherAttackTablePanel, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rollbackAttackTablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(sequenceTablePanel, GroupLayout.PREFERRED_SIZE, 252, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes of the layout. main centres the frame on screen
        // only after construction has finished.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formMousePressed(MouseEvent evt) {//GEN-FIRST:event_formMousePressed
        // Taking focus onto the frame itself makes an edited text field lose focus, which triggers
        // its focusLost refresh.
        this.requestFocusInWindow();
    }//GEN-LAST:event_formMousePressed

    /*
     * Select class
     */
    private void classNameComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_classNameComboBoxActionPerformed
        // The selected index doubles as an index into ReadTxtData.classTokens, since the combo
        // model was built from the parallel classNames array.
        int selectedIndex = classNameComboBox.getSelectedIndex();
        
        try {
            // Loads the class data into readData and publishes it to every table at once through
            // SpeedTableData's static classParameters and classToken fields.
            readData.getCharacterData(ReadTxtData.classTokens[selectedIndex]);
            SpeedTableData.classParameters = readData.classWeaponAndSpeed;
            SpeedTableData.classToken = ReadTxtData.classTokens[selectedIndex];
        } catch (IOException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (DataFormatException ex) {
            MyErrorDialog dialog = new MyErrorDialog(this, ex.getMessage());
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        }

        // Remembered before the model is replaced, because the new model brings its own selection
        // and the old one would be lost.
        Object currentWeapon = weaponTypeComboBox.getSelectedItem();
        // Column 0 of the first row of class data is turned into the weapon names for this class.
        // Column 0 of each data row is also the text that the attack list filters search for a
        // weapon token.
        String[] weaponList = ReadTxtData.weaponTokensToNames(readData.classWeaponAndSpeed[0][0]);
        weaponTypeComboBox.setModel(new DefaultComboBoxModel<String>(weaponList));

        // if old weapon type exists for new class, keep it
        if (Arrays.asList(weaponList).indexOf(currentWeapon) != -1) {
            weaponTypeComboBox.setSelectedItem(currentWeapon);
        } else {
            weaponTypeComboBox.setSelectedIndex(0);
        }
    }//GEN-LAST:event_classNameComboBoxActionPerformed

    /*
     * Select weapon type
     */
    private void weaponTypeComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_weaponTypeComboBoxActionPerformed
        // Every weapon change rebuilds the morph list first, because the morph choice decides
        // which attacks the later lists may offer.
        processWereformComboBox();
    }//GEN-LAST:event_weaponTypeComboBoxActionPerformed

    /*
     * Rebuilds the wereform ComboBox
     */
    private void processWereformComboBox() {
        // remember the currently selected wereform name
        String currentSelectName = (String) wereformComboBox.getSelectedItem();
        ArrayList<Integer> wereformTokenIndex = new ArrayList<Integer>(); 
        // A fresh model starting with "None" keeps the rule that index 0 means no morph and index
        // i + 1 means wereformNames[i].
        wereformComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"None"}));

        // for a known class, offer all morphs
        if (Arrays.asList(ReadTxtData.classTokens).contains(SpeedTableData.classToken)) {
            for (String name : wereformNames) {
                wereformComboBox.addItem(name);
            }
            // Re-selecting the remembered name keeps a chosen morph across weapon and class
            // changes. When the selection happens, it runs wereformComboBoxActionPerformed, which
            // continues the chain to the attack lists.
            wereformComboBox.setSelectedItem(currentSelectName);
            
            // Enabling every child of the panel covers the label, the morph combo and both radio
            // buttons together.
            for (Component comp : wereformPanel.getComponents()) {
                comp.setEnabled(true);
            }
        } else {
            // Selecting "None" runs wereformComboBoxActionPerformed with index 0. That clears the
            // morph flag before the attack lists are rebuilt.
            wereformComboBox.setSelectedIndex(0);
            
            // With every child disabled, neither a morph nor the IAS radio choice can be changed
            // while no morph applies.
            for (Component comp : wereformPanel.getComponents()) {
                comp.setEnabled(false);
            }
        }
    }
    
    private void processOtherAttackComboBox() {
        // look up the token of the current weapon
        int currentWeaponNameIndex = Arrays.asList(ReadTxtData.allWeaponNames).indexOf(weaponTypeComboBox.getSelectedItem());
        String currentWeaponToken = ReadTxtData.allWeaponTokens[currentWeaponNameIndex];

        // Kept so the same attack can be selected again after the rebuild, if it is still offered.
        Object currentOtherAttackName = otherAttackComboBox.getSelectedItem();
        boolean containsPreviousAttack = false;
        ArrayList<String> newOtherAttackNames = new ArrayList<String>();

        // Tests each candidate in otherAttackNames order. The index of its animation token in
        // allAnimationTokens picks the data row. Example: for Kick, token KK, the KK row is
        // checked, and Kick is listed when that row's column 0 passes the test below.
        for (int i = 0; i < otherAttackNames.length; i += 1) {
            int tempAnimationIndex = Arrays.asList(ReadTxtData.allAnimationTokens).indexOf(otherAttackTokens[i]);
            
            if (SpeedTableData.wereformMorph) {
                // In a morph, an attack is offered only when column 0 of the morph's row contains
                // HTH, whatever weapon is selected in the weapon combo.
                if (SpeedTableData.wereformParameters[tempAnimationIndex][0].contains("HTH")) {
                    newOtherAttackNames.add(otherAttackNames[i]);
                    
                    // Compared with the previous selection, which may be the blank entry. A blank
                    // never equals a real attack name, so the selection then falls back to index
                    // 0.
                    if (otherAttackNames[i].equals(currentOtherAttackName)) {
                        containsPreviousAttack = true;
                    }
                }
            } else {
                // Outside a morph, the class row's column 0 must contain the selected weapon's
                // token. This is a substring test, so the token may appear anywhere in that text.
                if (readData.classWeaponAndSpeed[tempAnimationIndex][0].contains(currentWeaponToken)) {
                    newOtherAttackNames.add(otherAttackNames[i]);
                    
                    if (otherAttackNames[i].equals(currentOtherAttackName)) {
                        containsPreviousAttack = true;
                    }
                }
            }
        }
            
        // When no attack fits, the list holds a single blank entry so that index 0 can still be
        // selected. The handlers find no index for the blank name in otherAttackNames and treat it
        // as an empty token.
        if (newOtherAttackNames.size() == 0) {
            otherAttackComboBox.setModel(new DefaultComboBoxModel<Object>(new Object[] {""}));
        } else {
            otherAttackComboBox.setModel(new DefaultComboBoxModel<Object>(newOtherAttackNames.toArray()));
        }
        // Selecting runs otherAttackComboBoxActionPerformed in both branches, so the rollback list
        // is rebuilt after every rebuild of this list.
        if (containsPreviousAttack) {
            otherAttackComboBox.setSelectedItem(currentOtherAttackName);
        } else {
            otherAttackComboBox.setSelectedIndex(0);
        }
    }
    
    /**
     * Applies the same filter as processOtherAttackComboBox to the three rollback candidates
     * Attack1, Attack2 and Kick. It takes the weapon token from its caller instead of looking it
     * up again.
     */
    private void processRollbackAttackComboBox(String currentWeaponToken) {
        Object currentRollbackAttackName = rollbackAttackComboBox.getSelectedItem();
        boolean containsPreviousAttack = false;
        ArrayList<String> newRollbackAttackNames = new ArrayList<String>();

        // Each candidate's token index in allAnimationTokens picks the data row. In a morph the
        // row must contain HTH; otherwise the class row must contain currentWeaponToken.
        for (int i = 0; i < rollbackAttackNames.length; i += 1) {
            int tempAnimationIndex = Arrays.asList(ReadTxtData.allAnimationTokens).indexOf(rollbackAttackTokens[i]);
            
            if (SpeedTableData.wereformMorph) {
                if (SpeedTableData.wereformParameters[tempAnimationIndex][0].contains("HTH")) {
                    newRollbackAttackNames.add(rollbackAttackNames[i]);
                    
                    if (rollbackAttackNames[i].equals(currentRollbackAttackName)) {
                        containsPreviousAttack = true;
                    }
                }
            } else {
                if (readData.classWeaponAndSpeed[tempAnimationIndex][0].contains(currentWeaponToken)) {
                    newRollbackAttackNames.add(rollbackAttackNames[i]);
                    
                    if (rollbackAttackNames[i].equals(currentRollbackAttackName)) {
                        containsPreviousAttack = true;
                    }
                }
            }
        }
            
        if (newRollbackAttackNames.size() == 0) {
            rollbackAttackComboBox.setModel(new DefaultComboBoxModel<Object>(new Object[] {""}));
        } else {
            rollbackAttackComboBox.setModel(new DefaultComboBoxModel<Object>(newRollbackAttackNames.toArray()));
        }
        // Selecting runs rollbackAttackComboBoxActionPerformed, so the sequence list is rebuilt
        // after every rebuild of the rollback list.
        if (containsPreviousAttack) {
            rollbackAttackComboBox.setSelectedItem(currentRollbackAttackName);
        } else {
            rollbackAttackComboBox.setSelectedIndex(0);
        }
    }
    
    /*
     * Action events in any TextFields
     */
    private void TextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_TextFieldActionPerformed
        // Enter in any IntegerTextField recomputes all tables, not only the one whose panel holds
        // the field.
        actionPerformed();
    }//GEN-LAST:event_TextFieldActionPerformed

    /*
     * FocusLost events in any TextFields
     */
    private void TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_TextFieldFocusLost
        // Focus loss triggers the same full refresh, so tabbing or clicking away also applies a
        // typed value.
        actionPerformed();
    }//GEN-LAST:event_TextFieldFocusLost
    
    /*
     * Select other attack name
     */
    private void otherAttackComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_otherAttackComboBoxActionPerformed
        // Class and weapon tokens are recomputed from the current combo selections rather than
        // read back from SpeedTableData.
        int currentClassNameIndex = Arrays.asList(ReadTxtData.classNames).indexOf(classNameComboBox.getSelectedItem());
        String currentClassToken = ReadTxtData.classTokens[currentClassNameIndex];
        int currentWeaponNameIndex = Arrays.asList(ReadTxtData.allWeaponNames).indexOf(weaponTypeComboBox.getSelectedItem());
        String currentWeaponToken = ReadTxtData.allWeaponTokens[currentWeaponNameIndex];
        // A blank selection gives index -1. The token then stays empty, so neither class and
        // attack pair below can match.
        int currentOtherAttackIndex = Arrays.asList(otherAttackNames).indexOf(otherAttackComboBox.getSelectedItem());
        String currentOtherAttackToken = "";
        if (currentOtherAttackIndex > -1) {
            currentOtherAttackToken = otherAttackTokens[currentOtherAttackIndex];
        }
       
        // The offhand option exists only for dual wield weapons outside a morph. There the box is
        // reset to unchecked and the table to mainhand, and then two pairs are preset to offhand.
        // Example: class token BA with attack token S3 ticks the box and sets useMainhand to false
        // for the other attack table.
        if (!SpeedTableData.wereformMorph && Arrays.asList(ReadTxtData.dwWeaponTokens).contains(currentWeaponToken)) {
            offhandCheckBox.setSelected(false);
            offhandCheckBox.setEnabled(true);
            otherAttackTableData.setUseMainhand(true);

            if ((currentClassToken.equals("AI") && currentOtherAttackToken.equals("S4")) ||
                    (currentClassToken.equals("BA") && currentOtherAttackToken.equals("S3"))) {
                offhandCheckBox.setSelected(true);
                otherAttackTableData.setUseMainhand(false);
            }
        } else {
            // Any other case forces mainhand and disables the box, so the user cannot switch it on
            // for a morph or a single weapon.
            offhandCheckBox.setSelected(false);
            offhandCheckBox.setEnabled(false);
            otherAttackTableData.setUseMainhand(true);
        }
        
        // set rollback attack ComboBox
        processRollbackAttackComboBox(currentWeaponToken);
    }//GEN-LAST:event_otherAttackComboBoxActionPerformed

    /*
     * Select rollback attack name
     */
    private void rollbackAttackComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rollbackAttackComboBoxActionPerformed
        // A rollback choice only rebuilds the sequence list. The refresh of all tables then comes
        // from the sequence combo's own handler when processSequenceComboBox selects index 0.
        processSequenceComboBox();
    }//GEN-LAST:event_rollbackAttackComboBoxActionPerformed
    
    private void processSequenceComboBox() {
        // Sequence rows are matched in column 0 of ReadTxtData.sequenceParameters by class display
        // name, not by class token.
        String currentClassName = (String) classNameComboBox.getSelectedItem();
        int numberOfEntries = ReadTxtData.sequenceParameters.length;
        ArrayList<String> tempNameList = new ArrayList<String>();
        // Both lists are rebuilt from scratch in the same order as the names added to the sequence
        // combo. The combo's selected index therefore picks the matching animation kind and
        // numbers in sequenceActionPerformed.
        sequenceNumbers = new ArrayList<Integer[]>();
        specialAnimation = new ArrayList<String>();
        
        for (int i = 0; i < numberOfEntries; i += 1) {
            if (currentClassName.equals(ReadTxtData.sequenceParameters[i][0])) {
                // For each matching row, column 1 is the entry name, column 2 the animation kind,
                // and columns 3 and 4 are parsed into tempArray[0] and tempArray[1]. Example:
                // columns 3 and 4 holding "12" and "256" give 12 frames per direction and base
                // rate 256. Non-numeric text there makes parseInt throw a NumberFormatException
                // out of this handler.
                tempNameList.add(ReadTxtData.sequenceParameters[i][1]);
                specialAnimation.add(ReadTxtData.sequenceParameters[i][2]);
                Integer[] tempArray = new Integer[3];

                for (int j = 0; j < 2; j += 1) {
                    tempArray[j] = Integer.parseInt(ReadTxtData.sequenceParameters[i][j+3]);
                }

                sequenceNumbers.add(tempArray);
            }
        }
        // In a morph the combo shows only "", even when the class has sequences. The filled lists
        // then go unused because sequenceActionPerformed stops at the "" entry.
        if (! SpeedTableData.wereformMorph && tempNameList.size() > 0) {
            sequenceComboBox.setModel(new DefaultComboBoxModel<String>(tempNameList.toArray(new String[] {})));
        } else {
            sequenceComboBox.setModel(new DefaultComboBoxModel<String>(new String[] {""}));
        }
        // Selecting index 0 runs sequenceComboBoxActionPerformed and with it the full refresh.
        // This happens even when the list holds only the blank entry.
        sequenceComboBox.setSelectedIndex(0);
    }

    private void iasButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_iasButtonActionPerformed
        // The button's action command sets whether morph tables vary weapon or other-item IAS. The
        // heading changes only in a morph, since outside one both buttons give "Additional item
        // IAS".
        if (evt.getActionCommand().equals("WIAS")) {
            SpeedTableData.varyWIAS = true;
            
            if (SpeedTableData.wereformMorph) {
                attackTableLabel = new String[] {"Additional WIAS", "Frame"};
            } else {
                attackTableLabel = new String[] {"Additional item IAS", "Frame"};
            }
        } else if (evt.getActionCommand().equals("OIAS")) {
            SpeedTableData.varyWIAS = false;
            
            if (SpeedTableData.wereformMorph) {
                attackTableLabel = new String[] {"Additional OIAS", "Frame"};
            } else {
                attackTableLabel = new String[] {"Additional item IAS", "Frame"};
            }
        } else {
           // Only WIAS and OIAS are set as commands on the two radio buttons, so this dialog
           // appears only if some other command reaches the handler.
           MyErrorDialog dialog = new MyErrorDialog(this, "Error!");
           dialog.setLocationRelativeTo(null);
           dialog.setVisible(true);
        }
        // The attack 1, other attack, rollback and attack sequence tables all use
        // attackTableLabel, so the refresh redraws them under the new heading.
        actionPerformed();
    }//GEN-LAST:event_iasButtonActionPerformed

    private void wereformComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_wereformComboBoxActionPerformed
        // Index 0 is "None". Any index i above it maps to wereformData[i - 1] because "None" sits
        // in front of the morph names. Example: index 2 selects wereformData[1], the data loaded
        // for wereformTokens[1].
        int index = wereformComboBox.getSelectedIndex();

        if (index == 0) {
            SpeedTableData.wereformMorph = false;
            attackTableLabel = new String[] {"Additional item IAS", "Frame"};
        } else {
            SpeedTableData.wereformMorph = true;

            // The heading follows whichever radio button of wereformGroup is selected at the
            // moment the morph changes.
            if (wereformGroup.getSelection().getActionCommand().equals("WIAS")) {
                attackTableLabel = new String[] {"Additional WIAS", "Frame"};
            } else {
                attackTableLabel = new String[] {"Additional OIAS", "Frame"};
            }

            index -= 1;
            // Shared by all tables through a static SpeedTableData field. The wereformMorph flag
            // set above tells both attack list filters to test these rows instead of the class
            // rows.
            SpeedTableData.wereformParameters = ReadTxtData.wereformData[index];
        }
        
        // set other attack ComboBox 
        processOtherAttackComboBox();
    }//GEN-LAST:event_wereformComboBoxActionPerformed

    private void mainhandCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_mainhandCheckBoxActionPerformed
        // bugged dual wield applies when the mainhand weapon is not in the right hand
         SpeedTableData.setUseBuggedDW(!mainhandCheckBox.getModel().isSelected());
         // The bugged dual wield flag is static on SpeedTableData, so the refresh recomputes every
         // table with it.
         actionPerformed();
    }//GEN-LAST:event_mainhandCheckBoxActionPerformed

    private void offhandCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_offhandCheckBoxActionPerformed
        // override the default attack animation
        otherAttackTableData.setUseMainhand(!offhandCheckBox.getModel().isSelected());
        actionPerformed();
    }//GEN-LAST:event_offhandCheckBoxActionPerformed

    private void sequenceComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sequenceComboBoxActionPerformed
        // A new sequence needs the full refresh because sequenceActionPerformed, which draws the
        // sequence table, runs at the end of getTablesValues.
        actionPerformed();
    }//GEN-LAST:event_sequenceComboBoxActionPerformed

    /**
     * Applies a morph index to SpeedTableData the same way wereformComboBoxActionPerformed does:
     * index 0 clears the morph and index i loads wereformData[i - 1]. It leaves the table heading
     * and the attack lists untouched.
     */
    private void wereformComboBoxUpdateData(int index) {//GEN-FIRST:event_wereformComboBoxUpdateData
        if (index == 0) {
            SpeedTableData.wereformMorph = false;
        } else {
            SpeedTableData.wereformMorph = true;
            index -= 1;
            SpeedTableData.wereformParameters = ReadTxtData.wereformData[index];
        }
    }//GEN-LAST:event_wereformComboBoxUpdateData
    
    /*
     * Action with related TextFields
     */
    private void actionPerformed() {
        // This is the single entry point that recomputes every table. The class and weapon tokens
        // come from the display names through ReadTxtData's parallel name and token arrays.
        int currentClassNameIndex = Arrays.asList(ReadTxtData.classNames).indexOf(classNameComboBox.getSelectedItem());
        String currentClassToken = ReadTxtData.classTokens[currentClassNameIndex];

        // look up the token of the current weapon
        int currentWeaponNameIndex = Arrays.asList(ReadTxtData.allWeaponNames).indexOf(weaponTypeComboBox.getSelectedItem());
        String currentWeaponToken = ReadTxtData.allWeaponTokens[currentWeaponNameIndex];

        // offhand fields only apply to dual wield weapons
        if (!Arrays.asList(ReadTxtData.dwWeaponTokens).contains(currentWeaponToken)) {
            offhandIASLabel.setEnabled(false);
            offhandIASTextField.setEnabled(false);
            offhandWSMLabel.setEnabled(false);
            offhandWSMTextField.setEnabled(false);
            // setUseDW is static, so the dual wield state decided here applies to every table
            // computed next.
            SpeedTableData.setUseDW(false);
        } else {
            offhandIASLabel.setEnabled(true);
            offhandIASTextField.setEnabled(true);
            offhandWSMLabel.setEnabled(true);
            offhandWSMTextField.setEnabled(true);
            SpeedTableData.setUseDW(true);
        }

        // Runs after setUseDW and the enabling of the offhand fields, so the tables see the
        // current dual wield state.
        getTablesValues(currentClassToken, currentWeaponToken);
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Use the system look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // A failure to apply the system look and feel is only logged at SEVERE level, and
            // Swing keeps its default look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(CalculatorGUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(CalculatorGUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(CalculatorGUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(CalculatorGUI.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // The window is built and shown on the event dispatch thread through invokeLater, as
            // Swing requires.
            public void run() {
                CalculatorGUI newGUI = new CalculatorGUI();
                newGUI.setTitle("Speed Calculator");
                // Centred on the screen after pack in initComponents has given the frame its size.
                newGUI.setLocationRelativeTo(null);
                newGUI.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane a1ScrollPane;
    private MyTable a1Table;
    private JPanel a1TablePanel;
    private JScrollPane blScrollPane;
    private MyTable blTable;
    private JPanel blTablePanel;
    private JLabel classComboBoxLabel;
    /**
     * Holds the class list. Its selected index is used directly as an index into
     * ReadTxtData.classTokens.
     */
    private MyComboBox classNameComboBox;
    private JScrollPane ghScrollPane;
    private MyTable ghTable;
    private JPanel ghTablePanel;
    private JLabel itemFBRLabel;
    private IntegerTextField itemFBRTextField;
    private JLabel itemFCRLabel;
    private IntegerTextField itemFCRTextField;
    private JLabel itemFHRLabel;
    private IntegerTextField itemFHRTextField;
    private JLabel itemIASLabel;
    private JLabel itemIASLabel1;
    private JLabel itemIASLabel2;
    private IntegerTextField itemIASTextField;
    private IntegerTextField itemIASTextField1;
    private IntegerTextField itemIASTextField2;
    private JLabel itemSpeedLabel;
    private IntegerTextField itemSpeedTextField;
    private JCheckBox mainhandCheckBox;
    private JLabel mainhandIASLabel;
    private IntegerTextField mainhandIASTextField;
    private JPanel mainhandPanel;
    private JLabel mainhandWSMLabel;
    private IntegerTextField mainhandWSMTextField;
    private JCheckBox offhandCheckBox;
    private JLabel offhandIASLabel;
    private IntegerTextField offhandIASTextField;
    private JPanel offhandPanel;
    private JLabel offhandWSMLabel;
    private IntegerTextField offhandWSMTextField;
    private JComboBox<Object> otherAttackComboBox;
    private JLabel otherAttackLabel;
    private JScrollPane otherAttackScrollPane;
    private MyTable otherAttackTable;
    private JPanel otherAttackTablePanel;
    private JLabel rollbackAmountLabel;
    private IntegerTextField rollbackAmountTextField;
    private JComboBox<Object> rollbackAttackComboBox;
    private JLabel rollbackAttackLabel;
    private JScrollPane rollbackAttackScrollPane;
    private MyTable rollbackAttackTable;
    private JPanel rollbackAttackTablePanel;
    private JLabel rollbackHitsLabel;
    private IntegerTextField rollbackHitsTextField;
    private JScrollPane scScrollPane;
    private MyTable scTable;
    private JPanel scTablePanel;
    private JComboBox<String> sequenceComboBox;
    private JLabel sequenceLabel;
    private JScrollPane sequenceScrollPane;
    private MyTable sequenceTable;
    private JPanel sequenceTablePanel;
    private JLabel skillFBRLabel;
    private IntegerTextField skillFBRTextField;
    private JLabel skillFCRLabel;
    private IntegerTextField skillFCRTextField;
    private JLabel skillFHRLabel;
    private IntegerTextField skillFHRTextField;
    private JLabel skillIASLabel;
    private JLabel skillIASLabel1;
    private JLabel skillIASLabel2;
    private IntegerTextField skillIASTextField;
    private IntegerTextField skillIASTextField1;
    private IntegerTextField skillIASTextField2;
    private JLabel skillSpeedLabel;
    private IntegerTextField skillSpeedTextField;
    private JRadioButton varyOIASRadioButton;
    private JRadioButton varyWIASRadioButton;
    private JComboBox<String> weaponTypeComboBox;
    private JLabel weaponTypeLabel;
    private JComboBox<String> wereformComboBox;
    private ButtonGroup wereformGroup;
    private JLabel wereformLabel;
    private JPanel wereformPanel;
    // End of variables declaration//GEN-END:variables

    private String[] attackTableLabel = new String[]{"Additional item IAS", "Frame"};
    /**
     * The block, get hit and cast headings never change. Only attackTableLabel is swapped, by the
     * morph and IAS radio handlers.
     */
    private String[] blTableLabel = new String[]{"Additional item FBR", "Frame"};
    private String[] ghTableLabel = new String[]{"Additional item FHR", "Frame"};
    private String[] scTableLabel = new String[]{"Additional item FCR", "Frame"};
    /**
     * Base rates passed to getAndSetTableValues: 100 for the attack tables and for cast, and 50
     * shared by block and get hit. The sequence table takes its base rate from the sequence data
     * instead.
     */
    private int attackBaseRate = 100;
    private int skillIAS = 0;
    private int itemIAS = 0;
    private int scBaseRate = 100;
    private int skillFCR = 0;
    private int itemFCR = 0;
    private int blghBaseRate = 50;
    private int skillFBR = 0;
    private int itemFBR = 0;
    private int skillFHR = 0;
    private int itemFHR = 0;
    /**
     * getTablesValues parses the hand fields into these four values on every refresh and then
     * passes them to SpeedTableData's static setters.
     */
    private int mainhandIAS = 0;
    private int offhandIAS = 0;
    private int mainhandWSM = 0;
    private int offhandWSM = 0;
    /**
     * Each table has its own SpeedTableData, holding that table's animation token, speeds, flags
     * and computed rows. The static fields of SpeedTableData are shared by all seven.
     */
    private SpeedTableData a1TableData = new SpeedTableData();
    private SpeedTableData otherAttackTableData = new SpeedTableData();
    private SpeedTableData rollbackAttackTableData = new SpeedTableData();
    private SpeedTableData scTableData = new SpeedTableData();
    private SpeedTableData blTableData = new SpeedTableData();
    private SpeedTableData ghTableData = new SpeedTableData();
    private SpeedTableData sequenceTableData = new SpeedTableData();
    /**
     * Holds the class data last loaded by getCharacterData. Both attack list filters read its
     * classWeaponAndSpeed rows when no morph is active.
     */
    private ReadTxtData readData;
    /**
     * Names and tokens are parallel: otherAttackNames[i] is shown in the combo, and
     * otherAttackTokens[i] names its animation. Example: Skill3 maps to S3.
     */
    private final String[] otherAttackNames = new String[]{"Attack2", "Throw", "Kick", "Skill1", "Skill2", "Skill3", "Skill4"};
    private final String[] otherAttackTokens = new String[]{"A2", "TH", "KK", "S1", "S2", "S3", "S4"};
    /**
     * The rollback list draws from three attacks in the same parallel way, for example Kick with
     * KK.
     */
    private final String[] rollbackAttackNames = new String[]{"Attack1", "Attack2", "Kick"};
    private final String[] rollbackAttackTokens = new String[]{"A1", "A2", "KK"};
    /**
     * Set once in the constructor. Entry i of wereformTokens and wereformNames is the morph at
     * wereform combo index i + 1.
     */
    private String[] wereformTokens;
    private String[] wereformNames;
    /**
     * Rebuilt by processSequenceComboBox in step with the sequence combo entries, and null until
     * the first rebuild.
     */
    private ArrayList<String> specialAnimation;
    private ArrayList<Integer[]> sequenceNumbers;
    /**
     * Replaced in sequenceActionPerformed whenever a sequence is shown.
     */
    private SynchronizedIntegerTextField itemIASTextFields;
    /**
     * Group of the three "Skill IAS" fields, rebuilt together with itemIASTextFields whenever a
     * sequence is drawn.
     */
    private SynchronizedIntegerTextField skillIASTextFields;
    /**
     * Both FCR groups stay null until sequenceActionPerformed first builds them for a sequence.
     */
    private SynchronizedIntegerTextField itemFCRTextFields;
    private SynchronizedIntegerTextField skillFCRTextFields;

    /**
     * Computes one table and then shows or hides its panel. It parses the two speed fields,
     * configures tableData, calls getTableValues and passes tableValues and tableLabel to the
     * table. Both fields must hold integer text, or parseInt throws a NumberFormatException out of
     * the refresh.
     */
    private void getAndSetTableValues(String animationToken, IntegerTextField[] fields,
            boolean useWSM, int baseRate,
            SpeedTableData tableData,
            JPanel panel, JScrollPane scrollPane, MyTable table,
            String[] tableLabel) {
        //IntegerTextField[] fields = skill speed, item speed
        int skillSpeed = Integer.parseInt(fields[0].getText());
        int itemSpeed = Integer.parseInt(fields[1].getText());
        // animationToken is a public field rather than a setter, and it is set here before
        // getTableValues runs.
        tableData.animationToken = animationToken;
        tableData.setUseWSM(useWSM);
        tableData.setSkillSpeed(skillSpeed);
        tableData.setItemSpeed(itemSpeed);
        tableData.setBaseRate(baseRate);

        try {
            // An IndexOutOfBoundsException from here or from setTableData is taken as the sign
            // that the animation does not exist for the current class, weapon and morph.
            tableData.getTableValues();
            table.setTableData(tableData.tableValues, tableLabel);
            for (Component comp : panel.getComponents()) {
                // The offhand checkbox is skipped so that its enabled state, chosen in
                // otherAttackComboBoxActionPerformed, is kept. Only otherAttackTablePanel contains
                // it.
                if (comp != offhandCheckBox) {
                    comp.setEnabled(true);
                    scrollPane.setVisible(true);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // animation not available for the current selection
            for (Component comp : panel.getComponents()) {
                comp.setEnabled(false);
                
                // The checkbox appears only in otherAttackTablePanel, so this unchecking happens
                // only when the other attack table cannot be computed.
                if (comp.equals(offhandCheckBox)) {
                    offhandCheckBox.setSelected(false);
                }
            }
            // Hiding the scroll pane takes the rows of an unavailable animation out of view.
            scrollPane.setVisible(false);
        }
    }

    /**
     * Works like getAndSetTableValues, but also reads the rollback percent and hit count from
     * fields[2] and fields[3] and gets its rows from getRollbackTableValues.
     */
    private void getAndSetRollbackTableValues(String animationToken, IntegerTextField[] fields,
            boolean useWSM, int baseRate,
            SpeedTableData tableData,
            JPanel panel, JScrollPane scrollPane, MyTable table,
            String[] tableLabel) {
        //IntegerTextField[] fields = skillIAS, itemIAS, rollback%, rollbackHits
        int skillSpeed = Integer.parseInt(fields[0].getText());
        int itemSpeed = Integer.parseInt(fields[1].getText());
        tableData.animationToken = animationToken;
        tableData.setUseWSM(useWSM);
        tableData.setSkillSpeed(skillSpeed);
        tableData.setItemSpeed(itemSpeed);
        tableData.setBaseRate(baseRate);
        // Parsed after tableData is configured and before the computation. With the defaults, the
        // values passed are 100 and 5.
        int rollbackAmount = Integer.parseInt(fields[2].getText());
        int rollbackHits = Integer.parseInt(fields[3].getText());

        try {
            String[][] tableValues = tableData.getRollbackTableValues(rollbackAmount, rollbackHits);
            // A new MyTable subclass is made on each refresh so that its tooltip reads the
            // tableData given to this call. It then becomes the scroll pane's view in place of the
            // previous table.
            table = new MyTable() {

                @Override
                public String getToolTipText(MouseEvent e) {
                    String tip = null;
                    Point p = e.getPoint();
                    int rowIndex = rowAtPoint(p);
                    int colIndex = columnAtPoint(p);
                    // Converting to the model index keeps tooltips on the same data column even if
                    // the user drags the columns into another order. Only column 1 has tips, taken
                    // from tableData.toolTipText at the hovered row. Example: hovering row 3 there
                    // shows toolTipText[3].
                    int realColumnIndex = convertColumnIndexToModel(colIndex);

                    if (realColumnIndex == 1) {
                        tip = tableData.toolTipText[rowIndex];
                    }

                    return tip;
                }
            };
            scrollPane.setViewportView(table);
            table.setTableData(tableValues, tableLabel);
            
            // This panel has no checkbox to skip, so every child is enabled.
            for (Component comp : panel.getComponents()) {
                comp.setEnabled(true);
            }

            scrollPane.setVisible(true);
        } catch (IndexOutOfBoundsException e) {
            // animation not available for the current selection
            for (Component comp : panel.getComponents()) {
                comp.setEnabled(false);
            }

            scrollPane.setVisible(false);
        }
    }
    
    /**
     * Fills the sequence table: index 0 of sequenceParameters goes to setFramesPerDirection and
     * index 1 to setBaseRate. No exception is caught here, so a failure in getSequenceTableValues
     * ends the refresh and leaves the panel as it was.
     */
    private void getAndSetSequenceTableValues(IntegerTextField[] fields, boolean useWSM, Integer[] sequenceParameters, String[] tableLabel) {
        int skillSpeed = Integer.parseInt(fields[0].getText());
        int itemSpeed = Integer.parseInt(fields[1].getText());
        sequenceTableData.setUseWSM(useWSM);
        sequenceTableData.setSkillSpeed(skillSpeed);
        sequenceTableData.setItemSpeed(itemSpeed);
        sequenceTableData.setFramesPerDirection(sequenceParameters[0]);
        sequenceTableData.setBaseRate(sequenceParameters[1]);
        sequenceTableData.getSequenceTableValues();
        sequenceTable.setTableData(sequenceTableData.tableValues, tableLabel);

        // Re-enables the panel that sequenceActionPerformed disables when only the blank entry is
        // listed.
        for (Component comp : sequenceTablePanel.getComponents()) {
            if (comp != offhandCheckBox) {
                comp.setEnabled(true);
                sequenceScrollPane.setVisible(true);
            }
        }
    }

    /**
     * Publishes the class and weapon tokens and the four hand values to SpeedTableData's static
     * fields, then computes the tables in order: attack 1, cast, block, get hit, other attack,
     * rollback and sequence. The statics must be set first because every table computation reads
     * them.
     */
    private void getTablesValues(String classToken, String weaponToken) {
        SpeedTableData.classToken = classToken;
        SpeedTableData.weaponToken = weaponToken;

        // All four hand fields are parsed even when the offhand ones are disabled for a single
        // weapon, so they must still hold integer text.
        mainhandIAS = Integer.parseInt(mainhandIASTextField.getText());
        offhandIAS = Integer.parseInt(offhandIASTextField.getText());
        mainhandWSM = Integer.parseInt(mainhandWSMTextField.getText());
        offhandWSM = Integer.parseInt(offhandWSMTextField.getText());
        SpeedTableData.setMainhandIAS(mainhandIAS);
        SpeedTableData.setOffhandIAS(offhandIAS);
        SpeedTableData.setMainhandWSM(mainhandWSM);
        SpeedTableData.setOffhandWSM(offhandWSM);

        // get Attack table values
        getAndSetTableValues("A1", new IntegerTextField[]{skillIASTextField, itemIASTextField},
                true, attackBaseRate, a1TableData,
                a1TablePanel, a1ScrollPane, a1Table,
                attackTableLabel);

        // get CastSpell table values
        getAndSetTableValues("SC", new IntegerTextField[]{skillFCRTextField, itemFCRTextField},
                false, scBaseRate, scTableData,
                scTablePanel, scScrollPane, scTable,
                scTableLabel);

        // get Block table values
        getAndSetTableValues("BL", new IntegerTextField[]{skillFBRTextField, itemFBRTextField},
                false, blghBaseRate, blTableData,
                blTablePanel, blScrollPane, blTable,
                blTableLabel);

        // get GetHit table values
        getAndSetTableValues("GH", new IntegerTextField[]{skillFHRTextField, itemFHRTextField},
                false, blghBaseRate, ghTableData,
                ghTablePanel, ghScrollPane, ghTable,
                ghTableLabel);

        // get other Attack table values
        String currentOtherAttackName = (String) otherAttackComboBox.getSelectedItem();
        String currentOtherAttackToken = "";

        try {
            // A blank selection gives index -1, and the array access throws an
            // ArrayIndexOutOfBoundsException that is caught below, so the empty token is passed
            // on. getAndSetTableValues disables the panel if getTableValues throws an
            // IndexOutOfBoundsException for that token.
            currentOtherAttackToken = otherAttackTokens[Arrays.asList(otherAttackNames).indexOf(currentOtherAttackName)];
        } catch (IndexOutOfBoundsException e) {
            // no matching attack: keep the empty token
        }
        
        // The other attack, rollback and attack sequence tables all read skillIASTextField and
        // itemIASTextField from the attack 1 panel, not the IAS fields on their own panels.
        getAndSetTableValues(currentOtherAttackToken, new IntegerTextField[]{skillIASTextField, itemIASTextField},
                true, attackBaseRate, otherAttackTableData,
                otherAttackTablePanel, otherAttackScrollPane, otherAttackTable,
                attackTableLabel);

        // get rollback Attack table values
        String currentRollbackAttackName = (String) rollbackAttackComboBox.getSelectedItem();
        // This lookup has no catch, so the rollback combo must hold one of rollbackAttackNames
        // when the refresh runs.
        String currentRollbackAttackToken = rollbackAttackTokens[Arrays.asList(rollbackAttackNames).indexOf(currentRollbackAttackName)];
        // fields[2] and fields[3] are the rollback percent and hit count fields, which
        // getAndSetRollbackTableValues reads in that order.
        getAndSetRollbackTableValues(currentRollbackAttackToken, new IntegerTextField[]{skillIASTextField, itemIASTextField, rollbackAmountTextField, rollbackHitsTextField},
                true, attackBaseRate, rollbackAttackTableData,
                rollbackAttackTablePanel, rollbackAttackScrollPane, rollbackAttackTable,
                attackTableLabel);
        // get sequence Attack table values
        sequenceActionPerformed();
    }

    /**
     * Draws the sequence panel for the selected entry. The selected index picks the animation kind
     * and numbers from specialAnimation and sequenceNumbers, which processSequenceComboBox fills
     * in the same order as the combo names.
     */
    private void sequenceActionPerformed() {
        int currentIndex = sequenceComboBox.getSelectedIndex();

        // The blank entry means no sequence, as in a morph or for a class without sequence rows.
        // The panel is then disabled and its table hidden.
        if (sequenceComboBox.getSelectedItem().equals("")) {
            // no sequence animation available
            for (Component comp : sequenceTablePanel.getComponents()) {
                comp.setEnabled(false);
            }

            sequenceScrollPane.setVisible(false);
        } else {
            // Attack sequences are computed from the attack 1 panel's IAS fields, with WSM and the
            // attack heading.
            if (specialAnimation.get(currentIndex).equals("Attack")) {
                skillSpeedLabel.setText("Skill IAS");
                itemSpeedLabel.setText("Other item IAS");
                // The groups are rebuilt on each refresh so that the sequence fields join the IAS
                // fields and leave the FCR fields, before they are given the IAS numbers.
                itemFCRTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{itemFCRTextField});
                skillFCRTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{skillFCRTextField});
                itemIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{itemIASTextField, itemIASTextField1, itemIASTextField2, itemSpeedTextField});
                skillIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{skillIASTextField, skillIASTextField1, skillIASTextField2, skillSpeedTextField});
                // The sequence fields show copies of the current IAS values, but the table below
                // is computed from skillIASTextField and itemIASTextField.
                itemSpeedTextField.setText(itemIASTextField.getText());
                itemSpeedTextField.selectAll();
                skillSpeedTextField.setText(skillIASTextField.getText());
                skillSpeedTextField.selectAll();
                getAndSetSequenceTableValues(new IntegerTextField[]{skillIASTextField, itemIASTextField}, true, sequenceNumbers.get(currentIndex), attackTableLabel);
            } else if (specialAnimation.get(currentIndex).equals("Cast")) {
                skillSpeedLabel.setText("Skill FCR");
                itemSpeedLabel.setText("Item FCR");
                // For a cast sequence, the sequence fields are grouped with the cast panel's FCR
                // fields instead, and the IAS fields among themselves.
                itemIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{itemIASTextField, itemIASTextField1, itemIASTextField2});
                skillIASTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{skillIASTextField, skillIASTextField1, skillIASTextField2});
                itemFCRTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{itemFCRTextField, itemSpeedTextField});
                skillFCRTextFields = new SynchronizedIntegerTextField(new IntegerTextField[]{skillFCRTextField, skillSpeedTextField});
                itemSpeedTextField.setText(itemFCRTextField.getText());
                skillSpeedTextField.setText(skillFCRTextField.getText());
                // Passing false for WSM matches the cast table computed in getTablesValues.
                getAndSetSequenceTableValues(new IntegerTextField[]{skillFCRTextField, itemFCRTextField}, false, sequenceNumbers.get(currentIndex), scTableLabel);
            }
        }
    }
}
