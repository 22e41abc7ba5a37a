/*
 * Looks up a PafAgent by idBs and keeps only the first row of an unsorted fetch, or null. Also
 * builds a display identity from pageNom and pagePrenom.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafAgent extends _EOPafAgent {

	private static final long serialVersionUID = 1L;

	/**
	 * Agent of the payslip idBs, or null.
	 */
	public static EOPafAgent findAgentForIdBs(EOEditingContext ec, String idBs) {
		return fetchFirstByQualifier(ec, CocktailFinder.getQualifierEqual(ID_BS_KEY, idBs));
	}

	/** "NOM PRENOM". */
	public String identite() {
		return pageNom() + " " + pagePrenom();
	}
}
