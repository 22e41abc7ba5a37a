/*
 * Builds the dialog for grouped entry of pay elements. The dialog has a sortable agent table on
 * the left and a panel of search filters at the upper right. Below the filters sit three action
 * sections: budget line, 6xxx imputation account and charges to pay, followed by a close button.
 * The constructor stores the agents display group, then initComponents creates, wires and lays out
 * every widget, and initGui fills the element-type choices, sets the icons and builds the table
 * over that display group. That order is required because initGui works on components the first
 * step creates. The exercise, management-code and connex combos are loaded afterwards through the
 * setListe methods, and getters and setters expose each widget and the table objects.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Vue definissant les composants de la fenetre de selection
 *
 */

public class ElementLbudView extends JDialog {
	/**
	 * JDialog is Serializable, so a fixed serial id keeps the serialized form's version number
	 * from being recomputed whenever the class changes.
	 */
	private static final long serialVersionUID = 1L;
	
	// Tableaux acceuillant les agents avec le type d'element selectionne 
	protected EODisplayGroup eodAgents;

	/**
	 * These three form a chain built in initGui: the table displays the sorter, the sorter wraps
	 * the model, and the model reads the display group through its columns.
	 */
	protected ZEOTable myEOTableAgents;
	protected ZEOTableModel myTableModelAgents;
	protected TableSorter myTableSorterAgents;

	/**
	 * Action buttons; the private ones are reachable from outside only through their getters, and
	 * every button that carries an icon gets it in initGui rather than here.
	 */
	private JButton btnRechercher;
	private JButton buttonCLose;
	protected JButton buttonCap;
	protected JButton buttonDelAffectation;
	protected JButton buttonDelAgent;
	protected JButton buttonDelElement;
	protected JButton buttonDelGrade;
	protected JButton buttonGetAffectation;
	protected JButton buttonGetElement;
	protected JButton buttonGetGrade;
	protected JButton buttonGetLImputation;
	protected JButton buttonGetLbud;
	/**
	 * Option check boxes: one sits beside the charges-to-pay button, and two share a row under the
	 * budget-line button.
	 */
	private JCheckBox checkChargesCap;
	private JCheckBox checkChargesLbud;
	private JCheckBox checkSuppression;
	
	/**
	 * Captions and separators used only for layout; no getter exposes them, so they are touched
	 * only in initComponents.
	 */
	private JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JSeparator jSeparator2;
	private JSeparator jSeparator3;
	private JSeparator jSeparator4;

	/**
	 * popupTypeElement is refilled in initGui, popupAnnee by setListeExercices, and
	 * popupCodesGestion and popupConex by their setListe methods; popupMois keeps the model set in
	 * initComponents.
	 */
	protected JComboBox popupAnnee;
	protected JComboBox popupCodesGestion;
	protected JComboBox popupConex;
	protected JComboBox popupMois;
	protected JComboBox popupTypeElement;

	/**
	 * tfGrade, tfAffectation and tfLibelleElement are made non-editable in initComponents, so only
	 * code can put text in them; tfNom, tfPrenom and tfCodeElement accept typing.
	 */
	protected JTextField tfAffectation;
	protected JTextField tfCodeElement;
	protected JTextField tfGrade;
	protected JTextField tfLibelleElement;
	protected JTextField tfNom;
	protected JTextField tfPrenom;
	
	/**
	 * Container panel whose content and border are replaced in initGui by a scroll pane holding
	 * the agent table.
	 */
	private JPanel viewTableAgents;

	/**
	 * Parent frame and modality go straight to JDialog; with modal true, setVisible(true) blocks
	 * its caller until the dialog closes.
	 */
	public ElementLbudView(Frame parent, boolean modal, EODisplayGroup myEodAgents) {
		super(parent, modal);
		this.eodAgents = myEodAgents;
		

		// initComponents must run first: initGui sets icons on buttons, refills combos and fills
		// viewTableAgents, all of which would still be null otherwise.
		initComponents();
		initGui();
	}

	/**
	 * Creates every widget and sets its text, font, tooltip and action listener. It then defines
	 * one GroupLayout for the filter panel and one for the content pane, and finally sizes and
	 * centres the dialog on screen; no data is loaded here.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        viewTableAgents = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jSeparator2 = new JSeparator();
        buttonCLose = new JButton();
        buttonGetLbud = new JButton();
        buttonDelAgent = new JButton();
        jLabel7 = new JLabel();
        jSeparator3 = new JSeparator();
        buttonGetLImputation = new JButton();
        jSeparator4 = new JSeparator();
        buttonCap = new JButton();
        jLabel10 = new JLabel();
        checkChargesCap = new JCheckBox();
        checkChargesLbud = new JCheckBox();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();
        buttonGetGrade = new JButton();
        tfPrenom = new JTextField();
        tfNom = new JTextField();
        jLabel8 = new JLabel();
        buttonDelElement = new JButton();
        popupAnnee = new JComboBox<>();
        jLabel9 = new JLabel();
        popupConex = new JComboBox<>();
        buttonGetElement = new JButton();
        jLabel1 = new JLabel();
        jLabel11 = new JLabel();
        tfGrade = new JTextField();
        jLabel3 = new JLabel();
        buttonDelGrade = new JButton();
        jLabel13 = new JLabel();
        tfAffectation = new JTextField();
        jLabel12 = new JLabel();
        buttonGetAffectation = new JButton();
        buttonDelAffectation = new JButton();
        tfCodeElement = new JTextField();
        tfLibelleElement = new JTextField();
        popupMois = new JComboBox<>();
        popupCodesGestion = new JComboBox<>();
        btnRechercher = new JButton();
        jLabel14 = new JLabel();
        popupTypeElement = new JComboBox<>();
        checkSuppression = new JCheckBox();

        // Disposing on close releases the dialog's native window; windowClosing listeners are
        // still notified first, which is what main depends on to end the process.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ELEMENTS DE PAYE - SAISIE GROUPEE");
        
        // This etched border only lasts until initGui, which swaps it for an empty border around
        // the scroll pane.
        viewTableAgents.setBorder(BorderFactory.createEtchedBorder());
        viewTableAgents.setLayout(new BorderLayout());

        // Section headings share a plain 12-point Tahoma font and an RGB (0, 153, 153) colour,
        // which sets them apart from the field labels.
        jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel4.setForeground(new Color(0, 153, 153));
        jLabel4.setText("Liste des agents");

        jLabel5.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel5.setForeground(new Color(0, 153, 153));
        jLabel5.setText("Ligne budgétaire");

        buttonCLose.setText("Fermer");
        // Each anonymous listener only forwards the event to a private handler method of this
        // class.
        buttonCLose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCLoseActionPerformed(evt);
            }
        });

        // Text and tooltip only; the icon is added in initGui and no listener is attached in this
        // class.
        buttonGetLbud.setText("Saisir et Associer une ligne budgétaire");
        buttonGetLbud.setToolTipText("Sélection de la ligne budgétaire et association aux agents");

        // This button gets no text, so its only visual is the delete icon set in initGui; the
        // layout holds it at 23 pixels wide beside the agent-list heading.
        buttonDelAgent.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDelAgentActionPerformed(evt);
            }
        });

        jLabel7.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel7.setForeground(new Color(0, 153, 153));
        jLabel7.setText("Imputation");

        buttonGetLImputation.setText("Saisir et Associer un compte 6xxx");
        buttonGetLImputation.setToolTipText("Associer un compte d'imputation à la sélection");

        buttonCap.setText("Passage en Charges à Payer");
        buttonCap.setToolTipText("Saisie automatique des éléments concernés en charges  à payer");
        buttonCap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCapActionPerformed(evt);
            }
        });

        jLabel10.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel10.setForeground(new Color(0, 153, 153));
        jLabel10.setText("Charges à payer");

        checkChargesCap.setText("Charges");
        checkChargesCap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkChargesCapActionPerformed(evt);
            }
        });

        checkChargesLbud.setText("Charges");
        checkChargesLbud.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkChargesLbudActionPerformed(evt);
            }
        });

        // Field labels are right-aligned because their layout column is trailing-aligned and
        // resizable, which makes every caption end flush against its field.
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Code Gestion :");

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Affectation :");

        tfPrenom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfPrenomActionPerformed(evt);
            }
        });

        tfNom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfNomActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Conex :");

        // This initial model lasts only until setListeExercices clears the combo and adds the
        // exercises.
        popupAnnee.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        popupAnnee.setToolTipText("Budget");
        popupAnnee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                popupAnneeActionPerformed(evt);
            }
        });

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Element TG :");

        // The initial model is replaced when setListeConex runs, which puts "*" first and then the
        // given entries.
        popupConex.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 12)); // NOI18N
        jLabel1.setForeground(new Color(0, 153, 153));
        jLabel1.setText("Filtres de recherche");

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Nom :");

        // Grade, affectation and element label fields are read-only, so their text can only come
        // from code, such as a value chosen through the matching select button.
        tfGrade.setEditable(false);
        tfGrade.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfGradeActionPerformed(evt);
            }
        });

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Grade :");

        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Prénom :");

        tfAffectation.setEditable(false);
        tfAffectation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfAffectationActionPerformed(evt);
            }
        });

        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("MOIS :");

        tfCodeElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfCodeElementActionPerformed(evt);
            }
        });

        tfLibelleElement.setEditable(false);
        tfLibelleElement.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfLibelleElementActionPerformed(evt);
            }
        });

        // popupMois keeps this model; no method in this class refills it.
        popupMois.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        popupMois.setToolTipText("Budget");
        popupMois.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                popupMoisActionPerformed(evt);
            }
        });

        popupCodesGestion.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // Only text here, with the magnifier icon added in initGui; the button is private and
        // reached through getBtnRechercher.
        btnRechercher.setText("Lancer la recherche");

        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Type :");

        // Replaced in initGui by exactly "*", "Remun" and "Patr.", in that order.
        popupTypeElement.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The filter panel has a trailing-aligned caption column on the left and a field column on
        // the right. Fixed widths such as 144 for the management-code combo and 343 for the grade
        // field keep the rows lined up. The select and delete buttons are pinned at 23 pixels wide
        // so they sit as small icon buttons.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the panel title gets a fixed 245 pixels plus a 257-pixel gap. Below it,
        // the caption column runs beside a block of field rows, and a 133-pixel gap follows that
        // block.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                        .add(257, 257, 257))
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(1, jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jLabel11, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(popupCodesGestion, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .add(13, 13, 13)
                                .add(jLabel8, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(popupConex, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                                .add(1, jPanel1Layout.createSequentialGroup()
                                    .add(popupMois, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(popupAnnee, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
                                .add(1, jPanel1Layout.createSequentialGroup()
                                    .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                                        .add(tfNom)
                                        .add(tfCodeElement, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                                    .add(4, 4, 4)
                                    .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jPanel1Layout.createSequentialGroup()
                                            .add(jLabel13, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(tfPrenom, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                                            .add(12, 12, 12)
                                            .add(jLabel14, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.UNRELATED)
                                            .add(popupTypeElement, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE))
                                        .add(jPanel1Layout.createSequentialGroup()
                                            .add(tfLibelleElement, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .add(1, jPanel1Layout.createSequentialGroup()
                                    .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
                                        .add(1, tfAffectation)
                                        .add(1, tfGrade, GroupLayout.PREFERRED_SIZE, 343, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.UNRELATED)
                                    .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jPanel1Layout.createSequentialGroup()
                                            .add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .add(jPanel1Layout.createSequentialGroup()
                                            .add(buttonGetAffectation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(buttonDelAffectation, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .add(btnRechercher, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)))
                        .add(133, 133, 133)))
                .addContainerGap())
        );
        // Vertically, the rows go top to bottom: title, month and year, name with first name and
        // type, element code with its label and buttons, management code with connex, grade,
        // affectation, then the search button. The trailing container gap absorbs any extra
        // height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(popupMois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(popupAnnee, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(13, 13, 13)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(tfNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel13)
                    .add(tfPrenom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel14)
                    .add(popupTypeElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel9)
                        .add(tfCodeElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(tfLibelleElement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(buttonGetElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonDelElement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .add(9, 9, 9)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(popupCodesGestion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8)
                    .add(popupConex, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel3)
                        .add(tfGrade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonGetGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonDelGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .add(17, 17, 17)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel6)
                        .add(tfAffectation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonGetAffectation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .add(buttonDelAffectation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(btnRechercher)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This check box shares a baseline row with checkChargesLbud under the budget-line button.
        checkSuppression.setText("Supprimer les anciennes lignes");
        checkSuppression.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkSuppressionActionPerformed(evt);
            }
        });

        // The content pane is split into two columns: the agent list heading and table on the
        // left, and the filter panel with the action sections on the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The left column holds the heading, pushed away from the delete-agent button by a
        // stretchable gap of at least 332 pixels, and the table panel, fixed at 462 pixels. The
        // right column holds the 529-pixel filter panel. Below it, the action buttons are indented
        // by fixed 125- or 127-pixel gaps so that they line up under one another.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel4, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 332, Short.MAX_VALUE)
                        .add(buttonDelAgent, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .add(viewTableAgents, GroupLayout.PREFERRED_SIZE, 462, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1, GroupLayout.PREFERRED_SIZE, 529, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(410, 410, 410)
                        .add(buttonCLose, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))
                    .add(jSeparator3, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)
                    .add(jSeparator4, GroupLayout.PREFERRED_SIZE, 478, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel10, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(127, 127, 127)
                        .add(buttonGetLImputation, GroupLayout.PREFERRED_SIZE, 273, GroupLayout.PREFERRED_SIZE))
                    .add(jLabel7, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(125, 125, 125)
                        .add(buttonCap, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(checkChargesCap, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(125, 125, 125)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(layout.createSequentialGroup()
                                        .add(checkChargesLbud, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.UNRELATED)
                                        .add(checkSuppression, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE))
                                    .add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 275, GroupLayout.PREFERRED_SIZE)))
                            .add(GroupLayout.LEADING, jSeparator2, GroupLayout.PREFERRED_SIZE, 467, GroupLayout.PREFERRED_SIZE))
                        .add(148, 148, 148)))
                .addContainerGap())
        );
        // On the right, the budget-line section starts after a fixed 259-pixel gap below the
        // heading row, not after the filter panel. Both sit in the same parallel group from the
        // top, so the filter panel must stay within that height or the two will overlap. The close
        // button is pushed to the bottom by a gap of at least 101 pixels that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(5, 5, 5)
                                .add(jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                            .add(buttonDelAgent, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(259, 259, 259)
                                .add(jLabel5)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(jSeparator2, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetLbud)
                                .add(8, 8, 8)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(checkChargesLbud)
                                    .add(checkSuppression))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel7, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jSeparator3, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetLImputation)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel10, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jSeparator4, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(buttonCap)
                                    .add(checkChargesCap))
                                .addPreferredGap(LayoutStyle.RELATED, 101, Short.MAX_VALUE)
                                .add(buttonCLose))
                            .add(layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(viewTableAgents, GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE)))))
                .addContainerGap())
        );

        // Centres a 1059 by 675 window using integer division. For example, a 1920 by 1080 screen
        // gives x = (1920 - 1059) / 2 = 430 and y = (1080 - 675) / 2 = 202.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // On a screen smaller than 1059 by 675 the offsets go negative, so part of the dialog
        // starts off screen.
        setBounds((screenSize.width-1059)/2, (screenSize.height-675)/2, 1059, 675);
    }// </editor-fold>//GEN-END:initComponents

	private void popupMoisActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void popupAnneeActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfCodeElementActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfLibelleElementActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfGradeActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void buttonCLoseActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfAffectationActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void buttonCapActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void buttonDelAgentActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfNomActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void tfPrenomActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void checkChargesCapActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void checkChargesLbudActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	private void checkSuppressionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkSuppressionActionPerformed
		// TODO add your handling code here:
}//GEN-LAST:event_checkSuppressionActionPerformed


	/**
	 * Standalone launcher that shows the dialog with a null display group and ends the process
	 * when the window is closed.
	 */
	public static void main(String args[]) {
		// Swing components must be created and shown on the event dispatch thread, so construction
		// is queued there instead of running on the main thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {

				// A fresh hidden JFrame serves as owner, and modal is true, so setVisible below
				// blocks this runnable while events keep being dispatched.
				ElementLbudView dialog = new ElementLbudView(new JFrame(), true, null);
				dialog.addWindowListener(new WindowAdapter() {
					@Override
                    public void windowClosing(WindowEvent e) {
						// Without this exit, the hidden owner frame would keep the application
						// running after the dialog is disposed.
						System.exit(0);
					}
				});
				dialog.setVisible(true);

			}
		});
	}


	
	/**
	 * Second construction step. It refills the element-type combo, sets icons on the action
	 * buttons, builds the agent table over eodAgents and places it in viewTableAgents. It relies
	 * on initComponents having created every component it touches.
	 */
	private void initGui() {
		
		// The items are cleared first, so the initial model never mixes with these entries. Adding
		// "*" to the emptied model makes it the selected item, so by default the type filter
		// starts on "*".
		popupTypeElement.removeAllItems();		
		popupTypeElement.addItem("*");
		popupTypeElement.addItem("Remun");
		popupTypeElement.addItem("Patr.");

        // Icons are set here rather than in initComponents, which keeps the layout code free of
        // KakiIcones; the 16 and 22 suffixed icons go to the small select buttons and the larger
        // action buttons respectively.
        buttonCLose.setIcon(KakiIcones.ICON_CLOSE);

        buttonGetElement.setIcon(KakiIcones.ICON_SELECT_16);
        buttonDelElement.setIcon(KakiIcones.ICON_DELETE);

        buttonGetLbud.setIcon(KakiIcones.ICON_REFRESH_22);
        buttonGetLImputation.setIcon(KakiIcones.ICON_REFRESH_22);
        buttonCap.setIcon(KakiIcones.ICON_REFRESH_22);
        
        buttonGetGrade.setIcon(KakiIcones.ICON_SELECT_16);
        buttonDelGrade.setIcon(KakiIcones.ICON_DELETE);

        buttonGetAffectation.setIcon(KakiIcones.ICON_SELECT_16);
        buttonDelAffectation.setIcon(KakiIcones.ICON_DELETE);

        
        btnRechercher.setIcon(KakiIcones.ICON_LOUPE_22);

        // Remplir le tableau des agents
        buttonDelAgent.setIcon(KakiIcones.ICON_DELETE);

		// Each column is built from the display group, a key, a header title and a width, and is
		// added in the order the columns should appear: last name, first name, element, label,
		// amount.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();

		ZEOTableModelColumn col = new ZEOTableModelColumn(eodAgents, "PAGE_NOM", "Nom", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodAgents, "PAGE_PRENOM", "Prénom", 90);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodAgents, "IDELT", "Elément", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodAgents, "L_ELEMENT", "Libellé", 175);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		// The amount column is right-aligned so figures line up by their last digit, unlike the
		// text columns, which are left-aligned.
		col = new ZEOTableModelColumn(eodAgents, "MT_ELEMENT", "Mt", 75);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);

		// The model needs the finished column list and the sorter needs the model, so these
		// constructions must keep this order.
		myTableModelAgents = new ZEOTableModel(eodAgents, myCols);
		myTableSorterAgents = new TableSorter(myTableModelAgents);

		myEOTableAgents = new ZEOTable(myTableSorterAgents);
		// The sorter receives the table's own header, which only exists once the table has been
		// built on top of the sorter, so this call has to come after the table's construction.
		myTableSorterAgents.setTableHeader(myEOTableAgents.getTableHeader());
		myEOTableAgents.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTableAgents.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Multiple-interval selection lets the user pick several separate agents at once, for
		// example with Ctrl-click or Shift-click ranges.
		myEOTableAgents.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);


		// The panel is emptied and given a new BorderLayout before the scroll pane is added, so
		// running this step again cannot leave an old table beside the new one.
		viewTableAgents.setBorder(BorderFactory.createEmptyBorder());
		viewTableAgents.removeAll();
		viewTableAgents.setLayout(new BorderLayout());
		// Placing the scroll pane in CENTER makes the table fill the whole panel and scroll once
		// there are more rows than the panel height shows.
		viewTableAgents.add(new JScrollPane(myEOTableAgents), BorderLayout.CENTER);
		
		
		
	}
    
    /**
     * Replaces the exercise choices with the entries of the given array, in order and with no "*"
     * entry. An empty array leaves the combo empty, and a null array throws NullPointerException
     * at count(). With a non-empty list, the first added entry becomes the selection.
     */
    public void setListeExercices(NSArray liste) {
    	popupAnnee.removeAllItems();
    	for (int i=0; i<liste.count(); i++) {
    		popupAnnee.addItem(liste.objectAtIndex(i));
    	}
    }
    
    /**
     * Rebuilds the management-code choices with "*" always at index 0, followed by the given codes
     * in order. For example, an array of two codes gives three entries with "*" selected. An empty
     * array leaves only "*", and a null array throws at count() after "*" has already been added.
     */
    public void setListeCodesGestion(NSArray codesGestion) {
    	popupCodesGestion.removeAllItems();
    	popupCodesGestion.addItem("*");    	
    	for (int i=0; i<codesGestion.count(); i++) {
    		popupCodesGestion.addItem(codesGestion.objectAtIndex(i));
    	}    	
    }


    
    /**
     * Same pattern as setListeCodesGestion: "*" first and selected, then the given entries in
     * their array order; a null array throws after "*" is added.
     */
    public void setListeConex(NSArray liste) {
    	popupConex.removeAllItems();
    	popupConex.addItem("*");    	
    	for (int i=0; i<liste.count(); i++) {
    		popupConex.addItem(liste.objectAtIndex(i));
    	}
    }

	/**
	 * Returns the table built in initGui; because the constructor always calls initGui, this is
	 * never null once construction has finished.
	 */
	public ZEOTable getMyEOTableAgents() {
		return myEOTableAgents;
	}

	/**
	 * Only the stored reference changes; the scroll pane added in initGui keeps showing the table
	 * it was given.
	 */
	public void setMyEOTableAgents(ZEOTable myEOTableAgents) {
		this.myEOTableAgents = myEOTableAgents;
	}

	public ZEOTableModel getMyTableModelAgents() {
		return myTableModelAgents;
	}

	/**
	 * Only the field changes; the sorter and the displayed table stay attached to the model
	 * created in initGui.
	 */
	public void setMyTableModelAgents(ZEOTableModel myTableModelAgents) {
		this.myTableModelAgents = myTableModelAgents;
	}

	/**
	 * Gives access to the private search button, for example to attach an action listener.
	 */
	public JButton getBtnRechercher() {
		return btnRechercher;
	}

	public void setBtnRechercher(JButton btnRechercher) {
		this.btnRechercher = btnRechercher;
	}

	public JButton getButtonCLose() {
		return buttonCLose;
	}

	/**
	 * Replacing the field does not put the new button in the layout; the button already placed,
	 * with its forwarding listener and icon, stays on screen.
	 */
	public void setButtonCLose(JButton buttonCLose) {
		this.buttonCLose = buttonCLose;
	}

	public JButton getButtonCap() {
		return buttonCap;
	}

	public void setButtonCap(JButton buttonCap) {
		this.buttonCap = buttonCap;
	}

	public JButton getButtonDelAffectation() {
		return buttonDelAffectation;
	}

	public void setButtonDelAffectation(JButton buttonDelAffectation) {
		this.buttonDelAffectation = buttonDelAffectation;
	}

	public JButton getButtonDelAgent() {
		return buttonDelAgent;
	}

	public void setButtonDelAgent(JButton buttonDelAgent) {
		this.buttonDelAgent = buttonDelAgent;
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

	public JButton getButtonGetAffectation() {
		return buttonGetAffectation;
	}

	public void setButtonGetAffectation(JButton buttonGetAffectation) {
		this.buttonGetAffectation = buttonGetAffectation;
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

	public JButton getButtonGetLImputation() {
		return buttonGetLImputation;
	}

	public void setButtonGetLImputation(JButton buttonGetLImputation) {
		this.buttonGetLImputation = buttonGetLImputation;
	}

	public JButton getButtonGetLbud() {
		return buttonGetLbud;
	}

	public void setButtonGetLbud(JButton buttonGetLbud) {
		this.buttonGetLbud = buttonGetLbud;
	}

	public JCheckBox getCheckChargesCap() {
		return checkChargesCap;
	}

	public void setCheckChargesCap(JCheckBox checkChargesCap) {
		this.checkChargesCap = checkChargesCap;
	}

	public JCheckBox getCheckChargesLbud() {
		return checkChargesLbud;
	}

	public void setCheckChargesLbud(JCheckBox checkChargesLbud) {
		this.checkChargesLbud = checkChargesLbud;
	}

	public JComboBox getPopupAnnee() {
		return popupAnnee;
	}

	/**
	 * Only the reference changes: after this call, setListeExercices fills the new combo, not the
	 * one placed in the filter panel.
	 */
	public void setPopupAnnee(JComboBox popupAnnee) {
		this.popupAnnee = popupAnnee;
	}

	public JComboBox getPopupCodesGestion() {
		return popupCodesGestion;
	}

	/**
	 * setListeCodesGestion operates on whatever combo this field holds, so after a replacement it
	 * no longer updates the one shown in the filter panel.
	 */
	public void setPopupCodesGestion(JComboBox popupCodesGestion) {
		this.popupCodesGestion = popupCodesGestion;
	}

	public JComboBox getPopupConex() {
		return popupConex;
	}

	/**
	 * setListeConex likewise works on the combo held here, not necessarily the one in the layout.
	 */
	public void setPopupConex(JComboBox popupConex) {
		this.popupConex = popupConex;
	}

	public JComboBox getPopupMois() {
		return popupMois;
	}

	public void setPopupMois(JComboBox popupMois) {
		this.popupMois = popupMois;
	}

	public JTextField getTfAffectation() {
		return tfAffectation;
	}

	public void setTfAffectation(JTextField tfAffectation) {
		this.tfAffectation = tfAffectation;
	}

	public JTextField getTfCodeElement() {
		return tfCodeElement;
	}

	public void setTfCodeElement(JTextField tfCodeElement) {
		this.tfCodeElement = tfCodeElement;
	}

	public JTextField getTfGrade() {
		return tfGrade;
	}

	public void setTfGrade(JTextField tfGrade) {
		this.tfGrade = tfGrade;
	}

	public JTextField getTfLibelleElement() {
		return tfLibelleElement;
	}

	public void setTfLibelleElement(JTextField tfLibelleElement) {
		this.tfLibelleElement = tfLibelleElement;
	}

	public JTextField getTfNom() {
		return tfNom;
	}

	public void setTfNom(JTextField tfNom) {
		this.tfNom = tfNom;
	}

	public JTextField getTfPrenom() {
		return tfPrenom;
	}

	public void setTfPrenom(JTextField tfPrenom) {
		this.tfPrenom = tfPrenom;
	}
	
	/**
	 * Returns the panel that holds the scroll pane and agent table built in initGui.
	 */
	public JPanel getViewTableAgents() {
		return viewTableAgents;
	}

	/**
	 * Swapping this reference neither moves the table into the new panel nor removes the old panel
	 * from the content pane layout.
	 */
	public void setViewTableAgents(JPanel viewTableAgents) {
		this.viewTableAgents = viewTableAgents;
	}

	public JCheckBox getCheckSuppression() {
		return checkSuppression;
	}

	/**
	 * The check box placed beside checkChargesLbud stays on screen after this call; only the
	 * stored reference changes.
	 */
	public void setCheckSuppression(JCheckBox checkSuppression) {
		this.checkSuppression = checkSuppression;
	}

	public JComboBox getPopupTypeElement() {
		return popupTypeElement;
	}

	/**
	 * initGui has already filled the original combo with "*", "Remun" and "Patr."; a replacement
	 * set here carries none of those entries.
	 */
	public void setPopupTypeElement(JComboBox popupTypeElement) {
		this.popupTypeElement = popupTypeElement;
	}

	
	
	
	
}
