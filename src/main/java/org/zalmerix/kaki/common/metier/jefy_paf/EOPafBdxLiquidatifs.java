/*
 * Fetches liquidation records over a range of months, sorted by agent name, and formats the gross
 * amount and convention for display. findForMoisAndQualifier bounds the month code by the two
 * given months and ANDs in an optional extra qualifier.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafBdxLiquidatifs extends _EOPafBdxLiquidatifs {

	public static EOSortOrdering SORT_NOM_ASC = new EOSortOrdering(EOPafBdxLiquidatifs.PAGE_NOM_KEY, EOSortOrdering.CompareAscending);
	public static NSArray<EOSortOrdering> SORT_ARRAY_NOM_ASC = new NSArray<EOSortOrdering>(SORT_NOM_ASC);

	public static String REFERENCE_CONVENTION_KEY = "referenceConvention";

	private static final long serialVersionUID = 3780426220666220495L;

	/**
	 * Key-value coding key matching brut(), so bindings on this key get the formatted string.
	 */
	public static final String BRUT_KEY = "brut";

	public String referenceConvention() {
		if (convention() != null) {
			return convention().libelleCourt();
		}
		return "";
	}
	
	public String brut() {
		// A zero amount, such as 0.00, shows as NA; any nonzero value is shown through its
		// toString().
		if (blBrut().floatValue() == 0) {
			return "NA";
		}
		return blBrut().toString();		
	}
	
	public static NSArray<EOPafBdxLiquidatifs> findForMoisAndQualifier(EOEditingContext edc, 
			EOMois moisDebut, EOMois moisFin, EOQualifier qualifier) {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		// Mois
		andQualifier.addObject(CocktailFinder.getQualifierAfterEq(EOPafBdxLiquidatifs.TO_MOIS_KEY + "." + EOMois.MOIS_CODE_KEY, moisDebut.moisCode()));
		andQualifier.addObject(CocktailFinder.getQualifierBeforeEq(EOPafBdxLiquidatifs.TO_MOIS_KEY + "." + EOMois.MOIS_CODE_KEY, moisFin.moisCode()));
		// A null extra qualifier leaves the month range as the only condition.
		if (qualifier != null) {
			andQualifier.addObject(qualifier);
		}
		return fetchAll(edc, new EOAndQualifier(andQualifier), SORT_ARRAY_NOM_ASC);
	}	
}
