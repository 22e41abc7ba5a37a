package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

/** Vue de sélection d'une structure (filtres code et libellé). */
public class StructureSelectView extends CodeLibelleSelectView {

	private static final long serialVersionUID = 1L;

	public StructureSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal, eod, "Sélection Structure", "cStructure", "Code", "llStructure");
	}
}
