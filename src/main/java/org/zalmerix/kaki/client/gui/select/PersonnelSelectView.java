/*
 * Builds a dialog to look people up by name: a Nom field and a search button on top, a
 * single-selection sortable table of nom usuel, prénom and INSEE number in the middle, and Annuler
 * and Sélectionner at the bottom. Only Sélectionner is wired here, and it just disposes the
 * dialog. The search button, the name field and Annuler reach a controller through the getters,
 * and that controller fills the display group behind the table.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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

/** Vue de sélection d'un individu (recherche sur le nom). */
public class PersonnelSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;

	private JTextField tfNom = new JTextField(20);
	/**
	 * buttonFind has no text, only the magnifier icon set in the constructor; buttonSelectionner
	 * has no getter, so its only action is the dispose below.
	 */
	private JButton buttonFind = new JButton(), buttonSelectionner = new JButton("Sélectionner"), buttonAnnuler = new JButton("Annuler");

	public PersonnelSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal);
		this.eod = eod;
		setTitle("Sélection d'un individu");
		// The close box does nothing, so the dialog leaves the screen only through dispose, from
		// Sélectionner here or from whatever the caller wires to Annuler.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		buttonFind.setIcon(KakiIcones.ICON_LOUPE_16);
		buttonSelectionner.setIcon(KakiIcones.ICON_VALID);
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
		buttonSelectionner.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Disposing returns control to a modal caller; nothing here records the selected
				// row, so the caller reads it from the table or the display group.
				dispose();
			}
		});

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "nomUsuel", "Nom", 150);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "prenom", "Prénom", 130);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "noInsee", "INSEE", 110);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// With single selection, at most one individual can be highlighted when the dialog closes.
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel haut = new JPanel(new FlowLayout(FlowLayout.LEFT));
		haut.add(new JLabel("Nom"));
		haut.add(tfNom);
		haut.add(buttonFind);
		JPanel viewTable = new JPanel(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
		JPanel bas = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bas.add(buttonAnnuler);
		bas.add(buttonSelectionner);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(haut, BorderLayout.NORTH);
		getContentPane().add(viewTable, BorderLayout.CENTER);
		getContentPane().add(bas, BorderLayout.SOUTH);

		// Centres a fixed 456 x 539 window: on a 1920 x 1080 screen, x = (1920 - 456) / 2 = 732
		// and y = (1080 - 539) / 2 = 270 by integer division.
		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width - 456) / 2, (screenSize.height - 539) / 2, 456, 539);
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	public JTextField getTfNom() {
		return tfNom;
	}
	public JButton getButtonFind() {
		return buttonFind;
	}
	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}
}
