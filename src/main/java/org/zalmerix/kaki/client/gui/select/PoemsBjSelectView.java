package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/** Vue de sélection d'un code BJ (filtres code et libellé) ; un double clic choisit la ligne. */
public class PoemsBjSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;
	private JButton btnAnnuler = new JButton("Annuler");
	private JTextField tfFiltreCode = new JTextField(8);
	private JTextField tfFiltreLibelle = new JTextField(30);

	public PoemsBjSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal);
		this.eod = eod;
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Sélection d'un code élément");
		btnAnnuler.setIcon(KakiIcones.ICON_CANCEL);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		myCols.add(new ZEOTableModelColumn(eod, "pbjKey", "Code", 80));
		myCols.add(new ZEOTableModelColumn(eod, "pbjLibelle", "Libellé", 350));
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

		JPanel filtres = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filtres.add(tfFiltreCode);
		filtres.add(tfFiltreLibelle);
		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		boutons.add(btnAnnuler);
		JPanel contenu = new JPanel(new BorderLayout());
		contenu.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		contenu.add(filtres, BorderLayout.NORTH);
		contenu.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
		contenu.add(boutons, BorderLayout.SOUTH);
		setContentPane(contenu);
		setSize(480, 550);
		setLocationRelativeTo(null);
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	public JButton getBtnAnnuler() {
		return btnAnnuler;
	}
	public JTextField getTfFiltreCode() {
		return tfFiltreCode;
	}
	public JTextField getTfFiltreLibelle() {
		return tfFiltreLibelle;
	}
}
