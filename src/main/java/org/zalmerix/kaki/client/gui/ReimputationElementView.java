/*
 * Builds a Swing panel with three tables bound to display groups that the caller supplies:
 * reimputation rows (agent, element, amount, state), a read-only table of the former budget line,
 * and a table of new budget lines. The constructor stores the groups, initComponents creates and
 * lays out every widget, and initGui then sets icons and fills the three empty panels with
 * sortable tables whose columns read key paths from those groups. Only the Réimputer button and
 * the first heading field get listeners here. The add, modify, delete, print and filter controls,
 * the tables and their models are exposed through getters so that another class can wire actions
 * and read the filter text.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ReimputationElementView extends JPanel {
	private static final long serialVersionUID = -1352003473297966203L;

	/**
	 * Row sources for the tables. The constructor assigns the first three, and initGui binds every
	 * column to one of them, so they must be set before initGui runs.
	 */
	protected EODisplayGroup 	eodReimputation, eodBudget, eodReimputLbud, eodEngage, eodMandat;
	/**
	 * initGui builds the reimputation, budget and reimputation-line tables. The engage and mandat
	 * fields hold only what a caller passes to their setters, and are null otherwise.
	 */
	protected ZEOTable 				myEOTableReimputation, myEOTableBudget, myEOTableReimputLbud, myEOTableEngage, myEOTableMandat;

	protected ZEOTableModel 	myTableModelReimputation, myTableModelReimputLbud, myTableModelBudget, myTableModelEngage, myTableModelMandat;
	/**
	 * Each sorter wraps one model and is what its table is built on, so the table reads rows
	 * through the sorter rather than directly from the model.
	 */
	protected TableSorter 		myTableSorterReimputation, myTableSorterReimputLbud, myTableSorterBudget, myTableSorterEngage, myTableSorterMandat;

	private JButton btnAddLbud;
	private JButton btnAjouterReimput;
	private JButton btnDelLbud;
	private JButton btnModifierReimput;
	private JButton btnPrint;
	private JButton btnReimputer;
	private JButton btnSupprimerReimput;
	private JButton btnUpdateLbud;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	/**
	 * Used as coloured read-only headings rather than inputs: jTextField1 labels the former budget
	 * line and jTextField2 labels the new one.
	 */
	private JTextField jTextField1;
	private JTextField jTextField2;
	/**
	 * Filter inputs for state, month and name. This class attaches no listener to them, so whoever
	 * holds the panel must read their text.
	 */
	private JTextField tfFiltreEtat;
	private JTextField tfFiltreMois;
	private JTextField tfFiltreNom;
	private JPanel viewTableBudget;
	private JPanel viewTableReimputLbud;
	private JPanel viewTableReimputations;
	
	
	public ReimputationElementView(EODisplayGroup dgReimputation, EODisplayGroup dgBudget, EODisplayGroup dgReimputLbud) {
		super();
		
		// The groups are stored before any widget is built, because initGui reads them when it
		// creates the columns.
		eodReimputation = dgReimputation;
		eodBudget = dgBudget;
		eodReimputLbud = dgReimputLbud;
		
		// initComponents must run first. initGui sets icons on the buttons and fills the panels
		// that initComponents creates, so swapping the two calls would hit null fields.
		initComponents();
		initGui();
	}

	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents(){//GEN-BEGIN:initComponents

		btnModifierReimput = new JButton();
		jTextField2 = new JTextField();
		viewTableBudget = new JPanel();
		btnAddLbud = new JButton();
		btnUpdateLbud = new JButton();
		viewTableReimputLbud = new JPanel();
		jTextField1 = new JTextField();
		btnDelLbud = new JButton();
		btnReimputer = new JButton();
		btnAjouterReimput = new JButton();
		btnPrint = new JButton();
		viewTableReimputations = new JPanel();
		btnSupprimerReimput = new JButton();
		jLabel1 = new JLabel();
		tfFiltreMois = new JTextField();
		jLabel2 = new JLabel();
		tfFiltreNom = new JTextField();
		jLabel3 = new JLabel();
		tfFiltreEtat = new JTextField();

		// Preferred size of 850 by 429 pixels. The table panels declared with Short.MAX_VALUE in
		// the layout absorb any extra space when the panel grows.
		setPreferredSize(new Dimension(850, 429));
		// The buttons get tooltips but no text; initGui gives them icons. That is why the layout
		// can fix their width at 23 pixels.
		btnModifierReimput.setToolTipText("Modifier la réimputation sélectionnée");

		// Green background (153, 255, 153) for the new-line heading, versus pink (255, 204, 204)
		// for the former-line heading further down.
		jTextField2.setBackground(new Color(153, 255, 153));
		jTextField2.setEditable(false);
		jTextField2.setText(" NOUVELLE Ligne Budgétaire");
		jTextField2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jTextField2.setFocusable(false);

		// This etched border lasts only until initGui, which swaps it for a 2-pixel empty border.
		// The same happens to the other two table panels.
		viewTableBudget.setBorder(BorderFactory.createEtchedBorder());
		viewTableBudget.setLayout(new BorderLayout());

		btnAddLbud.setToolTipText("Ajouter une ligne budgétaire");

		btnUpdateLbud.setToolTipText("Modifier la ligne budgétaire");

		viewTableReimputLbud.setBorder(BorderFactory.createEtchedBorder());
		viewTableReimputLbud.setLayout(new BorderLayout());

		jTextField1.setBackground(new Color(255, 204, 204));
		jTextField1.setEditable(false);
		jTextField1.setText(" ANCIENNE Ligne Budgétaire");
		jTextField1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		jTextField1.setFocusable(false);
		jTextField1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt){
				jTextField1ActionPerformed(evt);
			}
		});

		btnDelLbud.setToolTipText("Supprimer la ligne budgétaire");

		// The only button with visible text. Its clicks go to the private handler
		// btnReimputerActionPerformed, and initGui later adds an icon beside the text.
		btnReimputer.setText("Réimputer");
		btnReimputer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt){
				btnReimputerActionPerformed(evt);
			}
		});

		btnAjouterReimput.setToolTipText("Ajouter une nouvelle réimputation");

		btnPrint.setToolTipText("Impression des réimputations sélectionnées");

		viewTableReimputations.setBorder(BorderFactory.createEtchedBorder());
		viewTableReimputations.setLayout(new BorderLayout());

		btnSupprimerReimput.setToolTipText("Supprimer la réimputation sélectionnée");

		// The filter row pairs three right-aligned labels with centred 10-point fields, so the
		// question-mark labels sit flush against their inputs.
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Mois ?");

		tfFiltreMois.setFont(new Font("Tahoma", Font.PLAIN, 10));
		tfFiltreMois.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("Nom ?");

		tfFiltreNom.setFont(new Font("Tahoma", Font.PLAIN, 10));
		tfFiltreNom.setHorizontalAlignment(SwingConstants.CENTER);

		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Etat ?");

		tfFiltreEtat.setFont(new Font("Tahoma", Font.PLAIN, 10));
		tfFiltreEtat.setHorizontalAlignment(SwingConstants.CENTER);

		// Horizontally, each table panel (default 732 pixels) is followed by a related gap and a
		// 23-pixel button column, so the pair lines up with the 761-pixel heading fields and
		// budget panel. Both stretch up to Short.MAX_VALUE when the window widens.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(2, btnReimputer, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
								.add(2, jTextField1, GroupLayout.DEFAULT_SIZE, 761, Short.MAX_VALUE)
								.add(2, jTextField2, GroupLayout.DEFAULT_SIZE, 761, Short.MAX_VALUE)
								.add(2, layout.createSequentialGroup()
										.add(viewTableReimputLbud, GroupLayout.DEFAULT_SIZE, 732, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(layout.createParallelGroup(GroupLayout.LEADING)
												.add(btnAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.add(btnUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.add(btnDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
												.add(2, layout.createSequentialGroup()
														.add(viewTableReimputations, GroupLayout.DEFAULT_SIZE, 732, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.RELATED)
														.add(layout.createParallelGroup(GroupLayout.LEADING)
																.add(layout.createParallelGroup(GroupLayout.TRAILING)
																		.add(btnPrint, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																		.add(btnSupprimerReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
																		.add(btnAjouterReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																		.add(btnModifierReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
																		.add(viewTableBudget, GroupLayout.DEFAULT_SIZE, 761, Short.MAX_VALUE)
																		.add(layout.createSequentialGroup()
																				.add(jLabel1, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED)
																				.add(tfFiltreMois, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED)
																				.add(jLabel2, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED)
																				.add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED)
																				.add(jLabel3, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(LayoutStyle.RELATED)
																				.add(tfFiltreEtat, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)))
																				.addContainerGap())
				);
		// Vertically, from top to bottom: the filter row (baseline-aligned), the reimputation
		// table (default height 141) beside four stacked buttons, the former-line heading, the
		// budget table (default 72), a fixed 12-pixel gap, the new-line heading, the line table
		// (default 89) beside three buttons, then Réimputer.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(2, layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(jLabel1)
								.add(tfFiltreMois, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
								.add(jLabel2)
								.add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.add(jLabel3)
								.add(tfFiltreEtat, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(layout.createParallelGroup(GroupLayout.LEADING)
										.add(viewTableReimputations, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
										.add(layout.createSequentialGroup()
												.add(btnAjouterReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(btnModifierReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(btnSupprimerReimput, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(btnPrint, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
												.addPreferredGap(LayoutStyle.RELATED)
												.add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(viewTableBudget, GroupLayout.DEFAULT_SIZE, 72, Short.MAX_VALUE)
												.add(12, 12, 12)
												.add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(layout.createParallelGroup(GroupLayout.TRAILING)
														.add(layout.createSequentialGroup()
																.add(btnAddLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(btnUpdateLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(btnDelLbud, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
																.add(viewTableReimputLbud, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
																.addPreferredGap(LayoutStyle.RELATED)
																.add(btnReimputer)
																.addContainerGap())
				);
	}//GEN-END:initComponents

	private void jTextField1ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jTextField1ActionPerformed
	}//GEN-LAST:event_jTextField1ActionPerformed

	private void btnReimputerActionPerformed(ActionEvent evt){//GEN-FIRST:event_btnReimputerActionPerformed
	}//GEN-LAST:event_btnReimputerActionPerformed
	
	
	
	


	/**
	 * Runs once from the constructor after initComponents. It builds each of the three tables the
	 * same way: a column vector, a model, a sorter, a table, then placement in its panel.
	 */
	private void initGui() {

		btnAjouterReimput.setIcon(KakiIcones.ICON_ADD);
		btnModifierReimput.setIcon(KakiIcones.ICON_UPDATE);
		btnSupprimerReimput.setIcon(KakiIcones.ICON_DELETE);

		btnAddLbud.setIcon(KakiIcones.ICON_ADD);
		// Icons set here replace nothing in initComponents, which gave the buttons tooltips or
		// text only.
		btnReimputer.setIcon(KakiIcones.ICON_PARAMS_16);
		btnPrint.setIcon(KakiIcones.ICON_PRINTER_16);
		btnUpdateLbud.setIcon(KakiIcones.ICON_UPDATE);
		btnDelLbud.setIcon(KakiIcones.ICON_DELETE);

		// Reimputation columns read key paths through relationships, such as agent.pageNom or
		// kx10Element.kxElement.lElement. Their preferred widths add up to
		// 45+105+80+40+150+140+60+50+70+75 = 815 pixels, more than the 732-pixel default panel, so
		// the scroll pane may scroll horizontally.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eodReimputation, "agent.toMois", "Mois", 45);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "agent.pageNom", "Nom", 105);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "agent.pagePrenom", "Prénom", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "kx10Element.kxElement.idelt", "Elément", 40);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "kx10Element.kxElement.lElement", "Libellé", 150);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "kx10Element.lComplementaire", "Complément", 140);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "kx10Element.mtElement", "Mt Elément", 60);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "preQuotite", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "preMontant", "Mt Réimputé", 70);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputation, "preEtat", "ETAT", 75);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);


		// The header is handed to the sorter only after the table exists, because the table
		// creates its header.
		myTableModelReimputation = new ZEOTableModel(eodReimputation, myCols);
		myTableSorterReimputation = new TableSorter(myTableModelReimputation);
		myEOTableReimputation = new ZEOTable(myTableSorterReimputation);
		myTableSorterReimputation.setTableHeader(myEOTableReimputation.getTableHeader());
		myEOTableReimputation.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTableReimputation.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Several rows can be selected at once, which matches the print tooltip speaking of
		// selected reimputations in the plural.
		myEOTableReimputation.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// The layout is reset to BorderLayout, as initComponents already did, and the etched
		// border is replaced by a thin empty one.
		viewTableReimputations.setLayout(new BorderLayout());
		viewTableReimputations.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// removeAll clears the panel so that only the new scroll pane is held in the CENTER
		// position.
		viewTableReimputations.removeAll();
		viewTableReimputations.add(new JScrollPane(myEOTableReimputation), BorderLayout.CENTER);


		// Budget columns use upper-case keys such as ORG_UB and QUOTITE, so each object in
		// eodBudget must answer those exact keys. The widths (50, 75, 125, 75, 110, 80, 50; 565 in
		// total) match the line table below, so the two tables line up column for column.
		myCols = new Vector<ZEOTableModelColumn>();
		col = new ZEOTableModelColumn(eodBudget, "ORG_UB", "UB", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "ORG_CR", "CR", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "ORG_SOUSCR", "SOUS CR", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "LOLF_CODE", "Action", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "CAN_CODE", "Canal", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "referenceConvention", "Conv", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodBudget, "QUOTITE", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);

		myTableModelBudget = new ZEOTableModel(eodBudget, myCols);
		myTableSorterBudget = new TableSorter(myTableModelBudget);
		myEOTableBudget = new ZEOTable(myTableSorterBudget);
		myTableSorterBudget.setTableHeader(myEOTableBudget.getTableHeader());
		myEOTableBudget.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		// The grey text plus the disabled state below mark this table as a display of the current
		// line only. No selection colour is set because rows cannot be selected while it is
		// disabled.
		myEOTableBudget.setForeground(new Color(120, 120, 120));
		myEOTableBudget.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTableBudget.setLayout(new BorderLayout());
		viewTableBudget.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableBudget.removeAll();
		viewTableBudget.add(new JScrollPane(myEOTableBudget), BorderLayout.CENTER);
		// Disabling is done after the table is placed, so the table is shown but takes no mouse or
		// keyboard input.
		myEOTableBudget.setEnabled(false);

		
		
		// The new-line columns use relationship paths (organ, lolf, codeAnalytique) where the
		// budget table uses flat upper-case keys. A change to one table's columns usually needs
		// the matching change in the other.
		myCols = new Vector<ZEOTableModelColumn>();
		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgUb", "UB", 50);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgCr", "CR", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputLbud, "organ.orgSouscr", "SOUS CR", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodReimputLbud, "lolf.lolfCode", "Action", 75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputLbud, "codeAnalytique.canCode", "Canal", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodReimputLbud, "referenceConvention", "Conv", 80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodReimputLbud, "prlQuotite", "Quot", 50);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);


		myTableModelReimputLbud = new ZEOTableModel(eodReimputLbud, myCols);
		myTableSorterReimputLbud = new TableSorter(myTableModelReimputLbud);
		myEOTableReimputLbud = new ZEOTable(myTableSorterReimputLbud);
		myTableSorterReimputLbud.setTableHeader(myEOTableReimputLbud.getTableHeader());
		myEOTableReimputLbud.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTableReimputLbud.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTableReimputLbud.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTableReimputLbud.setLayout(new BorderLayout());
		viewTableReimputLbud.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableReimputLbud.removeAll();
		viewTableReimputLbud.add(new JScrollPane(myEOTableReimputLbud), BorderLayout.CENTER);

		// This table is disabled, like the budget table, while its add, update and delete buttons
		// stay enabled beside it. Any row choice for those buttons therefore has to come from
		// outside this table's own selection.
		myEOTableReimputLbud.setEnabled(false);
	}



	/**
	 * Returns the table that initGui built and placed, unless a caller has since replaced the
	 * field through the setter.
	 */
	public ZEOTable getMyEOTableReimputation() {
		return myEOTableReimputation;
	}

	/**
	 * Replaces only the field. The table already inside viewTableReimputations remains the one on
	 * screen, so a table set here is not displayed.
	 */
	public void setMyEOTableReimputation(ZEOTable myEOTableReimputation) {
		this.myEOTableReimputation = myEOTableReimputation;
	}

	public ZEOTable getMyEOTableBudget() {
		return myEOTableBudget;
	}

	public ZEOTableModel getMyTableModelReimputation() {
		return myTableModelReimputation;
	}

	public void setMyTableModelReimputation(ZEOTableModel myTableModelReimputation) {
		this.myTableModelReimputation = myTableModelReimputation;
	}

	public ZEOTableModel getMyTableModelReimputLbud() {
		return myTableModelReimputLbud;
	}

	public void setMyTableModelReimputLbud(ZEOTableModel myTableModelReimputLbud) {
		this.myTableModelReimputLbud = myTableModelReimputLbud;
	}

	public ZEOTableModel getMyTableModelBudget() {
		return myTableModelBudget;
	}

	public void setMyTableModelBudget(ZEOTableModel myTableModelBudget) {
		this.myTableModelBudget = myTableModelBudget;
	}

	/**
	 * initGui builds no engage model, so this returns whatever was last passed to
	 * setMyTableModelEngage, or null.
	 */
	public ZEOTableModel getMyTableModelEngage() {
		return myTableModelEngage;
	}

	public void setMyTableModelEngage(ZEOTableModel myTableModelEngage) {
		this.myTableModelEngage = myTableModelEngage;
	}

	/**
	 * Like the engage model, nothing in this class builds the mandat model, so the getter returns
	 * null until a caller sets it.
	 */
	public ZEOTableModel getMyTableModelMandat() {
		return myTableModelMandat;
	}

	public void setMyTableModelMandat(ZEOTableModel myTableModelMandat) {
		this.myTableModelMandat = myTableModelMandat;
	}

	public void setMyEOTableBudget(ZEOTable myEOTableBudget) {
		this.myEOTableBudget = myEOTableBudget;
	}

	public ZEOTable getMyEOTableReimputLbud() {
		return myEOTableReimputLbud;
	}

	public void setMyEOTableReimputLbud(ZEOTable myEOTableReimputLbud) {
		this.myEOTableReimputLbud = myEOTableReimputLbud;
	}

	public ZEOTable getMyEOTableEngage() {
		return myEOTableEngage;
	}

	public void setMyEOTableEngage(ZEOTable myEOTableEngage) {
		this.myEOTableEngage = myEOTableEngage;
	}

	public ZEOTable getMyEOTableMandat() {
		return myEOTableMandat;
	}

	public void setMyEOTableMandat(ZEOTable myEOTableMandat) {
		this.myEOTableMandat = myEOTableMandat;
	}

	/**
	 * The button getters are how a controller reaches the buttons to add listeners, since
	 * initComponents attaches none to these buttons.
	 */
	public JButton getBtnAddLbud() {
		return btnAddLbud;
	}

	/**
	 * As with the table setters, swapping a button here does not change the button laid out in the
	 * panel, which keeps its icon and position.
	 */
	public void setBtnAddLbud(JButton btnAddLbud) {
		this.btnAddLbud = btnAddLbud;
	}

	public JButton getBtnAjouterReimput() {
		return btnAjouterReimput;
	}

	public void setBtnAjouterReimput(JButton btnAjouterReimput) {
		this.btnAjouterReimput = btnAjouterReimput;
	}

	public JButton getBtnDelLbud() {
		return btnDelLbud;
	}

	public void setBtnDelLbud(JButton btnDelLbud) {
		this.btnDelLbud = btnDelLbud;
	}

	public JButton getBtnModifierReimput() {
		return btnModifierReimput;
	}

	public void setBtnModifierReimput(JButton btnModifierReimput) {
		this.btnModifierReimput = btnModifierReimput;
	}

	public JButton getBtnPrint() {
		return btnPrint;
	}

	public void setBtnPrint(JButton btnPrint) {
		this.btnPrint = btnPrint;
	}

	public JButton getBtnReimputer() {
		return btnReimputer;
	}

	public void setBtnReimputer(JButton btnReimputer) {
		this.btnReimputer = btnReimputer;
	}

	public JButton getBtnSupprimerReimput() {
		return btnSupprimerReimput;
	}

	public void setBtnSupprimerReimput(JButton btnSupprimerReimput) {
		this.btnSupprimerReimput = btnSupprimerReimput;
	}

	public JButton getBtnUpdateLbud() {
		return btnUpdateLbud;
	}

	public void setBtnUpdateLbud(JButton btnUpdateLbud) {
		this.btnUpdateLbud = btnUpdateLbud;
	}

	/**
	 * Returns the state filter field. Its text is whatever the user typed, and nothing here parses
	 * or validates it.
	 */
	public JTextField getTfFiltreEtat() {
		return tfFiltreEtat;
	}

	public void setTfFiltreEtat(JTextField tfFiltreEtat) {
		this.tfFiltreEtat = tfFiltreEtat;
	}

	/**
	 * The month filter field sits beside the Mois label. It is sized at 70 pixels wide and 20 high
	 * in the layout.
	 */
	public JTextField getTfFiltreMois() {
		return tfFiltreMois;
	}

	public void setTfFiltreMois(JTextField tfFiltreMois) {
		this.tfFiltreMois = tfFiltreMois;
	}

	public JTextField getTfFiltreNom() {
		return tfFiltreNom;
	}

	public void setTfFiltreNom(JTextField tfFiltreNom) {
		this.tfFiltreNom = tfFiltreNom;
	}
	

}
