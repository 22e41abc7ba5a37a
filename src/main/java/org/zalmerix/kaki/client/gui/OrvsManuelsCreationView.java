/*
 * Builds a Swing panel for searching expenses and acting on one of them: a block of filter fields,
 * a read-only budget-line field with two icon buttons, and a sortable table bound to the expense
 * display group passed to the constructor. The constructor stores that display group, creates and
 * lays out every widget in initComponents, and only then runs initGui, which sets the icons and
 * builds the table over the display group. The panel attaches no handlers of its own to its
 * buttons or filter fields. Callers reach them through the getters, fill the exercise combo with
 * setListeExercices and pick an entry with setSelectedExercice.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class OrvsManuelsCreationView extends JPanel {

	private static final long serialVersionUID = 4324011161081185269L;

	/**
	 * Supplies the rows of the table; every column built in initGui reads from this same object,
	 * which is the reference the caller passed in.
	 */
	protected EODisplayGroup eodDepense;
	/**
	 * Null until initGui runs; it is then shown inside viewTableDepenses through a scroll pane.
	 */
	protected ZEOTable		myEOTableDepense;
	
	/**
	 * The three objects form a chain: the model reads the display group through the columns, the
	 * sorter wraps the model, and the table displays the sorter.
	 */
	protected ZEOTableModel			myTableModelDepense;
	protected TableSorter			myTableSorterDepense;


	private JButton buttonDelLbud;
	private JButton buttonFind;
	private JButton buttonGetLbud;
	private JButton buttonReverser;
	private JLabel jLabel12;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JTextField jTextField1;
	private JTextField jTextField2;
	/**
	 * Protected so subclasses can use it; until setListeExercices runs it holds the four
	 * placeholder strings set in initComponents.
	 */
	protected JComboBox listeExcercices;
	private JTextField tfFiltreBordereau;
	private JTextField tfFiltreCompte;
	private JTextField tfFiltreEngagement;
	private JTextField tfFiltreLibelleFacture;
	private JTextField tfFiltreMandat;
	/**
	 * Set to non-editable, disabled and unfocusable, so the user cannot type in it; its text can
	 * only be changed by code through getTfLigneBudgetaire.
	 */
	private JTextField tfLigneBudgetaire;
	/**
	 * Shows a count of expenses and starts as "0 Dépenses"; nothing in this class changes its
	 * text.
	 */
	private JLabel tfNbDepenses;
	/**
	 * The layout positions only this holder panel; initGui puts the table's scroll pane inside it.
	 */
	private JPanel viewTableDepenses;

	/**
	 * Creates new form OrvsManuelsCreationView
	 * @param dgDepenses display group of the expenses shown in the table
	 */
	public OrvsManuelsCreationView(EODisplayGroup dgDepenses) {
		// Must be assigned before the two init calls, because initGui builds every table column
		// from it.
		eodDepense = dgDepenses;
		// initComponents has to come first: initGui sets icons on buttons and fills
		// viewTableDepenses, and those fields stay null until initComponents creates them.
		initComponents();
		initGui();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {

		// Every widget is created before any property or layout call, so the GroupLayout below can
		// refer to all of them.
		buttonFind = new JButton();
		jLabel3 = new JLabel();
		tfFiltreBordereau = new JTextField();
		jTextField2 = new JTextField();
		jLabel7 = new JLabel();
		listeExcercices = new JComboBox();
		tfLigneBudgetaire = new JTextField();
		tfFiltreLibelleFacture = new JTextField();
		jLabel4 = new JLabel();
		tfFiltreEngagement = new JTextField();
		jLabel8 = new JLabel();
		jLabel12 = new JLabel();
		buttonDelLbud = new JButton();
		tfFiltreMandat = new JTextField();
		jLabel5 = new JLabel();
		tfFiltreCompte = new JTextField();
		buttonGetLbud = new JButton();
		jLabel6 = new JLabel();
		viewTableDepenses = new JPanel();
		buttonReverser = new JButton();
		jTextField1 = new JTextField();
		tfNbDepenses = new JLabel();

		buttonFind.setText("Lancer la recherche");
		buttonFind.setToolTipText("Recherche des agents suivant les critères de sélection");

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Compte :");

		tfFiltreBordereau.setHorizontalAlignment(SwingConstants.CENTER);

		// jTextField2 and jTextField1 are non-editable coloured headings for the two blocks; their
		// action listeners forward to empty methods.
		jTextField2.setBackground(new Color(204, 204, 255));
		jTextField2.setEditable(false);
		jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField2.setText("Filtres de recherche");
		jTextField2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField2ActionPerformed(evt);
			}
		});

		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("No Engagement :");

		// Placeholder entries; setListeExercices replaces all of them.
		listeExcercices.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		listeExcercices.setToolTipText("Budget");
		listeExcercices.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				listeExcercicesActionPerformed(evt);
			}
		});

		tfLigneBudgetaire.setEditable(false);
		tfLigneBudgetaire.setHorizontalAlignment(SwingConstants.CENTER);
		tfLigneBudgetaire.setEnabled(false);
		tfLigneBudgetaire.setFocusable(false);

		tfFiltreLibelleFacture.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("Bordereau :");

		tfFiltreEngagement.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel8.setText("Ligne Budgétaire :");

		jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel12.setText("Exercice :");

		// buttonDelLbud and buttonGetLbud get no text, only the icons set in initGui, and the
		// layout sizes them at 23 pixels both ways.
		buttonDelLbud.setToolTipText("Recherche des pièces mandats");

		tfFiltreMandat.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("Mandat :");

		tfFiltreCompte.setHorizontalAlignment(SwingConstants.CENTER);

		buttonGetLbud.setToolTipText("Recherche des pièces mandats");

		jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel6.setText("Libellé Facture :");

		viewTableDepenses.setLayout(new BorderLayout());

		buttonReverser.setToolTipText("Reverser une somme sur la dépense sélectionnée");

		jTextField1.setBackground(new Color(204, 204, 255));
		jTextField1.setEditable(false);
		jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField1.setText("Dépenses");
		jTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField1ActionPerformed(evt);
			}
		});

		tfNbDepenses.setFont(new Font("Tahoma", Font.PLAIN, 14));
		tfNbDepenses.setForeground(new Color(51, 51, 255));
		tfNbDepenses.setText("0 Dépenses");

		// The layout stacks two independent parallel groups in the same panel. One holds the
		// filter block anchored at the top, with the count label pushed to the bottom. The other
		// holds the expense heading, the table and buttonReverser, starting lower down.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally, the filters form label and field column pairs with fixed preferred widths.
		// The gaps that may grow up to Short.MAX_VALUE (217, 346 and 515 at minimum) absorb extra
		// width, so buttonFind stays at the right end of the first filter row.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout
						.createSequentialGroup()
						.addContainerGap()
						.add(layout
								.createParallelGroup(GroupLayout.LEADING)
								.add(jTextField2, GroupLayout.DEFAULT_SIZE, 890, Short.MAX_VALUE)
								.add(layout
										.createSequentialGroup()
										.add(layout
												.createParallelGroup(GroupLayout.TRAILING, false)
												.add(
														GroupLayout.LEADING,
														jLabel8,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE).add(jLabel4,
														GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.add(jLabel12, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(layout
												.createParallelGroup(GroupLayout.LEADING)
												.add(layout
														.createSequentialGroup()
														.add(layout
																.createParallelGroup(GroupLayout.LEADING, false)
																.add(
																		layout.createSequentialGroup()
																				.add(listeExcercices, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED).add(jLabel3,
																						GroupLayout.PREFERRED_SIZE, 63,
																						GroupLayout.PREFERRED_SIZE))
																.add(
																		layout.createSequentialGroup()
																				.add(tfFiltreBordereau, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED).add(jLabel5,
																						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
														.addPreferredGap(LayoutStyle.RELATED)
														.add(
																layout.createParallelGroup(GroupLayout.LEADING, false).add(
																		layout.createSequentialGroup()
																				.add(tfFiltreCompte, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
																				.add(18, 18, 18).add(jLabel7, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
																.add(layout.createSequentialGroup().add(tfFiltreMandat, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jLabel6,
																				GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)))
														.addPreferredGap(LayoutStyle.UNRELATED)
														.add(
																layout.createParallelGroup(GroupLayout.LEADING).add(
																		layout.createSequentialGroup().add(tfFiltreEngagement, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED, 217, Short.MAX_VALUE).add(buttonFind,
																						GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))
																.add(
																		layout.createSequentialGroup().add(tfFiltreLibelleFacture, GroupLayout.PREFERRED_SIZE, 98,
																				GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, 346, Short.MAX_VALUE))))
												.add(
														layout
																.createSequentialGroup()
																.add(tfLigneBudgetaire, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED, 515, Short.MAX_VALUE))))
								.add(tfNbDepenses, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE)).addContainerGap())
				.add(
						layout.createParallelGroup(GroupLayout.LEADING).add(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												layout
														.createParallelGroup(GroupLayout.LEADING)
														.add(jTextField1, GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE)
														.add(
																2,
																layout.createSequentialGroup().add(9, 9, 9).add(viewTableDepenses, GroupLayout.DEFAULT_SIZE, 842, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.RELATED).add(buttonReverser, GroupLayout.PREFERRED_SIZE, 23,
																				GroupLayout.PREFERRED_SIZE))).addContainerGap())));

		// Vertically, the filter group stacks its heading, two baseline-aligned filter rows and
		// the budget-line row, then a gap of at least 433 that grows with the panel, then
		// tfNbDepenses. The table group starts after a fixed 122-pixel gap and ends 44 pixels
		// above the bottom, which leaves room for the count label. Neither group knows about the
		// other, so if the filter rows grow taller than 122 pixels the two blocks overlap.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout
						.createSequentialGroup()
						.add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(
								layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel12).add(listeExcercices, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel7).add(tfFiltreEngagement,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel3).add(tfFiltreCompte,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(buttonFind))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(
								layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(tfFiltreBordereau, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel5).add(tfFiltreMandat, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jLabel6).add(tfFiltreLibelleFacture,
										GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(
								layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel8).add(tfLigneBudgetaire, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 23,
										GroupLayout.PREFERRED_SIZE).add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED, 433, Short.MAX_VALUE).add(tfNbDepenses, GroupLayout.PREFERRED_SIZE, 23,
								GroupLayout.PREFERRED_SIZE).addContainerGap()).add(
				layout.createParallelGroup(GroupLayout.LEADING).add(
						layout
								.createSequentialGroup()
								.add(122, 122, 122)
								.add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(
										layout.createParallelGroup(GroupLayout.LEADING).add(buttonReverser, GroupLayout.PREFERRED_SIZE, 23,
												GroupLayout.PREFERRED_SIZE).add(viewTableDepenses, GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)).add(44, 44, 44))));
	}

	/**
	 * The listeners wired in initComponents forward to these empty handlers, so within this class
	 * events from the headings and the exercise combo have no effect.
	 */
	private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void listeExcercicesActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Replaces the combo contents with the array's elements in index order. An empty array leaves
	 * the combo empty, and a null array throws on count(). Adding the first item to an empty
	 * JComboBox selects it and fires an action event, which reaches listeExcercicesActionPerformed
	 * and any listener a caller has added.
	 */
	public void setListeExercices(NSArray exercices) { 
		listeExcercices.removeAllItems();
		for(int i=0; i<exercices.count(); i++)
			listeExcercices.addItem(exercices.objectAtIndex(i));
	}
	
	/**
	 * The combo is not editable, so an object that is not among the items (matched with equals)
	 * leaves the current selection unchanged. The argument should therefore be one of the objects
	 * given to setListeExercices.
	 */
	public void setSelectedExercice(Object exercice) {
		listeExcercices.setSelectedItem(exercice);
	}
	
	
    /**
     * Depends on initComponents having already created the buttons and viewTableDepenses.
     */
    private void initGui() {

  	  buttonGetLbud.setIcon(KakiIcones.ICON_SELECT_16);
  	  buttonDelLbud.setIcon(KakiIcones.ICON_DELETE);

  	  buttonFind.setIcon(KakiIcones.ICON_LOUPE_22);       
  	  buttonReverser.setIcon(KakiIcones.ICON_DOSSIER_22);
    	
  // Each column below ties eodDepense to a key, a heading and an integer, then sets an alignment:
  // amounts to the right, the date and imputation centred, and text columns to the left. There are
  // thirteen columns in all.
  Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
  ZEOTableModelColumn col = null;

  col = new ZEOTableModelColumn(eodDepense, "LIBELLE", "No Dépense",125);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "DATE_SAISIE", "Date",74);
  col.setAlignment(SwingConstants.CENTER);
  myCols.add(col);
  
  col = new ZEOTableModelColumn(eodDepense, "MONTANT", "Montant",75);
  col.setAlignment(SwingConstants.RIGHT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "MONTANT_REVERSE", "Reversé",75);
  col.setAlignment(SwingConstants.RIGHT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "MONTANT_RESTE", "Reste",75);
  col.setAlignment(SwingConstants.RIGHT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "IMPUTATION", "Imputation",65);
  col.setAlignment(SwingConstants.CENTER);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "UB", "UB",50);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "CR", "CR",75);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "SOUS_CR", "SOUS CR",75);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "LOLF_CODE", "LOLF",75);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "CAN_CODE", "CANAL",75);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "CONVENTION", "CONV",75);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  col = new ZEOTableModelColumn(eodDepense, "UTILISATEUR", "Utilisateur",100);
  col.setAlignment(SwingConstants.LEFT);
  myCols.add(col);

  
  // The table reaches the display group only through the sorter, which wraps the model built from
  // the column vector.
  myTableModelDepense = new ZEOTableModel(eodDepense, myCols);
  myTableSorterDepense = new TableSorter(myTableModelDepense);
  myEOTableDepense = new ZEOTable(myTableSorterDepense);
  // The header belongs to the table, so the sorter can only be given it after the table exists.
  myTableSorterDepense.setTableHeader(myEOTableDepense.getTableHeader());
  myEOTableDepense.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
  myEOTableDepense.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

  // Several separate ranges of rows can be selected at once, so code that reads the selection may
  // get more than one expense.
  myEOTableDepense.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

  // Repeats the layout already set in initComponents. removeAll leaves the holder with exactly one
  // child, the scroll pane, even if it held components before.
  viewTableDepenses.setLayout(new BorderLayout());
  viewTableDepenses.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
  viewTableDepenses.removeAll();
  viewTableDepenses.add(new JScrollPane(myEOTableDepense), BorderLayout.CENTER);

	}

	/**
	 * The getters expose the widgets so that outside code can read filters and attach actions.
	 */
	public ZEOTable getMyEOTableDepense() {
		return myEOTableDepense;
	}

	/**
	 * Like every setter here, this only replaces the field; the component already placed in the
	 * layout stays on screen. Replacing the table also leaves the sorter tied to the old table's
	 * header.
	 */
	public void setMyEOTableDepense(ZEOTable myEOTableDepense) {
		this.myEOTableDepense = myEOTableDepense;
	}

	public JButton getButtonDelLbud() {
		return buttonDelLbud;
	}

	/**
	 * The old button stays in the layout and keeps its icon; only later getter calls return the
	 * new object.
	 */
	public void setButtonDelLbud(JButton buttonDelLbud) {
		this.buttonDelLbud = buttonDelLbud;
	}

	public JButton getButtonFind() {
		return buttonFind;
	}

	public void setButtonFind(JButton buttonFind) {
		this.buttonFind = buttonFind;
	}

	public JButton getButtonGetLbud() {
		return buttonGetLbud;
	}

	public void setButtonGetLbud(JButton buttonGetLbud) {
		this.buttonGetLbud = buttonGetLbud;
	}

	public JButton getButtonReverser() {
		return buttonReverser;
	}

	public void setButtonReverser(JButton buttonReverser) {
		this.buttonReverser = buttonReverser;
	}

	public JComboBox getListeExcercices() {
		return listeExcercices;
	}

	/**
	 * setListeExercices and setSelectedExercice act on this field, so after a replacement they no
	 * longer affect the combo shown in the layout.
	 */
	public void setListeExcercices(JComboBox listeExcercices) {
		this.listeExcercices = listeExcercices;
	}

	public JTextField getTfFiltreBordereau() {
		return tfFiltreBordereau;
	}

	public void setTfFiltreBordereau(JTextField tfFiltreBordereau) {
		this.tfFiltreBordereau = tfFiltreBordereau;
	}

	public JTextField getTfFiltreCompte() {
		return tfFiltreCompte;
	}

	public void setTfFiltreCompte(JTextField tfFiltreCompte) {
		this.tfFiltreCompte = tfFiltreCompte;
	}

	public JTextField getTfFiltreEngagement() {
		return tfFiltreEngagement;
	}

	public void setTfFiltreEngagement(JTextField tfFiltreEngagement) {
		this.tfFiltreEngagement = tfFiltreEngagement;
	}

	public JTextField getTfFiltreLibelleFacture() {
		return tfFiltreLibelleFacture;
	}

	public void setTfFiltreLibelleFacture(JTextField tfFiltreLibelleFacture) {
		this.tfFiltreLibelleFacture = tfFiltreLibelleFacture;
	}

	public JTextField getTfFiltreMandat() {
		return tfFiltreMandat;
	}

	public void setTfFiltreMandat(JTextField tfFiltreMandat) {
		this.tfFiltreMandat = tfFiltreMandat;
	}

	public JTextField getTfLigneBudgetaire() {
		return tfLigneBudgetaire;
	}

	public void setTfLigneBudgetaire(JTextField tfLigneBudgetaire) {
		this.tfLigneBudgetaire = tfLigneBudgetaire;
	}

	public JLabel getTfNbDepenses() {
		return tfNbDepenses;
	}

	public void setTfNbDepenses(JLabel tfNbDepenses) {
		this.tfNbDepenses = tfNbDepenses;
	}

	public JPanel getViewTableDepenses() {
		return viewTableDepenses;
	}

	/**
	 * A new holder is not added to the layout, and the table's scroll pane stays in the old one.
	 */
	public void setViewTableDepenses(JPanel viewTableDepenses) {
		this.viewTableDepenses = viewTableDepenses;
	}
	
}
