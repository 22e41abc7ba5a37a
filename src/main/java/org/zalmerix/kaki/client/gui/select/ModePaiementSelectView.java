/*
 * Builds a dialog listing payment modes from a display group in a sortable two-column table
 * (modCode, modLibelle) above an Annuler button. Neither widget gets an action here: a controller
 * reaches the table and the button through the getters and decides when the dialog closes.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/** Vue de sélection d'un mode de paiement (code, libellé) ; un double clic choisit la ligne. */
public class ModePaiementSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;
	/**
	 * Annuler has no listener in this class; a caller reaches it through getBtnAnnuler to attach
	 * its action.
	 */
	private JButton btnAnnuler = new JButton("Annuler");

	public ModePaiementSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal);
		this.eod = eod;
		// Closing the window frame disposes the dialog, so a modal setVisible(true) call on it
		// returns.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Sélection d'un mode de paiement");
		btnAnnuler.setIcon(KakiIcones.ICON_CANCEL);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		myCols.add(new ZEOTableModelColumn(eod, "modCode", "Code", 60));
		myCols.add(new ZEOTableModelColumn(eod, "modLibelle", "Libellé", 300));
		// The sorter wraps the model and the table shows the sorter; the header can only be handed
		// to the sorter once the table exists, hence this order.
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		boutons.add(btnAnnuler);
		JPanel contenu = new JPanel(new BorderLayout());
		contenu.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		contenu.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
		contenu.add(boutons, BorderLayout.SOUTH);
		setContentPane(contenu);
		// The size is set before setLocationRelativeTo(null), which centres the dialog on the
		// screen from its current size; the other order would centre a window that has no size
		// yet.
		setSize(400, 400);
		setLocationRelativeTo(null);
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	public JButton getBtnAnnuler() {
		return btnAnnuler;
	}
}
