/*
 * Left-hand panel listing the agents of a month: exercise and month combos, a name filter with a
 * search button, a sortable table bound to eodAgents, and the Import KX and BS buttons.
 * initComponents must run first because it creates viewTable, which initGui then fills with the
 * table. The widgets are protected and carry no listeners, so the subclass or controller that uses
 * the panel reads and wires them.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/** Vue - Liste des agents du mois (panneau gauche de 250 pixels) */
public class AgentsView extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Rows must expose the keys PAGE_NOM and PAGE_PRENOM read by the table columns.
	 */
	protected EODisplayGroup eodAgents = new EODisplayGroup();
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;
	protected ZEOTable myEOTable;

	protected JComboBox listeExercices;
	protected JComboBox listeMois;
	protected JTextField tfFindNom;
	protected JButton buttonFind;
	protected JButton buttonImport;
	protected JButton buttonPrintBS;
	/**
	 * Placeholder with a BorderLayout, filled by initGui with the scrolled table.
	 */
	private JPanel viewTable;

	public AgentsView() {
		super();
		initComponents();
		initGui();
	}

	private void initComponents() {
		listeExercices = new JComboBox();
		listeMois = new JComboBox();
		tfFindNom = new JTextField();
		buttonFind = new JButton();
		buttonImport = new JButton();
		buttonPrintBS = new JButton();
		viewTable = new JPanel();

		listeExercices.setToolTipText("Exercice");
		listeMois.setToolTipText("Mois");
		tfFindNom.setToolTipText("Filtre sur le nom");
		buttonFind.setToolTipText("Recherche avancée des agents");
		buttonImport.setText("Import KX");
		buttonImport.setToolTipText("Synchronisation des agents avec le fichier KX du mois");
		buttonPrintBS.setText("BS");
		buttonPrintBS.setToolTipText("Impression du bulletin de salaire");
		viewTable.setLayout(new BorderLayout());

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Horizontally, 2-pixel margins surround a single column. The month combo and the name
		// field grow with the width, while the exercise combo (70) and the search button (35) keep
		// fixed widths, and the two bottom buttons share the row equally.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(2, 2, 2)
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(layout.createSequentialGroup()
						.add(listeExercices, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(listeMois, 0, 164, Short.MAX_VALUE))
					.add(layout.createSequentialGroup()
						.add(tfFindNom, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonFind, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
					.add(viewTable, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(buttonImport, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonPrintBS, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)))
				.add(2, 2, 2))
		);
		// Vertically, only the table area grows, from a preferred height of 400, so the combos,
		// the filter row and the buttons keep their heights.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(2, 2, 2)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(listeExercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(listeMois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.CENTER)
					.add(tfFindNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(buttonFind, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(viewTable, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(buttonImport)
					.add(buttonPrintBS))
				.add(2, 2, 2))
		);
	}

	private void initGui() {
		buttonFind.setIcon(KakiIcones.ICON_LOUPE_16);
		buttonPrintBS.setIcon(KakiIcones.ICON_PRINTER_16);

		// Two left-aligned columns, Nom (120) and Prénom (100), read their values from eodAgents.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eodAgents, "PAGE_NOM", "Nom", 120);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodAgents, "PAGE_PRENOM", "Prénom", 100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		myTableModel = new ZEOTableModel(eodAgents, myCols);
		// The table displays the sorter that wraps the model, and the table header is handed to
		// the sorter.
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Several agents can be selected at once, including non-adjacent rows.
		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTable.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// removeAll ensures the scroll pane is the only child of viewTable.
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
	}

	/** Les EOExercice eux-mêmes sont placés dans le popup. */
	public void setListeExercices(NSArray exercices) {
		// The combo holds the EOExercice objects themselves, so the selected item is an EOExercice
		// rather than a string.
		CocktailUtilities.initPopupAvecListe(listeExercices, exercices, false);
	}
}
