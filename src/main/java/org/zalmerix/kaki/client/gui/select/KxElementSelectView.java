package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

/** Vue de sélection d'un élément KX (filtres code et libellé). */
public class KxElementSelectView extends CodeLibelleSelectView {

	private static final long serialVersionUID = 1L;

	public KxElementSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal, eod, "Sélection Elément KX", "idelt", "Code", "lElement");
	}
}
