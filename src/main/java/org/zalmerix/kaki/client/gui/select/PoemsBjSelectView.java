package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import javax.swing.JButton;
import javax.swing.JTextField;

/** Vue de sélection d'un code BJ (filtres code et libellé) ; un double clic choisit la ligne. */
public class PoemsBjSelectView extends CodeLibelleSelectView {

	private static final long serialVersionUID = 1L;

	public PoemsBjSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal, eod, "Sélection d'un code élément", "pbjKey", "Code", "pbjLibelle");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	}

	public JButton getBtnAnnuler() {
		return getButtonAnnuler();
	}
	public JTextField getTfFiltreCode() {
		return getTfFindCode();
	}
	public JTextField getTfFiltreLibelle() {
		return getTfFindLibelle();
	}
}
