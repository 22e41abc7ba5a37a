/*
 * Builds a dialog that lists the objects of the given display group in a sortable three-column
 * table (code, comment, template), with add, update, delete and close buttons below. Each column
 * reads the keys docCode, docCommentaire and docTemplate from the group's objects, so the group
 * must hold objects that answer these keys. No listener is attached here, not even to the close
 * button; the table and every button are reached through the getters.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/** List of the Excel export templates, with add, update, delete and close buttons. */
public class ExportDocumentsView extends JDialog {

	private static final long serialVersionUID = 1L;

	private ZEOTable myEOTable;
	private JButton buttonAdd = new JButton("Ajouter");
	private JButton buttonUpdate = new JButton("Modifier");
	private JButton buttonDelete = new JButton("Supprimer");
	private JButton buttonClose = new JButton("Fermer");

	public ExportDocumentsView(Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal);
		setTitle("Modèles d'export");
		// Column widths 80, 200 and 200; each column is bound to the same display group eod by
		// key.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		myCols.add(new ZEOTableModelColumn(eod, "docCode", "Code", 80));
		myCols.add(new ZEOTableModelColumn(eod, "docCommentaire", "Commentaire", 200));
		myCols.add(new ZEOTableModelColumn(eod, "docTemplate", "Template", 200));
		// The table is built on the sorter, which wraps the model, rather than on the model
		// directly.
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		// The sorter can only be given the header after the table exists, since the header comes
		// from the table, hence this order.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Single selection: at most one template row can be chosen at a time for update or delete.
		myEOTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		buttonAdd.setIcon(KakiIcones.ICON_ADD);
		buttonUpdate.setIcon(KakiIcones.ICON_UPDATE);
		buttonDelete.setIcon(KakiIcones.ICON_DELETE);
		buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		boutons.add(buttonAdd);
		boutons.add(buttonUpdate);
		boutons.add(buttonDelete);
		boutons.add(buttonClose);
		getContentPane().add(new JScrollPane(myEOTable), BorderLayout.CENTER);
		getContentPane().add(boutons, BorderLayout.SOUTH);
		// Fixed 560x360 size, centred on the screen by the null argument.
		setSize(560, 360);
		setLocationRelativeTo(null);
	}

	public ZEOTable getMyEOTable() { return myEOTable; }
	public JButton getButtonAdd() { return buttonAdd; }
	public JButton getButtonUpdate() { return buttonUpdate; }
	public JButton getButtonDelete() { return buttonDelete; }
	public JButton getButtonClose() { return buttonClose; }
}
