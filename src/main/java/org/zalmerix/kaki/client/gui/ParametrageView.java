/*
 * Builds a Swing settings dialog with an exercise selector at the top, a budget section, an
 * accounting section and two icon buttons at the bottom. The constructor first calls
 * initComponents, which creates every widget, wires a few local listeners and lays everything out
 * with GroupLayout. It then calls initGui, which puts icons on the buttons and relies on the
 * widgets already existing. Apart from the exercise list, which setListeExercices fills from an
 * NSArray, the dialog loads no data itself; the getters hand the live widgets to other code, which
 * reads and writes their values and adds its own listeners. A main method opens the dialog on its
 * own.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.foundation.NSArray;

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

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The owner frame and modal flag passed to the constructor go straight to JDialog, so they decide
 * whether showing the dialog blocks its caller.
 */
public class ParametrageView extends JDialog {

	private static final long serialVersionUID = -2814130050143248790L;
	
	/**
	 * The protected widgets are reachable directly by subclasses and same-package classes as well
	 * as through the getters; the private ones only through a getter where one exists.
	 */
	protected JButton btnGetContrepartieReimputation;
	protected JButton btnGetContrepartieReversement;
	protected JButton btnSelectTypeCredit;
	private JButton buttonAnnuler;
	protected JButton buttonGetComptePaiement;
	protected JButton buttonGetFournisseur;
	protected JButton buttonGetImputation;
	protected JButton buttonGetModePaiement;
	/**
	 * buttonGroup1 ties the OUI and NON radio buttons together, so selecting one clears the other.
	 */
	private ButtonGroup buttonGroup1;
	private ButtonGroup buttonGroup2;
	private ButtonGroup buttonGroup3;
	private JButton buttonValider;
	private JCheckBox checkBudgetAuto;
	private JCheckBox checkCharges;
	private JCheckBox checkCleanBordereau;
	private JRadioButton checkTiersUbFalse;
	private JRadioButton checkTiersUbTrue;
	protected JComboBox exercices;
	private JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel12;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JSeparator jSeparator2;
	private JSeparator jSeparator4;
	protected JTextField tfCodeFournisseur;
	protected JTextField tfCodeMarche;
	protected JTextField tfComptePaiement;
	protected JTextField tfContreparteReimputation;
	protected JTextField tfContrepartieReversements;
	protected JTextField tfDefaultImputation;
	protected JTextField tfLibelleFournisseur;
	protected JTextField tfLibelleModePaiement;
	protected JTextField tfTypeCredit;
	
	/** Creates new form ParametrageView */
	public ParametrageView(Frame parent, boolean modal) {
		// With modal true, setVisible(true) on this dialog does not return until the dialog is
		// hidden or disposed.
		super(parent, modal);
		// initGui must come after initComponents because it calls setIcon on buttons that
		// initComponents creates; in the other order each of those calls would hit a null field.
		initComponents();
		initGui();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		buttonGroup1 = new ButtonGroup();
		buttonGroup2 = new ButtonGroup();
		buttonGroup3 = new ButtonGroup();
		buttonValider = new JButton();
		buttonAnnuler = new JButton();
		exercices = new JComboBox<>();
		jLabel15 = new JLabel();		jPanel1 = new JPanel();
		jLabel9 = new JLabel();
		btnGetContrepartieReimputation = new JButton();
		tfComptePaiement = new JTextField();
		jLabel3 = new JLabel();
		jLabel10 = new JLabel();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		checkTiersUbFalse = new JRadioButton();
		buttonGetComptePaiement = new JButton();
		checkTiersUbTrue = new JRadioButton();
		buttonGetImputation = new JButton();
		tfDefaultImputation = new JTextField();
		btnGetContrepartieReversement = new JButton();
		tfContrepartieReversements = new JTextField();
		tfContreparteReimputation = new JTextField();
		jLabel14 = new JLabel();
		jSeparator4 = new JSeparator();		jPanel2 = new JPanel();
		jLabel12 = new JLabel();
		tfLibelleFournisseur = new JTextField();
		jLabel4 = new JLabel();
		tfLibelleModePaiement = new JTextField();
		buttonGetFournisseur = new JButton();
		tfCodeMarche = new JTextField();
		jLabel6 = new JLabel();
		tfCodeFournisseur = new JTextField();
		buttonGetModePaiement = new JButton();
		jLabel7 = new JLabel();
		jSeparator2 = new JSeparator();		checkBudgetAuto = new JCheckBox();
		checkCharges = new JCheckBox();
		checkCleanBordereau = new JCheckBox();
		jLabel5 = new JLabel();
		tfTypeCredit = new JTextField();
		btnSelectTypeCredit = new JButton();

		// Closing the window disposes the dialog rather than just hiding it; main adds its own
		// windowClosing listener on top of this so the whole program stops.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		buttonAnnuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonAnnulerActionPerformed(evt);
			}
		});

		// These four strings show until setListeExercices runs, which empties the model before
		// adding the real entries.
		exercices.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		jLabel15.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
		jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel15.setText("Exercice :");

		jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel9.setText("Contrepartie Reversements :");

		// Not editable by the user, so the text of this field, like the three other accounting
		// fields set the same way below, changes only through code using the getter.
		tfComptePaiement.setEditable(false);
		tfComptePaiement.setToolTipText("Code Element");

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Compte de classe 5 (Paiement) :");

		jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel10.setText("Contrepartie Ré-imputation :");

		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Compte d'imputation par défaut  : ");

		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("Compte de tiers à à la composante : ");

		// Both radio buttons join buttonGroup1 and become exclusive; nothing here selects either
		// one, so both start unselected until code sets one.
		buttonGroup1.add(checkTiersUbFalse);
		checkTiersUbFalse.setText("NON");

		buttonGroup1.add(checkTiersUbTrue);
		checkTiersUbTrue.setText("OUI");
		// Only the OUI button gets a local listener; NON has none in this class.
		checkTiersUbTrue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				checkTiersUbTrueActionPerformed(evt);
			}
		});

		tfDefaultImputation.setEditable(false);
		tfDefaultImputation.setToolTipText("Code Element");

		tfContrepartieReversements.setEditable(false);
		tfContrepartieReversements.setToolTipText("Code Element");

		tfContreparteReimputation.setEditable(false);
		tfContreparteReimputation.setToolTipText("Code Element");

		jLabel14.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
		jLabel14.setForeground(Color.BLUE);
		jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel14.setText("COMPTABILITE");

		// Horizontal layout of the accounting panel: a full-width title and separator, a row with
		// the tiers label fixed at 228 pixels followed by OUI and NON, then a three-column grid of
		// right-aligned labels, text fields and selection buttons. The label column's group is
		// created non-resizable, so it keeps the width of its widest label, while each field
		// starts at 400 and absorbs any extra width up to Short.MAX_VALUE.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel1Layout.createSequentialGroup()
					.add(jLabel14, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
					.addContainerGap())
				.add(jPanel1Layout.createSequentialGroup()
					.addContainerGap()
					.add(jLabel2, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(checkTiersUbTrue)
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(checkTiersUbFalse)
					.addContainerGap(356, Short.MAX_VALUE))
				.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
					.addContainerGap()
					.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
						.add(GroupLayout.TRAILING, jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, jLabel1, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
						.add(tfContreparteReimputation, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
						.add(tfComptePaiement, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
						.add(tfContrepartieReversements, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
						.add(tfDefaultImputation, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
						.add(buttonGetImputation)
						.add(btnGetContrepartieReversement)
						.add(buttonGetComptePaiement)
						.add(btnGetContrepartieReimputation))
					.addContainerGap())
				.add(jSeparator4, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
			);
		// Vertically the field rows and the button column sit side by side in one trailing-aligned
		// group. Fields are spaced 10, 8 and 5 pixels apart and the 22-pixel buttons by one
		// default gap, then 8 and 3, which keeps each button roughly level with its field. The
		// OUI/NON row comes 12 pixels below.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel1Layout.createSequentialGroup()
					.addContainerGap(11, Short.MAX_VALUE)
					.add(jLabel14)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jSeparator4, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
						.add(jPanel1Layout.createSequentialGroup()
							.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(jLabel1)
								.add(tfDefaultImputation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.add(10, 10, 10)
							.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfComptePaiement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel3))
							.add(8, 8, 8)
							.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfContrepartieReversements, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel9))
							.add(5, 5, 5)
							.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfContreparteReimputation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel10, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)))
						.add(jPanel1Layout.createSequentialGroup()
							.add(buttonGetImputation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(buttonGetComptePaiement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.add(8, 8, 8)
							.add(btnGetContrepartieReversement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.add(3, 3, 3)
							.add(btnGetContrepartieReimputation, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
					.add(12, 12, 12)
					.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
						.add(jLabel2)
						.add(checkTiersUbTrue)
						.add(checkTiersUbFalse))
				)
			);

		jLabel12.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
		jLabel12.setForeground(new Color(0, 51, 255));
		jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel12.setText("BUDGET");

		tfLibelleFournisseur.setEditable(false);
		tfLibelleFournisseur.setToolTipText("Code Element");

		jLabel4.setText("Fournisseur Paye :");

		tfLibelleModePaiement.setEditable(false);
		tfLibelleModePaiement.setToolTipText("Code Element");

		// tfCodeMarche and tfCodeFournisseur are left editable, unlike the other text fields, and
		// their text is centred.
		tfCodeMarche.setHorizontalAlignment(SwingConstants.CENTER);
		tfCodeMarche.setToolTipText("Code Element");

		jLabel6.setText("Code Marché :");

		tfCodeFournisseur.setHorizontalAlignment(SwingConstants.CENTER);
		tfCodeFournisseur.setToolTipText("Code Element");

		jLabel7.setText("Mode paiement Liquidations : ");

		checkBudgetAuto.setText("Déduction automatique des infos bugétaires :");
		checkBudgetAuto.setHorizontalTextPosition(SwingConstants.LEFT);

		checkCharges.setText("Autoriser la modification des % de charges :");
		checkCharges.setHorizontalTextPosition(SwingConstants.LEFT);
		// checkCharges and checkCleanBordereau get local listeners here; checkBudgetAuto gets
		// none.
		checkCharges.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				checkChargesActionPerformed(evt);
			}
		});

		checkCleanBordereau.setText("Supprimer les lignes à 0 du bordereau liquidatif");
		checkCleanBordereau.setHorizontalTextPosition(SwingConstants.LEFT);
		checkCleanBordereau.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				checkCleanBordereauActionPerformed(evt);
			}
		});

		jLabel5.setText("Type de credit par défaut");

		tfTypeCredit.setEditable(false);
		tfTypeCredit.setToolTipText("Code Element");

		// Horizontal layout of the budget panel. The two check boxes share the first row at 297
		// pixels each with an 18-pixel gap, and checkCharges sits alone at 311. tfCodeMarche
		// shares a non-resizable column with the 66-pixel tfCodeFournisseur and so takes the same
		// width. tfLibelleModePaiement's 483 equals 66 + 6 + 411, so it spans under both the code
		// and the name field. jLabel5 is fixed at 148, matching jLabel7's preferred width, so the
		// credit-type row lines up with the labels above.
		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel2Layout.createSequentialGroup()
					.addContainerGap()
					.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
						.add(jPanel2Layout.createSequentialGroup()
							.add(checkBudgetAuto, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE)
							.add(18, 18, 18)
							.add(checkCleanBordereau, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE)
							.addContainerGap(72, Short.MAX_VALUE))
						.add(checkCharges, GroupLayout.PREFERRED_SIZE, 311, GroupLayout.PREFERRED_SIZE)
						.add(GroupLayout.TRAILING, jLabel12, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, jSeparator2, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
							.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING, false)
								.add(jLabel7, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
								.add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.RELATED)
							.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
								.add(jPanel2Layout.createSequentialGroup()
									.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
										.add(tfCodeMarche)
										.add(tfCodeFournisseur, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
									.add(6, 6, 6)
									.add(tfLibelleFournisseur, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE))
								.add(tfLibelleModePaiement, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE))
							.addPreferredGap(LayoutStyle.RELATED)
							.add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
								.add(buttonGetFournisseur)
								.add(buttonGetModePaiement))
							.addContainerGap())
						.add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
							.add(jLabel5, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(tfTypeCredit, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(btnSelectTypeCredit)
							.addContainerGap())))
			);
		// Vertically the title is fixed at 15 pixels and the separator at 10, and the three
		// supplier rows are spaced 3 and 4 apart. A stretchable gap between buttonGetFournisseur
		// and buttonGetModePaiement lets the pair span all three rows: the first lines up with the
		// supplier row and the second with the payment-mode row. The credit-type row, the two
		// check boxes and then checkCharges follow.
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
				.add(jPanel2Layout.createSequentialGroup()
					.addContainerGap()
					.add(jLabel12, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jSeparator2, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING, false)
						.add(jPanel2Layout.createSequentialGroup()
							.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfLibelleFournisseur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(tfCodeFournisseur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel4))
							.add(3, 3, 3)
							.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(jLabel6)
								.add(tfCodeMarche, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
							.add(4, 4, 4)
							.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(jLabel7)
								.add(tfLibelleModePaiement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.add(jPanel2Layout.createSequentialGroup()
							.add(buttonGetFournisseur, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.add(buttonGetModePaiement, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
					.add(8, 8, 8)
					.add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING, false)
						.add(jPanel2Layout.createSequentialGroup()
							.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfTypeCredit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel5))
							.add(2, 2, 2))
						.add(btnSelectTypeCredit, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
						.add(checkBudgetAuto)
						.add(checkCleanBordereau))
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(checkCharges)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		// In the content pane, the exercise row is fixed at 93 + 137 + 470 = 700 pixels plus
		// container gaps. Below it both panels stretch to the dialog width, and the 42-pixel
		// Annuler and 43-pixel Valider buttons are pushed right by the TRAILING alignment.
		// Vertically the budget panel comes before the accounting panel, the reverse of their
		// creation order.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
							.add(jLabel15, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(exercices, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
							.add(470, 470, 470))
						.add(layout.createSequentialGroup()
							.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(GroupLayout.TRAILING, layout.createSequentialGroup()
									.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(buttonValider, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)))
							.addContainerGap())))
				);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(jLabel15)
						.add(exercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(buttonValider, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
						.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		// Centres a 730 x 522 window on the screen: on 1920 x 1080, x = (1920 - 730) / 2 = 595 and
		// y = (1080 - 522) / 2 = 279. Integer division drops a leftover odd pixel, and a screen
		// narrower than 730 gives a negative x, putting the left edge off screen.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-730)/2, (screenSize.height-522)/2, 730, 522);
	}

	/**
	 * Reached through the listener that initComponents registers on buttonAnnuler; it runs
	 * alongside any listener other code adds to that button.
	 */
	private void buttonAnnulerActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	/**
	 * Reached through the listener on checkTiersUbTrue, on each click of OUI.
	 */
	private void checkTiersUbTrueActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	/**
	 * Reached through the listener on checkCleanBordereau, on each toggle of that box.
	 */
	private void checkCleanBordereauActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	/**
	 * Reached through the listener on checkCharges, on each toggle of that box.
	 */
	private void checkChargesActionPerformed(ActionEvent evt) {
		// TODO add your handling code here:
	}

	/**
	* @param args the command line arguments
	*/
	public static void main(String args[]) {
		// invokeLater builds and shows the dialog on the event dispatch thread, where Swing
		// components are meant to be created and used.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The owner is a new JFrame that is never shown; since modal is true, setVisible
				// below blocks inside this Runnable until the dialog closes.
				ParametrageView dialog = new ParametrageView(new JFrame(), true);
				dialog.addWindowListener(new WindowAdapter() {
					// Ends the JVM as soon as the user closes the window, so the program stops
					// even though the unseen owner frame is never disposed.
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}


	/**
	 * Gives each button its icon from KakiIcones; initComponents sets no text on any of these
	 * buttons, so the icon is all they show.
	 */
	private void initGui() {

		buttonValider.setIcon(KakiIcones.ICON_VALID);
		buttonAnnuler.setIcon(KakiIcones.ICON_CLOSE);
		buttonGetImputation.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetComptePaiement.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetFournisseur.setIcon(KakiIcones.ICON_SELECT_16);
		btnSelectTypeCredit.setIcon(KakiIcones.ICON_SELECT_16);
		btnGetContrepartieReimputation.setIcon(KakiIcones.ICON_SELECT_16);
		btnGetContrepartieReversement.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetModePaiement.setIcon(KakiIcones.ICON_SELECT_16);

	}



	/**
	 * 
	 * @param liste Liste des exercices kaki
	 */
	public void setListeExercices(NSArray liste)	{
		// Emptying the combo first makes repeated calls replace the list rather than add to it; an
		// empty NSArray leaves the combo empty, and a null one throws NullPointerException at
		// count().
		exercices.removeAllItems();
		for (int i=0;i<liste.count();i++)	{
			// Items are added in NSArray order and shown through each object's toString; in an
			// empty DefaultComboBoxModel the first item added becomes the selection.
			exercices.addItem(liste.objectAtIndex(i));
		}
	}
	/**
	 * The getters return the live widgets, so a caller can attach listeners or change values and
	 * the change appears in the dialog at once.
	 */
	public JButton getButtonGetComptePaiement() {
		return buttonGetComptePaiement;
	}

	/**
	 * Each setter reassigns only the field: the widget that initComponents placed in the layout
	 * stays on screen, while later getter calls return the new object.
	 */
	public void setButtonGetComptePaiement(JButton buttonGetComptePaiement) {
		this.buttonGetComptePaiement = buttonGetComptePaiement;
	}

	public JButton getButtonGetFournisseur() {
		return buttonGetFournisseur;
	}

	public void setButtonGetFournisseur(JButton buttonGetFournisseur) {
		this.buttonGetFournisseur = buttonGetFournisseur;
	}

	public JButton getButtonGetImputation() {
		return buttonGetImputation;
	}

	public void setButtonGetImputation(JButton buttonGetImputation) {
		this.buttonGetImputation = buttonGetImputation;
	}

	public JTextField getTfLibelleModePaiement() {
		return tfLibelleModePaiement;
	}

	public JButton getButtonGetModePaiement() {
		return buttonGetModePaiement;
	}

	public void setButtonGetModePaiement(JButton buttonGetModePaiement) {
		this.buttonGetModePaiement = buttonGetModePaiement;
	}


	public void setTfLibelleModePaiement(JTextField tfLibelleModePaiement) {
		this.tfLibelleModePaiement = tfLibelleModePaiement;
	}

	/**
	 * NON and OUI both belong to buttonGroup1, so selecting either one through these getters
	 * clears the other.
	 */
	public JRadioButton getCheckTiersUbFalse() {
		return checkTiersUbFalse;
	}

	public void setCheckTiersUbFalse(JRadioButton checkTiersUbFalse) {
		this.checkTiersUbFalse = checkTiersUbFalse;
	}

	public JRadioButton getCheckTiersUbTrue() {
		return checkTiersUbTrue;
	}

	public void setCheckTiersUbTrue(JRadioButton checkTiersUbTrue) {
		this.checkTiersUbTrue = checkTiersUbTrue;
	}

	/**
	 * This field is editable, so its text may come from the user as well as from code.
	 */
	public JTextField getTfCodeFournisseur() {
		return tfCodeFournisseur;
	}

	public void setTfCodeFournisseur(JTextField tfCodeFournisseur) {
		this.tfCodeFournisseur = tfCodeFournisseur;
	}

	public JTextField getTfCodeMarche() {
		return tfCodeMarche;
	}

	public void setTfCodeMarche(JTextField tfCodeMarche) {
		this.tfCodeMarche = tfCodeMarche;
	}

	/**
	 * The payment account field is read-only to the user, so its value is whatever code last wrote
	 * into it.
	 */
	public JTextField getTfComptePaiement() {
		return tfComptePaiement;
	}

	public void setTfComptePaiement(JTextField tfComptePaiement) {
		this.tfComptePaiement = tfComptePaiement;
	}

	public JTextField getTfDefaultImputation() {
		return tfDefaultImputation;
	}

	public void setTfDefaultImputation(JTextField tfDefaultImputation) {
		this.tfDefaultImputation = tfDefaultImputation;
	}

	public JTextField getTfLibelleFournisseur() {
		return tfLibelleFournisseur;
	}

	public void setTfLibelleFournisseur(JTextField tfLibelleFournisseur) {
		this.tfLibelleFournisseur = tfLibelleFournisseur;
	}



	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}

	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}

	/**
	 * The combo's items are the objects added by setListeExercices, not strings, so
	 * getSelectedItem returns one of those NSArray elements.
	 */
	public JComboBox getExercices() {
		return exercices;
	}

	public void setExercices(JComboBox exercices) {
		this.exercices = exercices;
	}



	/**
	 * The view attaches no listener to Valider, so clicking it does only what listeners added
	 * through this getter do.
	 */
	public JButton getButtonValider() {
		return buttonValider;
	}

	public JButton getBtnGetContrepartieReimputation() {
		return btnGetContrepartieReimputation;
	}

	public void setBtnGetContrepartieReimputation(
			JButton btnGetContrepartieReimputation) {
		this.btnGetContrepartieReimputation = btnGetContrepartieReimputation;
	}

	public JButton getBtnGetContrepartieReversement() {
		return btnGetContrepartieReversement;
	}

	public void setBtnGetContrepartieReversement(
			JButton btnGetContrepartieReversement) {
		this.btnGetContrepartieReversement = btnGetContrepartieReversement;
	}

	public JTextField getTfContreparteReimputation() {
		return tfContreparteReimputation;
	}

	public void setTfContreparteReimputation(JTextField tfContreparteReimputation) {
		this.tfContreparteReimputation = tfContreparteReimputation;
	}

	public JTextField getTfContrepartieReversements() {
		return tfContrepartieReversements;
	}

	public void setTfContrepartieReversements(JTextField tfContrepartieReversements) {
		this.tfContrepartieReversements = tfContrepartieReversements;
	}

	public void setButtonValider(JButton buttonValider) {
		this.buttonValider = buttonValider;
	}

	public JCheckBox getCheckBudgetAuto() {
		return checkBudgetAuto;
	}

	public void setCheckBudgetAuto(JCheckBox checkBudgetAuto) {
		this.checkBudgetAuto = checkBudgetAuto;
	}

	/**
	 * checkCharges already carries the listener that calls checkChargesActionPerformed; a listener
	 * added through this getter runs in addition to it.
	 */
	public JCheckBox getCheckCharges() {
		return checkCharges;
	}

	public void setCheckCharges(JCheckBox checkCharges) {
		this.checkCharges = checkCharges;
	}

	/**
	 * As with checkCharges, this box already calls checkCleanBordereauActionPerformed, and further
	 * listeners run alongside it.
	 */
	public JCheckBox getCheckCleanBordereau() {
		return checkCleanBordereau;
	}

	public void setCheckCleanBordereau(JCheckBox checkCleanBordereau) {
		this.checkCleanBordereau = checkCleanBordereau;
	}

	public JButton getBtnSelectTypeCredit() {
		return btnSelectTypeCredit;
	}

	public void setBtnSelectTypeCredit(JButton btnSelectTypeCredit) {
		this.btnSelectTypeCredit = btnSelectTypeCredit;
	}

	/**
	 * tfTypeCredit is read-only to the user, so its text changes only through code.
	 */
	public JTextField getTfTypeCredit() {
		return tfTypeCredit;
	}

	/**
	 * Like the other setters, this reassigns the field but leaves the text field already in the
	 * budget panel's layout on screen.
	 */
	public void setTfTypeCredit(JTextField tfTypeCredit) {
		this.tfTypeCredit = tfTypeCredit;
	}


}
