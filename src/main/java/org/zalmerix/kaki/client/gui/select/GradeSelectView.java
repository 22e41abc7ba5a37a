package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

/** Vue de sélection d'un grade (filtres code et libellé). */
public class GradeSelectView extends CodeLibelleSelectView {

	private static final long serialVersionUID = 1L;

	public GradeSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal, eod, "Sélection Grade", "cGradeTg", "Code", "libelle");
	}
}
