/*
 * Builds a Swing search dialog, titled "Recherche Agents", whose form is split into three stacked
 * sections, each under a bevelled header label. The sections are agent file data (grade, ministry,
 * convention, destination, affectation, post code and several filter combos), budget data (UB, CR,
 * sub-CR, action, convention and two checkboxes), and KX element data (element and Compte 6
 * code/label pairs, a complementary label, CONEX and three checkboxes). The constructor creates
 * and lays out every widget, then attaches icons. Apart from Fermer, which disposes the dialog, no
 * button gets a listener here, so the search and the Get/Del buttons beside fields are reached
 * through the getters or the protected and public fields. A main method opens the dialog on its
 * own, modal over a new frame, and ends the JVM when it is closed from its title bar.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Extends JDialog so it can sit, modal or not, over a parent frame. No search state is kept in
 * fields of its own: the criteria live in the Swing components, so reading them means reading each
 * widget's current text, selection or check state.
 */
public class AgentsFinderView extends javax.swing.JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Private, unlike the other buttons, so other classes reach Fermer only through getButtonClose
     * and setButtonClose. Its listener, added in initComponents, disposes the dialog.
     */
    private JButton buttonClose;
    /**
     * The buttons come in Get/Del pairs, one pair per lookup field: Action, Affectation, Compte 6,
     * Convention, Element and Grade. initGui gives each Get button the select icon and each Del
     * button the delete icon. None of the pairs is given a listener in this class.
     */
    protected JButton buttonDelAction;
    protected JButton buttonDelAffectation;
    protected JButton buttonDelCompte6;
    protected JButton buttonDelConvention;
    protected JButton buttonDelElement;
    protected JButton buttonDelGrade;
    /**
     * Labelled Rechercher in initComponents and given the loupe icon in initGui. It has no
     * listener in this class, so any search it starts must be attached through the field or
     * getButtonFind.
     */
    protected JButton buttonFind;
    protected JButton buttonGetAction;
    protected JButton buttonGetAffectation;
    protected JButton buttonGetCompte6;
    protected JButton buttonGetConvention;
    protected JButton buttonGetElement;
    protected JButton buttonGetGrade;
    /**
     * Public, so another class can call isSelected() on these directly as well as through the
     * getters. Three of them sit in the KX Elements panel (negative element, negative BS, null
     * element code) and two in the budget panel.
     */
    public JCheckBox checkBSNegatif;
    public JCheckBox checkElementLbud;
    public JCheckBox checkElementNegatif;
    public JCheckBox checkElementNull;
    public JCheckBox checkLbud;
    /**
     * Captions and section headers. jLabel13, jLabel11 and jLabel12 head the agent file, budget
     * and KX Elements sections, in that order from top to bottom. Every other label captions a
     * single field or combo.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * jPanel1 holds the KX Elements section, jPanel2 the budget section and jPanel3 the agent file
     * section. Each panel gets its own GroupLayout, and the content pane stacks the three panels
     * under their headers.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Filter combos. initComponents seeds each one with the same four-string model. Any other list
     * of choices has to be set on the model through the field or its getter.
     */
    protected JComboBox popupBudget;
    protected JComboBox popupCap;
    protected JComboBox popupCodesGestion;
    protected JComboBox popupCompta;
    protected JComboBox popupConex;
    protected JComboBox popupMinisteres;
    protected JComboBox popupPlafondEmploi;
    /**
     * Criteria and label fields. tfAction, tfAffectation, tfGrade, tfLibelleConvention,
     * tfLibelleElement and tfLibelleImput are made non-editable in initComponents, so their text
     * comes from code rather than typing. The other ten fields accept typed input.
     */
    protected JTextField tfAction;
    protected JTextField tfAffectation;
    protected JTextField tfCodeElement;
    protected JTextField tfCodeImput;
    protected JTextField tfCodePoste;
    protected JTextField tfConvention;
    protected JTextField tfCr;
    protected JTextField tfDestination;
    protected JTextField tfGrade;
    protected JTextField tfLibelleComplementaire;
    protected JTextField tfLibelleConvention;
    protected JTextField tfLibelleElement;
    protected JTextField tfLibelleImput;
    protected JTextField tfSousCr;
    protected JTextField tfSousDestination;
    protected JTextField tfUb;

    /**
     * Creates new form AgentsFinderView.
     */
    public AgentsFinderView(Frame parent, boolean modal) {
        // Passes the owner and modality to JDialog. With modal true, a later setVisible(true)
        // blocks its caller until the dialog is hidden or disposed, while Swing keeps dispatching
        // events.
        super(parent, modal);
        // Must run before initGui, because initGui calls setIcon on buttons that are only created
        // here. With the two calls swapped, those fields would still be null and the constructor
        // would throw a NullPointerException.
        initComponents();
        
        // Icons are applied only after every component exists and is laid out. initGui is public
        // and does nothing but set icons, so calling it again later just reapplies the same icons
        // to whatever buttons the fields hold at that time.
        initGui();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Every widget is instantiated before any property or layout call. That lets the layout
        // code below refer to any component, in any order, without meeting a null.
        buttonFind = new JButton();
        buttonClose = new JButton();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jPanel1 = new JPanel();
        checkElementNegatif = new JCheckBox();
        jLabel22 = new JLabel();
        jLabel20 = new JLabel();
        checkBSNegatif = new JCheckBox();
        tfLibelleComplementaire = new JTextField();
        checkElementNull = new JCheckBox();
        buttonDelCompte6 = new JButton();
        jLabel10 = new JLabel();
        tfLibelleElement = new JTextField();
        tfCodeImput = new JTextField();
        buttonDelElement = new JButton();
        tfLibelleImput = new JTextField();
        buttonGetCompte6 = new JButton();
        tfCodeElement = new JTextField();
        jLabel9 = new JLabel();
        popupConex = new JComboBox<>();
        buttonGetElement = new JButton();
        jPanel2 = new JPanel();
        checkLbud = new JCheckBox();
        buttonGetConvention = new JButton();
        checkElementLbud = new JCheckBox();
        buttonDelAction = new JButton();
        tfSousCr = new JTextField();
        jLabel4 = new JLabel();
        jLabel23 = new JLabel();
        jLabel5 = new JLabel();
        tfLibelleConvention = new JTextField();
        tfCr = new JTextField();
        buttonGetAction = new JButton();
        tfAction = new JTextField();
        jLabel8 = new JLabel();
        jLabel6 = new JLabel();
        buttonDelConvention = new JButton();
        tfUb = new JTextField();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        jLabel15 = new JLabel();
        popupCodesGestion = new JComboBox<>();
        jLabel24 = new JLabel();
        tfSousDestination = new JTextField();
        tfGrade = new JTextField();
        jLabel17 = new JLabel();
        jLabel21 = new JLabel();
        jLabel14 = new JLabel();
        jLabel3 = new JLabel();
        tfCodePoste = new JTextField();
        jLabel18 = new JLabel();
        popupCompta = new JComboBox<>();
        buttonGetAffectation = new JButton();
        popupBudget = new JComboBox<>();
        tfConvention = new JTextField();
        popupMinisteres = new JComboBox<>();
        buttonDelAffectation = new JButton();
        jLabel19 = new JLabel();
        jLabel16 = new JLabel();
        popupPlafondEmploi = new JComboBox<>();
        tfDestination = new JTextField();
        buttonDelGrade = new JButton();
        tfAffectation = new JTextField();
        jLabel2 = new JLabel();
        buttonGetGrade = new JButton();
        jLabel25 = new JLabel();
        popupCap = new JComboBox<>();

        // Closing from the title bar disposes the dialog, releasing its native window resources,
        // instead of only hiding it. A disposed dialog can still be displayed again with
        // setVisible(true).
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle("Recherche Agents");

        // Only the caption is set here. Its icon comes from initGui, and no listener is registered
        // for it in this class.
        buttonFind.setText("Rechercher");

        buttonClose.setText("Fermer");
        // The one button whose listener has an effect in this class: it forwards to
        // buttonCloseActionPerformed, which disposes the dialog. dispose() fires windowClosed but
        // not windowClosing, so a windowClosing handler such as the one added in main is not
        // reached through this button.
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        // The three section headers share this bold 11-point face and raised bevel, so keep them in
        // step when changing one.
        jLabel11.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText("Informations Budgétaires");
        jLabel11.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel12.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("KX Elements");
        jLabel12.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        jLabel13.setFont(new Font("Tahoma", Font.BOLD, 11)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel13.setText("Dossier Agent");
        jLabel13.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

        // Each checkbox forwards its click to a handler method further down. Its checked state
        // stays readable through the public field or its getter whatever that handler does.
        checkElementNegatif.setText("KX Element Négatif");
        checkElementNegatif.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkElementNegatifActionPerformed(evt);
            }
        });

        // Captions are right-aligned so each one ends next to its field. The TRAILING label
        // columns in the panel layouts rely on this to line the captions up on their right edge.
        jLabel22.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel22.setText("Libellé Complément :");

        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText("CONEX :");

        checkBSNegatif.setText("BS Négatif (Net <=0)");
        checkBSNegatif.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkBSNegatifActionPerformed(evt);
            }
        });

        // A JTextField fires its action listeners when the user presses Enter in it. Each
        // registration of this kind routes Enter in that field to the matching ...ActionPerformed
        // method below.
        tfLibelleComplementaire.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleComplementaireActionPerformed(evt);
            }
        });

        checkElementNull.setText("Code Elément NULL");
        checkElementNull.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkElementNullActionPerformed(evt);
            }
        });

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Compte 6 :");

        // Read-only partner of tfCodeElement on the same row: the code field takes typing, while
        // this label field can only be filled from code, for example through
        // getTfLibelleElement().setText.
        tfLibelleElement.setEditable(false);
        tfLibelleElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleElementActionPerformed(evt);
            }
        });

        tfCodeImput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodeImputActionPerformed(evt);
            }
        });

        // Read-only partner of tfCodeImput on the Compte 6 row, filled from code the same way as
        // tfLibelleElement.
        tfLibelleImput.setEditable(false);
        tfLibelleImput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleImputActionPerformed(evt);
            }
        });

        tfCodeElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodeElementActionPerformed(evt);
            }
        });

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Element TG :");

        // Seeded with the same four-string model as the other combos. Calling setModel through
        // getPopupConex, or editing the current model, replaces these entries.
        popupConex.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Horizontal plan of the KX Elements panel: a right-aligned caption column, a field
        // column, then a column of Get/Del pairs. In the first two rows the code field is fixed at
        // 58 px and the label field starts at 441 px and may grow, so widening the dialog widens
        // only the label fields. The caption column is a non-resizable group as wide as the larger
        // of jLabel9's fixed 117 px and jLabel10's preferred width; jLabel10 may stretch to that
        // width, so both captions end on the same edge.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel9, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(tfCodeElement, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfLibelleElement, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE))
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(tfCodeImput, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfLibelleImput, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                                .add(buttonGetCompte6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelCompte6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .add(GroupLayout.LEADING, jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(GroupLayout.LEADING, jLabel22, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, jLabel20, GroupLayout.PREFERRED_SIZE, 116, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(popupConex, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(checkElementNegatif)
                                .add(18, 18, 18)
                                .add(checkBSNegatif)
                                .add(18, 18, 18)
                                .add(checkElementNull))
                            .add(tfLibelleComplementaire, GroupLayout.PREFERRED_SIZE, 318, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Vertical plan: the Element and Compte 6 rows, 8 px apart, sit beside a separate stack of
        // 22 px Get/Del buttons joined only by a related gap. Below them come the Libellé
        // Complément row, the CONEX row, an unrelated-sized gap and the checkbox row. Because the
        // fields and the buttons are independent sequences, changing the 8 px gap alone lets the
        // Compte 6 fields and their buttons drift apart vertically.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel9)
                            .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(tfLibelleElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(tfCodeElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .add(8, 8, 8)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel10)
                            .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                .add(tfCodeImput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .add(tfLibelleImput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(buttonGetCompte6, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelCompte6, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel22)
                    .add(tfLibelleComplementaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel20)
                    .add(popupConex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(checkElementNegatif)
                    .add(checkBSNegatif)
                    .add(checkElementNull))
                .addContainerGap())
        );

        // The two budget checkboxes each forward their clicks to a handler below. Their state can
        // be read through the public fields or through getCheckLbud and getCheckElementLbud.
        checkLbud.setText("Pas de données budgétaires / Données budgétaires erronées");
        checkLbud.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkLbudActionPerformed(evt);
            }
        });

        checkElementLbud.setText("Ligne budgétaire distincte / Element");
        checkElementLbud.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkElementLbudActionPerformed(evt);
            }
        });

        tfSousCr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfSousCrActionPerformed(evt);
            }
        });

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("UB :");

        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText("Convention :");

        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("CR :");

        // Read-only: the convention label shown on the Convention row is set from code, beside
        // buttonGetConvention and buttonDelConvention.
        tfLibelleConvention.setEditable(false);
        tfLibelleConvention.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleConventionActionPerformed(evt);
            }
        });

        tfCr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCrActionPerformed(evt);
            }
        });

        // Read-only, so an Action value can appear here only through setText from code. The field
        // shares its row with buttonGetAction and buttonDelAction.
        tfAction.setEditable(false);
        tfAction.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfActionActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Action :");

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("SOUS CR :");

        tfUb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfUbActionPerformed(evt);
            }
        });

        // Horizontal plan of the budget panel. The first row packs the UB (40 px), CR (95 px) and
        // SOUS CR (55 px) fields with their captions, followed by a fixed 181 px gap counted in
        // the row's width. The lower rows put a caption column (jLabel8 fixed at 91 px, jLabel23
        // stretching to match) before a field column that starts at 525 px and grows. That column
        // holds tfAction, tfLibelleConvention and both checkboxes, and the Get/Del pair column
        // follows it.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(jLabel4, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(tfUb, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel5, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfCr, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jLabel6)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfSousCr, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                        .add(181, 181, 181))
                    .add(GroupLayout.LEADING, jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel8, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(tfLibelleConvention, GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE)
                            .add(tfAction, GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE)
                            .add(GroupLayout.LEADING, checkLbud)
                            .add(GroupLayout.LEADING, checkElementLbud))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(buttonGetAction, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelAction, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel2Layout.createSequentialGroup()
                                .add(buttonGetConvention, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelConvention, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        // Vertical plan: the UB/CR/SOUS CR row on one baseline, then the Action row, a fixed 19 px
        // gap, the Convention row, 9 px, and the two checkboxes. The buttons form their own
        // sequence of 22 px buttons with a 17 px gap between the pairs, not baseline-aligned to
        // the fields. Editing either the 19 px or the 17 px gap alone therefore moves the
        // Convention field and its buttons apart.
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(tfUb, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5)
                    .add(tfCr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6)
                    .add(tfSousCr, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel8)
                            .add(tfAction, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(19, 19, 19)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel23)
                            .add(tfLibelleConvention, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .add(9, 9, 9)
                        .add(checkLbud)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(checkElementLbud))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(buttonGetAction, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelAction, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .add(17, 17, 17)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(buttonGetConvention, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelConvention, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Code Gestion :");

        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("Destination :");

        popupCodesGestion.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel24.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel24.setText("Code Poste");

        tfSousDestination.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfSousDestinationActionPerformed(evt);
            }
        });

        // Read-only, so a grade appears here only from code. Its Get/Del pair is laid out on the
        // same row.
        tfGrade.setEditable(false);
        tfGrade.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfGradeActionPerformed(evt);
            }
        });

        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("Plaf Emploi :");

        jLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel21.setText("Tem Compta : ");

        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Convention :");

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Ministère :");

        tfCodePoste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodePosteActionPerformed(evt);
            }
        });

        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText("Budget :");

        popupCompta.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        popupBudget.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tfConvention.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfConventionActionPerformed(evt);
            }
        });

        popupMinisteres.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("Affectation :");

        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText("Sous Destination :");

        popupPlafondEmploi.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        tfDestination.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfDestinationActionPerformed(evt);
            }
        });

        // Read-only and fixed at 290 px wide in the layout below, so it does not grow when the
        // dialog is widened.
        tfAffectation.setEditable(false);
        tfAffectation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfAffectationActionPerformed(evt);
            }
        });

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Grade :");

        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText("Tem CAP ");

        popupCap.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Horizontal plan of the agent file panel. The Grade and Code Gestion rows begin at the
        // container gap, with a caption column 84 px wide in which jLabel2 (62 px) is
        // right-aligned. The rows below (Ministère/Convention/Plaf Emploi, Destination/Sous
        // Destination/Budget, Affectation, Code Poste) start after an extra fixed 22 px indent and
        // use 62 px captions. Tem Compta's 103 px caption is right-aligned to the end of the two
        // middle rows, with popupCompta after it, and popupCap follows the whole left block after
        // an unrelated-sized gap.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(22, 22, 22)
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                                    .add(jPanel3Layout.createSequentialGroup()
                                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                            .add(jPanel3Layout.createSequentialGroup()
                                                .add(jLabel15, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(tfDestination))
                                            .add(jPanel3Layout.createSequentialGroup()
                                                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(popupMinisteres, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false)
                                            .add(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .add(jLabel16))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING, false)
                                            .add(tfSousDestination)
                                            .add(tfConvention, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                                            .add(jLabel17)
                                            .add(jLabel18))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                                            .add(popupPlafondEmploi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                            .add(popupBudget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                    .add(jLabel21, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(popupCompta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(jLabel19, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfAffectation, GroupLayout.PREFERRED_SIZE, 290, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(buttonGetAffectation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelAffectation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(jLabel24, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfCodePoste, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))))
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(jLabel2, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(tfGrade, GroupLayout.PREFERRED_SIZE, 386, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(popupCodesGestion, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                                .add(181, 181, 181)
                                .add(jLabel25, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)))))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(popupCap, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(18, Short.MAX_VALUE))
        );
        // Vertical plan: the first baseline row carries Code Gestion, Tem Compta and Tem CAP
        // together, then comes the Grade row. The Ministère and Destination rows sit next to the
        // Plaf Emploi and Budget combos, which form their own stack aligned to the bottom of those
        // two rows rather than to their baselines. The Affectation and Code Poste rows follow. The
        // Grade Get/Del pair is a separate group aligned to the top of this block, level with the
        // Grade row.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(popupCodesGestion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(popupCompta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel21)
                    .add(jLabel25)
                    .add(popupCap, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3Layout.createSequentialGroup()
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel2)
                            .add(tfGrade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(popupMinisteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel3)
                                    .add(jLabel14)
                                    .add(tfConvention, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel17))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jLabel15)
                                    .add(tfDestination, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(tfSousDestination, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel16)
                                    .add(jLabel18)))
                            .add(jPanel3Layout.createSequentialGroup()
                                .add(popupPlafondEmploi, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(popupBudget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel19)
                            .add(tfAffectation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(buttonGetAffectation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .add(buttonDelAffectation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel24)
                            .add(tfCodePoste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Content pane horizontally: the three panels stretch to the available width, and the
        // header labels start at 694 px and grow with it. jPanel3 and the headers are each
        // followed by a container gap, while jPanel1 and jPanel2 are added without one, so their
        // right edges do not coincide.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(layout.createSequentialGroup()
                            .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                            .add(jLabel13, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
                            .addContainerGap())
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                            .add(jLabel11, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
                            .addContainerGap())
                        .add(layout.createSequentialGroup()
                            .add(jLabel12, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
                            .addContainerGap()))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(buttonClose, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(buttonFind, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        // Top to bottom: the agent file header and panel, the budget header and panel, the KX
        // Elements header and panel, a fixed 18 px gap, then Fermer and Rechercher on one
        // baseline. The panels keep their preferred heights, so the final gap, allowed to grow to
        // Short.MAX_VALUE, takes any extra height at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel13)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel11)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel12)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonClose)
                    .add(buttonFind))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Screen size from the default toolkit, used only to centre the dialog below.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // Centres a fixed 730 x 687 dialog using integer division: on a 1920 x 1080 screen, x =
        // (1920 - 730) / 2 = 595 and y = (1080 - 687) / 2 = 393 / 2 = 196. setBounds fixes the
        // size explicitly, so the dialog opens at 730 x 687 whatever the layouts' preferred sizes
        // are. On a screen narrower than 730 px, x comes out negative and the left edge starts
        // off-screen.
        setBounds((screenSize.width- 730) /2, (screenSize.height-687)/2 , 730, 687);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Disposes rather than hides, matching the DISPOSE_ON_CLOSE operation set for the
        // title-bar close.
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void tfGradeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfGradeActionPerformed
    }//GEN-LAST:event_tfGradeActionPerformed

    private void tfUbActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfUbActionPerformed
    }//GEN-LAST:event_tfUbActionPerformed

    private void tfCrActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfCrActionPerformed
    }//GEN-LAST:event_tfCrActionPerformed

    private void tfSousCrActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfSousCrActionPerformed
    }//GEN-LAST:event_tfSousCrActionPerformed

    private void tfActionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfActionActionPerformed
    }//GEN-LAST:event_tfActionActionPerformed

    private void tfLibelleElementActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfLibelleElementActionPerformed
    }//GEN-LAST:event_tfLibelleElementActionPerformed

    private void tfCodeImputActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfCodeImputActionPerformed
    }//GEN-LAST:event_tfCodeImputActionPerformed

    private void tfLibelleImputActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfLibelleImputActionPerformed
    }//GEN-LAST:event_tfLibelleImputActionPerformed

    private void tfCodeElementActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfCodeElementActionPerformed
    }//GEN-LAST:event_tfCodeElementActionPerformed

    private void checkLbudActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkLbudActionPerformed
    }//GEN-LAST:event_checkLbudActionPerformed

    private void checkElementNegatifActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkElementNegatifActionPerformed
    }//GEN-LAST:event_checkElementNegatifActionPerformed

    private void tfConventionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfConventionActionPerformed
    }//GEN-LAST:event_tfConventionActionPerformed

    private void tfDestinationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfDestinationActionPerformed
    }//GEN-LAST:event_tfDestinationActionPerformed

    private void tfSousDestinationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfSousDestinationActionPerformed
    }//GEN-LAST:event_tfSousDestinationActionPerformed

    private void checkBSNegatifActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkBSNegatifActionPerformed
    }//GEN-LAST:event_checkBSNegatifActionPerformed

    private void checkElementLbudActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkElementLbudActionPerformed
    }//GEN-LAST:event_checkElementLbudActionPerformed

    private void tfAffectationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfAffectationActionPerformed
    }//GEN-LAST:event_tfAffectationActionPerformed

    private void checkElementNullActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkElementNullActionPerformed
    }//GEN-LAST:event_checkElementNullActionPerformed

    private void tfLibelleComplementaireActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfLibelleComplementaireActionPerformed
    }//GEN-LAST:event_tfLibelleComplementaireActionPerformed

    private void tfLibelleConventionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfLibelleConventionActionPerformed
    }//GEN-LAST:event_tfLibelleConventionActionPerformed

    private void tfCodePosteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_tfCodePosteActionPerformed
    }//GEN-LAST:event_tfCodePosteActionPerformed

    /**
     * Accessor for the Action Del button, kept apart from the other accessors. Its setter,
     * setButtonDelAction, sits near the end of the class.
     */
    public JButton getButtonDelAction() {
        return buttonDelAction;
    }
    
    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A new JFrame that is never made visible serves as the owner. Because the dialog
                // is modal, setVisible below blocks inside this Runnable until the dialog closes,
                // while Swing keeps processing events.
                AgentsFinderView dialog = new AgentsFinderView(new JFrame(), true);
                // windowClosing fires for the title-bar close, before DISPOSE_ON_CLOSE disposes
                // the dialog, and exits the JVM with status 0. Closing through Fermer calls
                // dispose() directly, which does not raise windowClosing, so that path skips this
                // System.exit.
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Puts KakiIcones icons on all fourteen buttons: Fermer gets ICON_CLOSE, Rechercher
     * ICON_LOUPE_16, each Get button ICON_SELECT_16 and each Del button ICON_DELETE. It reads the
     * button fields as they stand when called. Calling it before initComponents has created them
     * throws a NullPointerException on the first setIcon.
     */
    public void initGui() {
    	buttonClose.setIcon(KakiIcones.ICON_CLOSE);
    	buttonFind.setIcon(KakiIcones.ICON_LOUPE_16);
    	buttonGetGrade.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelGrade.setIcon(KakiIcones.ICON_DELETE);
    	buttonGetAffectation.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelAffectation.setIcon(KakiIcones.ICON_DELETE);
    	buttonGetAction.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelAction.setIcon(KakiIcones.ICON_DELETE);
    	buttonGetConvention.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelConvention.setIcon(KakiIcones.ICON_DELETE);
    	buttonGetElement.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelElement.setIcon(KakiIcones.ICON_DELETE);
    	buttonGetCompte6.setIcon(KakiIcones.ICON_SELECT_16);
    	buttonDelCompte6.setIcon(KakiIcones.ICON_DELETE);
    }
    
	/**
	 * Each widget has a getter/setter pair from here on. A setter only reassigns the field: the
	 * component added to a panel in initComponents stays in the layout and on screen. After a set,
	 * the getter and initGui work on the new object, while the user still sees and edits the old
	 * one.
	 */
	public JButton getButtonClose() {
		return buttonClose;
	}
	/**
	 * Replacing this button does not carry over the Fermer listener, which stays on the button
	 * created in initComponents.
	 */
	public void setButtonClose(JButton buttonClose) {
		this.buttonClose = buttonClose;
	}
	public JButton getButtonDelAffectation() {
		return buttonDelAffectation;
	}
	public void setButtonDelAffectation(JButton buttonDelAffectation) {
		this.buttonDelAffectation = buttonDelAffectation;
	}
	public JButton getButtonDelCompte6() {
		return buttonDelCompte6;
	}
	public void setButtonDelCompte6(JButton buttonDelCompte6) {
		this.buttonDelCompte6 = buttonDelCompte6;
	}
	public JButton getButtonDelConvention() {
		return buttonDelConvention;
	}
	public void setButtonDelConvention(JButton buttonDelConvention) {
		this.buttonDelConvention = buttonDelConvention;
	}
	public JButton getButtonDelElement() {
		return buttonDelElement;
	}
	public void setButtonDelElement(JButton buttonDelElement) {
		this.buttonDelElement = buttonDelElement;
	}
	public JButton getButtonDelGrade() {
		return buttonDelGrade;
	}
	public void setButtonDelGrade(JButton buttonDelGrade) {
		this.buttonDelGrade = buttonDelGrade;
	}
	/**
	 * Returns the search button, which has no listener set in this class; this getter, or the
	 * protected field, is how one can be attached.
	 */
	public JButton getButtonFind() {
		return buttonFind;
	}
	public void setButtonFind(JButton buttonFind) {
		this.buttonFind = buttonFind;
	}
	public JButton getButtonGetAction() {
		return buttonGetAction;
	}
	public void setButtonGetAction(JButton buttonGetAction) {
		this.buttonGetAction = buttonGetAction;
	}
	public JButton getButtonGetAffectation() {
		return buttonGetAffectation;
	}
	public void setButtonGetAffectation(JButton buttonGetAffectation) {
		this.buttonGetAffectation = buttonGetAffectation;
	}
	public JButton getButtonGetCompte6() {
		return buttonGetCompte6;
	}
	public void setButtonGetCompte6(JButton buttonGetCompte6) {
		this.buttonGetCompte6 = buttonGetCompte6;
	}
	public JButton getButtonGetConvention() {
		return buttonGetConvention;
	}
	public void setButtonGetConvention(JButton buttonGetConvention) {
		this.buttonGetConvention = buttonGetConvention;
	}
	public JButton getButtonGetElement() {
		return buttonGetElement;
	}
	public void setButtonGetElement(JButton buttonGetElement) {
		this.buttonGetElement = buttonGetElement;
	}
	public JButton getButtonGetGrade() {
		return buttonGetGrade;
	}
	public void setButtonGetGrade(JButton buttonGetGrade) {
		this.buttonGetGrade = buttonGetGrade;
	}
	/**
	 * The checkboxes are also public fields, so the getter and direct field access return the same
	 * object until a setter replaces it.
	 */
	public JCheckBox getCheckBSNegatif() {
		return checkBSNegatif;
	}
	public void setCheckBSNegatif(JCheckBox checkBSNegatif) {
		this.checkBSNegatif = checkBSNegatif;
	}
	public JCheckBox getCheckElementLbud() {
		return checkElementLbud;
	}
	public void setCheckElementLbud(JCheckBox checkElementLbud) {
		this.checkElementLbud = checkElementLbud;
	}
	public JCheckBox getCheckElementNegatif() {
		return checkElementNegatif;
	}
	public void setCheckElementNegatif(JCheckBox checkElementNegatif) {
		this.checkElementNegatif = checkElementNegatif;
	}
	public JCheckBox getCheckElementNull() {
		return checkElementNull;
	}
	public void setCheckElementNull(JCheckBox checkElementNull) {
		this.checkElementNull = checkElementNull;
	}
	public JCheckBox getCheckLbud() {
		return checkLbud;
	}
	public void setCheckLbud(JCheckBox checkLbud) {
		this.checkLbud = checkLbud;
	}
	/**
	 * The combo getters return a raw JComboBox, so getSelectedItem() yields Object. With the
	 * models seeded in initComponents, the items are Strings.
	 */
	public JComboBox getPopupBudget() {
		return popupBudget;
	}
	public void setPopupBudget(JComboBox popupBudget) {
		this.popupBudget = popupBudget;
	}
	public JComboBox getPopupCodesGestion() {
		return popupCodesGestion;
	}
	public void setPopupCodesGestion(JComboBox popupCodesGestion) {
		this.popupCodesGestion = popupCodesGestion;
	}
	public JComboBox getPopupCompta() {
		return popupCompta;
	}
	public void setPopupCompta(JComboBox popupCompta) {
		this.popupCompta = popupCompta;
	}
	public JComboBox getPopupConex() {
		return popupConex;
	}
	public void setPopupConex(JComboBox popupConex) {
		this.popupConex = popupConex;
	}
	public JComboBox getPopupMinisteres() {
		return popupMinisteres;
	}
	public void setPopupMinisteres(JComboBox popupMinisteres) {
		this.popupMinisteres = popupMinisteres;
	}
	public JComboBox getPopupPlafondEmploi() {
		return popupPlafondEmploi;
	}
	public void setPopupPlafondEmploi(JComboBox popupPlafondEmploi) {
		this.popupPlafondEmploi = popupPlafondEmploi;
	}
	/**
	 * tfAction is non-editable, so setText on the field returned here is how an Action value comes
	 * to be shown.
	 */
	public JTextField getTfAction() {
		return tfAction;
	}
	public void setTfAction(JTextField tfAction) {
		this.tfAction = tfAction;
	}
	public JTextField getTfAffectation() {
		return tfAffectation;
	}
	public void setTfAffectation(JTextField tfAffectation) {
		this.tfAffectation = tfAffectation;
	}
	/**
	 * tfCodeElement is editable, so its text is whatever the user typed; the matching label field
	 * is read-only and set from code.
	 */
	public JTextField getTfCodeElement() {
		return tfCodeElement;
	}
	public void setTfCodeElement(JTextField tfCodeElement) {
		this.tfCodeElement = tfCodeElement;
	}
	public JTextField getTfCodeImput() {
		return tfCodeImput;
	}
	public void setTfCodeImput(JTextField tfCodeImput) {
		this.tfCodeImput = tfCodeImput;
	}
	public JTextField getTfCodePoste() {
		return tfCodePoste;
	}
	public void setTfCodePoste(JTextField tfCodePoste) {
		this.tfCodePoste = tfCodePoste;
	}
	public JTextField getTfConvention() {
		return tfConvention;
	}
	public void setTfConvention(JTextField tfConvention) {
		this.tfConvention = tfConvention;
	}
	public JTextField getTfCr() {
		return tfCr;
	}
	public void setTfCr(JTextField tfCr) {
		this.tfCr = tfCr;
	}
	public JTextField getTfDestination() {
		return tfDestination;
	}
	public void setTfDestination(JTextField tfDestination) {
		this.tfDestination = tfDestination;
	}
	/**
	 * tfGrade is non-editable, so its text is only what code has set through this reference or the
	 * field.
	 */
	public JTextField getTfGrade() {
		return tfGrade;
	}
	public void setTfGrade(JTextField tfGrade) {
		this.tfGrade = tfGrade;
	}
	public JTextField getTfLibelleComplementaire() {
		return tfLibelleComplementaire;
	}
	public void setTfLibelleComplementaire(JTextField tfLibelleComplementaire) {
		this.tfLibelleComplementaire = tfLibelleComplementaire;
	}
	public JTextField getTfLibelleConvention() {
		return tfLibelleConvention;
	}
	public void setTfLibelleConvention(JTextField tfLibelleConvention) {
		this.tfLibelleConvention = tfLibelleConvention;
	}
	public JTextField getTfLibelleElement() {
		return tfLibelleElement;
	}
	public void setTfLibelleElement(JTextField tfLibelleElement) {
		this.tfLibelleElement = tfLibelleElement;
	}
	public JTextField getTfLibelleImput() {
		return tfLibelleImput;
	}
	public void setTfLibelleImput(JTextField tfLibelleImput) {
		this.tfLibelleImput = tfLibelleImput;
	}
	public JTextField getTfSousCr() {
		return tfSousCr;
	}
	public void setTfSousCr(JTextField tfSousCr) {
		this.tfSousCr = tfSousCr;
	}
	public JTextField getTfSousDestination() {
		return tfSousDestination;
	}
	public void setTfSousDestination(JTextField tfSousDestination) {
		this.tfSousDestination = tfSousDestination;
	}
	public JTextField getTfUb() {
		return tfUb;
	}
	public void setTfUb(JTextField tfUb) {
		this.tfUb = tfUb;
	}
	/**
	 * Setter matching getButtonDelAction, declared apart from it. Like the other setters, it only
	 * reassigns the field.
	 */
	public void setButtonDelAction(JButton buttonDelAction) {
		this.buttonDelAction = buttonDelAction;
	}

	/**
	 * popupCap is the combo placed after the Tem CAP caption, on the first row of the agent file
	 * panel.
	 */
	public JComboBox getPopupCap() {
		return popupCap;
	}

	public void setPopupCap(JComboBox popupCap) {
		this.popupCap = popupCap;
	}
}
