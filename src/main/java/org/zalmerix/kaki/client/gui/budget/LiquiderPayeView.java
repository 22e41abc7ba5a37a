/*
 * Builds a panel with a top row of two titled grids (the month's amounts, and the charges à payer
 * with two extourne buttons) and a centre holding three action buttons, a sortable liquidation
 * table and a read-only console. Every amount label starts at "0", right-aligned, and its text is
 * set from outside through its getter. The table reads organ, action, account and amount keys from
 * each object of the display group passed in, which the constructor stores before initGui runs
 * because the columns are built from it.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Liquidation page of the budget window: the month's amounts, the charges à payer (classic and
 * extourne) with the buttons to the extourne dialogs, the liquidations of the month and a console.
 * No listeners are attached here: the controller drives everything through the getters.
 */
public class LiquiderPayeView extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before initGui, which binds every table column to it; the constructor assigns it
	 * first for that reason.
	 */
	private EODisplayGroup eod;
	private ZEOTable myEOTable;

	private JButton buttonLiquider = new JButton("Liquider");
	private JButton btnPrintBordreau = new JButton("Imprimer");
	private JButton btnEnveloppes = new JButton("Enveloppes d'extourne");
	private JButton btnDepensesExtourne = new JButton("Dépenses définitives");
	private JButton btnDetailEngagement = new JButton("Détail engagement");

	/**
	 * Field initialisers run before the constructor body, which is why amount() is static; each
	 * call creates a separate label starting at "0".
	 */
	private JLabel tfMontantBordereau = amount(), tfMontantDepenses = amount(), tfMontantReversements = amount(), tfMontantEcritures = amount();
	private JLabel lblCumulDepenses = amount(), lblTotal = amount();
	private JLabel lblCapClassique = amount(), lblCapSurBudget = amount(), lblCapSurExtourne = amount(), lblCapExtourneTotal = amount();
	private JTextArea console = new JTextArea(5, 20);

	public LiquiderPayeView(EODisplayGroup eod) {
		this.eod = eod;
		initGui();
	}

	private static JLabel amount() {
		JLabel label = new JLabel("0");
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	/**
	 * Adds a right-aligned caption and then the value, filling exactly one row of a two-column
	 * grid, so the order of calls is the order of rows.
	 */
	private static void addLine(JPanel panel, String libelle, JLabel value) {
		JLabel label = new JLabel(libelle);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		panel.add(label);
		panel.add(value);
	}

	private void initGui() {
		JPanel montants = new JPanel(new GridLayout(0, 2, 6, 6));
		montants.setBorder(BorderFactory.createTitledBorder("Paye du mois"));
		addLine(montants, "Montant du bordereau :", tfMontantBordereau);
		addLine(montants, "Montant des dépenses :", tfMontantDepenses);
		addLine(montants, "Montant des reversements :", tfMontantReversements);
		// An empty caption leaves the left cell blank: the cumulative value appears under the
		// individual amounts without a label.
		addLine(montants, "", lblCumulDepenses);
		addLine(montants, "Montant des écritures :", tfMontantEcritures);
		// Only the total is bold, deriving the font from the label's current one.
		lblTotal.setFont(lblTotal.getFont().deriveFont(java.awt.Font.BOLD));
		addLine(montants, "TOTAL :", lblTotal);

		JPanel caps = new JPanel(new GridLayout(0, 2, 6, 6));
		caps.setBorder(BorderFactory.createTitledBorder("Charges à payer"));
		addLine(caps, "CAP classiques :", lblCapClassique);
		addLine(caps, "CAP sur budget :", lblCapSurBudget);
		addLine(caps, "CAP sur extourne :", lblCapSurExtourne);
		addLine(caps, "Total extourne :", lblCapExtourneTotal);
		// After four lines (8 cells) the two buttons fill the fifth row of the two-column grid
		// side by side.
		caps.add(btnEnveloppes);
		caps.add(btnDepensesExtourne);

		// One row of two columns gives the amounts box and the charges box equal widths.
		JPanel haut = new JPanel(new GridLayout(1, 2, 6, 6));
		haut.add(montants);
		haut.add(caps);

		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		boutons.add(btnDetailEngagement);
		boutons.add(btnPrintBordreau);
		boutons.add(buttonLiquider);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		// The dotted keys follow a relationship first, e.g. toOrgan.orgUb reads orgUb from the
		// object's toOrgan.
		myCols.add(new ZEOTableModelColumn(eod, "toOrgan.orgUb", "UB", 60));
		myCols.add(new ZEOTableModelColumn(eod, "toOrgan.orgCr", "CR", 100));
		myCols.add(new ZEOTableModelColumn(eod, "toOrgan.orgSouscr", "SOUS CR", 100));
		myCols.add(new ZEOTableModelColumn(eod, "lolf.lolfCode", "Action", 75));
		myCols.add(new ZEOTableModelColumn(eod, "planComptable.pcoNum", "Imputation", 75));
		// The amount column is right-aligned and displayed with the decimal format from
		// CocktailFormats.
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "liqMontant", "Montant", 100);
		col.setAlignment(SwingConstants.RIGHT);
		col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
		myCols.add(col);
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Single selection: at most one liquidation line is selected at a time, e.g. for the
		// detail button.
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Grey and not editable: the console only shows text written to it through getConsole().
		console.setBackground(new Color(204, 204, 204));
		console.setEditable(false);

		// Inside the centre, the buttons sit on top, the table takes any extra space and the
		// console, 5 rows high, stays at the bottom.
		JPanel centre = new JPanel(new BorderLayout(6, 6));
		centre.add(boutons, BorderLayout.NORTH);
		centre.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
		JPanel bas = new JPanel(new BorderLayout());
		bas.add(new JLabel("Console :"), BorderLayout.NORTH);
		bas.add(new JScrollPane(console), BorderLayout.CENTER);
		centre.add(bas, BorderLayout.SOUTH);

		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		add(haut, BorderLayout.NORTH);
		add(centre, BorderLayout.CENTER);

		// Only three buttons get icons; the two extourne buttons in the charges grid show text
		// only.
		buttonLiquider.setIcon(KakiIcones.ICON_VALID);
		btnPrintBordreau.setIcon(KakiIcones.ICON_PRINTER_16);
		btnDetailEngagement.setIcon(KakiIcones.ICON_LOUPE_16);
	}

	public ZEOTable getMyEOTable() { return myEOTable; }
	public JButton getButtonLiquider() { return buttonLiquider; }
	public JButton getBtnPrintBordreau() { return btnPrintBordreau; }
	public JButton getBtnEnveloppes() { return btnEnveloppes; }
	public JButton getBtnDepensesExtourne() { return btnDepensesExtourne; }
	public JButton getBtnDetailEngagement() { return btnDetailEngagement; }
	public JLabel getTfMontantBordereau() { return tfMontantBordereau; }
	public JLabel getTfMontantDepenses() { return tfMontantDepenses; }
	public JLabel getTfMontantReversements() { return tfMontantReversements; }
	public JLabel getTfMontantEcritures() { return tfMontantEcritures; }
	public JLabel getLblCumulDepenses() { return lblCumulDepenses; }
	public JLabel getLblTotal() { return lblTotal; }
	public JLabel getLblCapClassique() { return lblCapClassique; }
	public JLabel getLblCapSurBudget() { return lblCapSurBudget; }
	public JLabel getLblCapSurExtourne() { return lblCapSurExtourne; }
	public JLabel getLblCapExtourneTotal() { return lblCapExtourneTotal; }
	public JTextArea getConsole() { return console; }
}
