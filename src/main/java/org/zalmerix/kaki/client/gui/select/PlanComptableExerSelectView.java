package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

/** Vue de sélection d'un compte du plan comptable (filtres code et libellé). */
public class PlanComptableExerSelectView extends CodeLibelleSelectView {

	private static final long serialVersionUID = 1L;

	public PlanComptableExerSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup eod) {
		super(parent, modal, eod, "Sélection Plan Comptable", "pcoNum", "Compte", "pcoLibelle");
	}
}
