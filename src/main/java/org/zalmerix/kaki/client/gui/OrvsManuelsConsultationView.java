/*
 * Builds a search screen for ORVs as a Swing panel: a filter form on top, then two sortable tables
 * bound to WebObjects EODisplayGroups, one listing expense reversals and one listing mandats. The
 * constructor stores the two display groups, initComponents creates every widget and lays them out
 * with empty placeholder panels for the tables, and initGui then puts a table built on each
 * display group into its placeholder. The panel attaches no behaviour to its buttons or filter
 * fields beyond icons and tooltips. The getters expose the widgets so that another object can add
 * listeners, read the filters and fill the exercise list.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class OrvsManuelsConsultationView extends JPanel {

	private static final long serialVersionUID = 4324011161081185269L;
	// Composants
	protected ZEOTable  		myEOTableDepense;
	protected ZEOTable  		myEOTableEngage;
	protected ZEOTable  		myEOTableMandat;
	/**
	 * Row source for the reversal table, handed in by the constructor and read by every column
	 * built in initGui.
	 */
	protected EODisplayGroup   eodDepense;
	/**
	 * Row source for the mandat table, handed in by the constructor.
	 */
	protected EODisplayGroup   eodMandat;
	protected EODisplayGroup   eodEngage;
	protected ZEOTableModel myTableModelEngage;
	protected ZEOTableModel myTableModelDepense;
	protected ZEOTableModel myTableModelMandat;
	protected TableSorter   myTableSorterDepense;
	protected TableSorter   myTableSorterEngage;
	protected TableSorter   myTableSorterMandat;

	
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel1;
	private JTextField jTextField1;
	private JTextField jTextField2;
	/**
	 * Holds four placeholder strings until setListeExercices refills it with the objects it is
	 * given.
	 */
	protected JComboBox listeExcercices;
	private JTextField tfFiltreCompte;
	private JTextField tfFiltreEngagement;
	/**
	 * Empty placeholder sized by initComponents; initGui replaces its layout and fills it with the
	 * scrolled reversal table.
	 */
	private JPanel viewTableDepenses;
	private JPanel viewTableMandat;
	private JButton buttonFind;
	private JButton btnImprimer;
	private JButton btnSupprimer;
	private JLabel jLabel12;
	private JButton buttonDelLbud;
	private JButton buttonGetLbud;
	/**
	 * Read-only, disabled and unfocusable, so its text can only be set through code, for example
	 * via getTfLigneBudgetaire.
	 */
	private JTextField tfLigneBudgetaire;
	private JTextField tfFiltreMandat;
	private JTextField tfFiltreBordereau;
	private JTextField tfFiltreAgent;
	

	/**
	 * The display groups must be stored before initGui runs, because every table column is built
	 * on them. initComponents must also run first, because initGui fills panels that it creates.
	 */
	public OrvsManuelsConsultationView(EODisplayGroup dgDepenses, EODisplayGroup dgMandat)	{
		super();
		this.eodDepense=dgDepenses;
		this.eodMandat=dgMandat;
		initComponents();
		initGui();
	}
	
	/**
	 * Creates all widgets, then arranges them with the GroupLayout from org.jdesktop.layout: a
	 * filter panel and two table placeholders inside the outer panel.
	 */
	private void initComponents() {

		jTextField2 = new JTextField();
		jTextField1 = new JTextField();
		viewTableDepenses = new JPanel();
		btnSupprimer = new JButton();
		jPanel1 = new JPanel();
		tfFiltreEngagement = new JTextField();
		buttonDelLbud = new JButton();
		buttonGetLbud = new JButton();
		tfLigneBudgetaire = new JTextField();
		jLabel8 = new JLabel();
		jLabel4 = new JLabel();
		jLabel5 = new JLabel();
		tfFiltreCompte = new JTextField();
		tfFiltreBordereau = new JTextField();
		jLabel7 = new JLabel();
		jLabel3 = new JLabel();
		buttonFind = new JButton();
		jLabel9 = new JLabel();
		tfFiltreMandat = new JTextField();
		listeExcercices = new JComboBox();
		jLabel12 = new JLabel();
		tfFiltreAgent = new JTextField();
		btnImprimer = new JButton();
		viewTableMandat = new JPanel();

		// The two blue, non-editable, centred fields act as title strips for the filter area and
		// the results area. Their action listeners lead to empty handlers.
		jTextField2.setBackground(new Color(204, 204, 255));
		jTextField2.setEditable(false);
		jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField2.setText("Filtres de recherche");
		jTextField2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField2ActionPerformed(evt);
			}
		});

		jTextField1.setBackground(new Color(204, 204, 255));
		jTextField1.setEditable(false);
		jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField1.setText("ORVs EFFECTUES");
		jTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jTextField1ActionPerformed(evt);
			}
		});

		// The sizes give a preferred width of 761 and height of 282, with no upper limit. This
		// layout only matters until initGui swaps it for a BorderLayout.
		GroupLayout viewTableDepensesLayout = new GroupLayout(viewTableDepenses);
		viewTableDepenses.setLayout(viewTableDepensesLayout);
		viewTableDepensesLayout.setHorizontalGroup(
			viewTableDepensesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(0, 761, Short.MAX_VALUE)
		);
		viewTableDepensesLayout.setVerticalGroup(
			viewTableDepensesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(0, 282, Short.MAX_VALUE)
		);

		// initGui overwrites this tooltip with the text about deleting the reversal.
		btnSupprimer.setToolTipText("Reverser une somme sur la d\u00e9pense s\u00e9lectionn\u00e9e");

		tfFiltreEngagement.setHorizontalAlignment(SwingConstants.CENTER);

		buttonDelLbud.setToolTipText("Recherche des pi\u00e8ces mandats");

		buttonGetLbud.setToolTipText("Recherche des pi\u00e8ces mandats");

		// Disabling editing, the component and focus together keeps the user from changing the
		// budget line by hand.
		tfLigneBudgetaire.setEditable(false);
		tfLigneBudgetaire.setHorizontalAlignment(SwingConstants.CENTER);
		tfLigneBudgetaire.setEnabled(false);
		tfLigneBudgetaire.setFocusable(false);

		jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel8.setText("Ligne Budg\u00e9taire :");

		jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel4.setText("Bordereau :");

		jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel5.setText("Mandat :");

		tfFiltreCompte.setHorizontalAlignment(SwingConstants.CENTER);

		tfFiltreBordereau.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel7.setText("No Engagement :");

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Compte :");

		buttonFind.setText("Lancer la recherche");
		buttonFind.setToolTipText("Recherche des agents suivant les crit\u00e8res de s\u00e9lection");

		jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel9.setText("Agent :");

		tfFiltreMandat.setHorizontalAlignment(SwingConstants.CENTER);

		// These strings are only shown if setListeExercices is never called.
		listeExcercices.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		listeExcercices.setToolTipText("Budget");
		// The local handler is empty; any real reaction to a change of exercise has to come from a
		// listener added through getListeExcercices.
		listeExcercices.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				listeExcercicesActionPerformed(evt);
			}
		});

		jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel12.setText("Exercice :");

		tfFiltreAgent.setHorizontalAlignment(SwingConstants.CENTER);

		// Lays the filter panel out in three rows, matching the vertical groups below. Row one
		// holds exercise, account, engagement number and the search button. Row two holds
		// bordereau, mandat and agent. Row three holds the budget line with its two 23-pixel
		// buttons. The label column is at least 92 wide to fit "Exercice :".
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING, false)
					.add(GroupLayout.LEADING, jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(jLabel12, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jPanel1Layout.createSequentialGroup()
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
							.add(jPanel1Layout.createSequentialGroup()
								.add(listeExcercices, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jLabel3, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))
							.add(jPanel1Layout.createSequentialGroup()
								.add(tfFiltreBordereau, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
							.add(jPanel1Layout.createSequentialGroup()
								.add(tfFiltreCompte, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
								.add(18, 18, 18)
								.add(jLabel7, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(tfFiltreEngagement, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
							.add(jPanel1Layout.createSequentialGroup()
								.add(tfFiltreMandat, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(jLabel9, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(tfFiltreAgent, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(LayoutStyle.RELATED, 102, Short.MAX_VALUE)
						.add(buttonFind, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE)
						.add(18, 18, 18))
					.add(jPanel1Layout.createSequentialGroup()
						.add(tfLigneBudgetaire, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(409, Short.MAX_VALUE))
				))
		);
		// Each row uses BASELINE alignment so labels and fields share a text baseline. An
		// UNRELATED gap separates the budget-line row from the two filter rows.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel12)
					.add(listeExcercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel7)
					.add(tfFiltreEngagement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel3)
					.add(tfFiltreCompte, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(buttonFind))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel4)
					.add(tfFiltreBordereau, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel5)
					.add(tfFiltreMandat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(tfFiltreAgent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(jLabel9))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel8)
					.add(tfLigneBudgetaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.add(buttonDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);

		// Unlike btnSupprimer, this tooltip is left as set here by initGui.
		btnImprimer.setToolTipText("Reverser une somme sur la d\u00e9pense s\u00e9lectionn\u00e9e");

		// Placeholder with a preferred height of 91, smaller than the reversal table's 282, so the
		// mandat table starts shorter; initGui also replaces this layout.
		GroupLayout viewTableMandatLayout = new GroupLayout(viewTableMandat);
		viewTableMandat.setLayout(viewTableMandatLayout);
		viewTableMandatLayout.setHorizontalGroup(
			viewTableMandatLayout.createParallelGroup(GroupLayout.LEADING)
			.add(0, 761, Short.MAX_VALUE)
		);
		viewTableMandatLayout.setVerticalGroup(
			viewTableMandatLayout.createParallelGroup(GroupLayout.LEADING)
			.add(0, 91, Short.MAX_VALUE)
		);

		// The vertical order is: filter title strip, filter panel, a fixed 7-pixel gap, results
		// title strip, the reversal table with the delete and print buttons stacked to its right,
		// then the mandat table. Both tables can grow without limit, so they share any extra
		// height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(jTextField1, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
					.add(jTextField2, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
					.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(layout.createParallelGroup(GroupLayout.TRAILING)
							.add(GroupLayout.LEADING, viewTableMandat, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.add(GroupLayout.LEADING, viewTableDepenses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(layout.createParallelGroup(GroupLayout.LEADING)
							.add(btnImprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
							.add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
					)
				)
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.add(7, 7, 7)
				.add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(layout.createSequentialGroup()
						.add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(btnImprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
					.add(viewTableDepenses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(viewTableMandat, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
	}
	
	/**
	 * Empty handler; the combo's behaviour is supplied by outside listeners.
	 */
	private void listeExcercicesActionPerformed(ActionEvent evt) {
	}

	private void jTextField2ActionPerformed(ActionEvent evt) {
	}

	private void jTextField1ActionPerformed(ActionEvent evt) {
	}
	
	 /**
	  * Empties the combo, then adds each element in array order; the combo shows the toString of
	  * each object. An empty array leaves the combo empty with no selection. A null array fails at
	  * count(). Listeners added from outside may fire during this refill, because emptying and
	  * adding the first item change the selected item.
	  */
	 public void setListeExercices( NSArray exercices )  {
		listeExcercices.removeAllItems();
		for (int i = 0; i< exercices.count(); i++)    {
			listeExcercices.addItem( exercices.objectAtIndex(i) );
		}
	}

	/**
	 * JComboBox matches the object against the items with equals. For a non-editable combo, an
	 * object not in the list leaves the current selection unchanged. It should therefore be called
	 * after setListeExercices, with one of the objects passed to it.
	 */
	public void setSelectedExercice( Object exercice)   {
		listeExcercices.setSelectedItem( exercice );
	}

	
	 /**
	  * Sets icons, then builds each table the same way: a list of columns, each given a display
	  * group, a key path read from every row object, a header title and a width in pixels. The
	  * columns feed a ZEOTableModel, a TableSorter and a ZEOTable, and the table goes into its
	  * placeholder panel.
	  */
	 private void initGui()   {
			
			buttonGetLbud.setIcon( KakiIcones.ICON_SELECT_16 );
			buttonDelLbud.setIcon( KakiIcones.ICON_DELETE );
			buttonFind.setIcon( KakiIcones.ICON_LOUPE_22 );    	
			btnImprimer.setIcon( KakiIcones.ICON_PRINTER_16 );
			btnSupprimer.setIcon( KakiIcones.ICON_DELETE );
			
			btnSupprimer.setToolTipText("Suppression du reversement");
			
			// The reversal table gets eleven columns, mostly read through the reversement
			// relationship; for example, "reversement.engage.organ.orgUb" walks from the row to
			// reversement, engage and organ before reading orgUb.
			Vector<ZEOTableModelColumn>   myCols= new Vector<ZEOTableModelColumn>();
			ZEOTableModelColumn col = new ZEOTableModelColumn( eodDepense,"reversement.depensePapier.dppNumeroFacture","No D\u00e9pense Rev",125 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
	    	
			// This column reads the expense number through depenseInitiale instead of reversement,
			// so each row shows both the reversal number and the original expense number.
			col = new ZEOTableModelColumn( eodDepense,"depenseInitiale.depensePapier.dppNumeroFacture","No D\u00e9pense Init.",125 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			// Shown as day/month/year, for example 05/03/2010, and declared as a Date column.
			col = new ZEOTableModelColumn( eodDepense,"reversement.depensePapier.dppDateSaisie","Date Rev",75 );
			col.setAlignment(SwingConstants.CENTER);
			col.setFormatDisplay(new SimpleDateFormat("dd/MM/yyyy"));
			col.setColumnClass(Date.class);
			myCols.add(col);
			// Read straight from the row object rather than through reversement.
			col = new ZEOTableModelColumn( eodDepense,"prmMontant","Montant",75 );
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);

			col = new ZEOTableModelColumn( eodDepense, "reversement.engage.organ.orgUb", "UB", 50);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);    	
			col = new ZEOTableModelColumn( eodDepense,"reversement.engage.organ.orgCr","CR",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodDepense,"reversement.engage.organ.orgSouscr","SOUS CR",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodDepense,"reversement.depenseCtrlPlancos.pcoNum","Compte",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodDepense,"reversement.depenseCtrlAnalytiques.codeAnalytique.canCode","Analytique",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodDepense,"reversement.depenseCtrlConventions.convention.conIndex","Conv",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodDepense,"reversement.utilisateur.individu.nomUsuel","Agent",75 );
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);

			// The table displays the sorter rather than the model directly, and the sorter is
			// handed the table's header.
			myTableModelDepense = new ZEOTableModel(eodDepense, myCols);
			myTableSorterDepense = new TableSorter(myTableModelDepense);
			myEOTableDepense = new ZEOTable(myTableSorterDepense);
			myTableSorterDepense.setTableHeader(myEOTableDepense.getTableHeader());
			myEOTableDepense.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
			myEOTableDepense.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
			// Users can select several rows, including rows that are not next to each other.
			myEOTableDepense.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// Replaces the placeholder GroupLayout from initComponents. removeAll guarantees the
			// scroll pane is the panel's only child.
			viewTableDepenses.setLayout(new BorderLayout());
			viewTableDepenses.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
			viewTableDepenses.removeAll();
			viewTableDepenses.add(new JScrollPane(myEOTableDepense), BorderLayout.CENTER);

			
			// A new Vector is assigned rather than clearing the old one, so the list the reversal
			// model was built from is left alone.
			myCols= new Vector<ZEOTableModelColumn>();

			// The mandat table gets six columns, each read directly from the mandat row objects,
			// with no relationship path.
			col = new ZEOTableModelColumn( eodMandat, "manNumero", "Mandat", 75);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodMandat, "pcoNum", "Compte", 75);
			col.setAlignment(SwingConstants.LEFT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodMandat, "borNum", "Bord.", 75);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);
			// Formatted day/month/year like the reversal date column.
			col = new ZEOTableModelColumn( eodMandat, "borDateVisa", "Date Visa", 80);
			col.setAlignment(SwingConstants.CENTER);
			col.setFormatDisplay(new SimpleDateFormat("dd/MM/yyyy"));
			col.setColumnClass(Date.class);
			myCols.add(col);

			col = new ZEOTableModelColumn( eodMandat, "manTtc", "TTC", 75);
			col.setAlignment(SwingConstants.RIGHT);
			myCols.add(col);
			col = new ZEOTableModelColumn( eodMandat, "manEtat", "ETAT", 75);
			col.setAlignment(SwingConstants.CENTER);
			myCols.add(col);

			// Same model, sorter, table and placeholder chain as the reversal table, on eodMandat.
			myTableModelMandat = new ZEOTableModel(eodMandat, myCols);
			myTableSorterMandat = new TableSorter(myTableModelMandat);
			myEOTableMandat = new ZEOTable(myTableSorterMandat);
			myTableSorterMandat.setTableHeader(myEOTableMandat.getTableHeader());
			myEOTableMandat.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
			myEOTableMandat.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
			myEOTableMandat.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			viewTableMandat.setLayout(new BorderLayout());
			viewTableMandat.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
			viewTableMandat.removeAll();
			viewTableMandat.add(new JScrollPane(myEOTableMandat), BorderLayout.CENTER);

		}

	 
	 
	 
	/**
	 * Returns the table built in initGui; before initGui runs this would be null, but the
	 * constructor always calls it.
	 */
	public ZEOTable getMyEOTableDepense() {
		return myEOTableDepense;
	}

	/**
	 * Only replaces the field; the table already in viewTableDepenses stays on screen, so a table
	 * set here is not displayed.
	 */
	public void setMyEOTableDepense(ZEOTable myEOTableDepense) {
		this.myEOTableDepense = myEOTableDepense;
	}

	public ZEOTable getMyEOTableMandat() {
		return myEOTableMandat;
	}

	/**
	 * Only replaces the field; the displayed mandat table does not change.
	 */
	public void setMyEOTableMandat(ZEOTable myEOTableMandat) {
		this.myEOTableMandat = myEOTableMandat;
	}

	public JButton getBtnImprimer() {
		return btnImprimer;
	}

	/**
	 * Swapping the button here does not put it into the layout; the original button stays visible.
	 */
	public void setBtnImprimer(JButton btnImprimer) {
		this.btnImprimer = btnImprimer;
	}

	public JButton getBtnSupprimer() {
		return btnSupprimer;
	}

	/**
	 * Like the other setters, changes the field only, not what is on screen.
	 */
	public void setBtnSupprimer(JButton btnSupprimer) {
		this.btnSupprimer = btnSupprimer;
	}

	public JButton getButtonDelLbud() {
		return buttonDelLbud;
	}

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

	/**
	 * Gives outside code the combo so it can add its own ActionListener, since the panel's handler
	 * does nothing.
	 */
	public JComboBox getListeExcercices() {
		return listeExcercices;
	}

	/**
	 * Note the spelling: this replaces the combo field, unlike setListeExercices, which fills it.
	 * After a swap, setListeExercices and setSelectedExercice work on the new combo, which is not
	 * shown.
	 */
	public void setListeExcercices(JComboBox listeExcercices) {
		this.listeExcercices = listeExcercices;
	}

	public JTextField getTfFiltreAgent() {
		return tfFiltreAgent;
	}

	/**
	 * Changes only the field; the agent filter shown on screen stays the original one.
	 */
	public void setTfFiltreAgent(JTextField tfFiltreAgent) {
		this.tfFiltreAgent = tfFiltreAgent;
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

	public JTextField getTfFiltreMandat() {
		return tfFiltreMandat;
	}

	public void setTfFiltreMandat(JTextField tfFiltreMandat) {
		this.tfFiltreMandat = tfFiltreMandat;
	}

	/**
	 * A controller can write the chosen budget line here, since the user cannot edit this field.
	 */
	public JTextField getTfLigneBudgetaire() {
		return tfLigneBudgetaire;
	}

	public void setTfLigneBudgetaire(JTextField tfLigneBudgetaire) {
		this.tfLigneBudgetaire = tfLigneBudgetaire;
	}

	public JPanel getViewTableDepenses() {
		return viewTableDepenses;
	}

	/**
	 * Replaces only the field; the panel inside the layout, which holds the reversal table, stays
	 * on screen.
	 */
	public void setViewTableDepenses(JPanel viewTableDepenses) {
		this.viewTableDepenses = viewTableDepenses;
	}
	 
}
