/*
 * Builds a dialog for picking one object from a sortable two-column table (code and label) with
 * two filter fields above it and cancel and select buttons below. The constructor calls
 * initComponents before initGui because initGui puts the table into viewTable, which
 * initComponents creates; the column keys and the code title come from the caller while the label
 * column title is fixed. The select button disposes the dialog, while the cancel button and the
 * filter fields get no listener here; they are reached through getButtonAnnuler, getTfFindCode and
 * getTfFindLibelle, and the select button has no getter.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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

/** Vue de sélection d'un objet par son code et son libellé (filtres code et libellé), base des vues de sélection. */
public class CodeLibelleSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The display group, table, model and sorter are protected fields, while the buttons, filter
	 * fields and panel stay private.
	 */
	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

	private JButton buttonAnnuler;
	private JButton buttonSelectionner;
	private JTextField tfFindCode;
	private JTextField tfFindLibelle;
	private javax.swing.JPanel viewTable;

	public CodeLibelleSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod, String titre, String cleCode, String titreCode, String cleLibelle) {
		super(parent, modal);
		this.eod = eod;
		initComponents(titre);
		initGui(cleCode, titreCode, cleLibelle);
	}

	private void initComponents(String titre) {
		viewTable = new javax.swing.JPanel();
		tfFindCode = new JTextField();
		tfFindLibelle = new JTextField();
		buttonSelectionner = new JButton();
		buttonAnnuler = new JButton();

		// Clicking the window's close box does nothing, so the dialog only closes when dispose is
		// called, as the select button does.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle(titre);
		setResizable(false);

		viewTable.setLayout(new BorderLayout());
		buttonSelectionner.setText("Sélectionner");
		// Selecting disposes the dialog at once, without checking that a row is selected.
		buttonSelectionner.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
			}
		});
		buttonAnnuler.setText("Annuler");

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the table is at least 428 pixels wide and may grow; the code and label
		// filters (66 and 339) sit above the code and label columns (70 and 375), and the cancel
		// and select buttons (130 and 129) are right-aligned.
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
					.add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(tfFindCode, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 66, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(tfFindLibelle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 339, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
					.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
						.add(buttonAnnuler, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(buttonSelectionner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 129, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Vertically, the filters come first, the table takes at least 533 pixels and any extra
		// height, then the buttons, with a fixed 11-pixel bottom gap.
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(tfFindLibelle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
					.add(tfFindCode, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 533, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(buttonSelectionner)
					.add(buttonAnnuler))
				.add(11, 11, 11))
		);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Fixed 456x639 bounds, centred by hand; e.g. on a 1280x1024 screen x = (1280-456)/2 = 412
		// and y = (1024-639)/2 = 192 with integer division.
		setBounds((screenSize.width-456)/2, (screenSize.height-639)/2, 456, 639);
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	public JTextField getTfFindCode() {
		return tfFindCode;
	}
	public JTextField getTfFindLibelle() {
		return tfFindLibelle;
	}
	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}

	/**
	 * Builds the code column from the caller's key and title (70 wide) and the label column from
	 * the caller's key (375 wide), both left-aligned and bound to eod.
	 */
	private void initGui(String cleCode, String titreCode, String cleLibelle) {
		buttonSelectionner.setIcon(KakiIcones.ICON_VALID);
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, cleCode, titreCode, 70);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, cleLibelle, "Libellé", 375);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		// The header comes from the table, which is built on the sorter, so the sorter can only
		// receive it after the table exists.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// viewTable already has a BorderLayout from initComponents, so the scrolled table fills it
		// inside a 2-pixel margin.
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
	}
}
