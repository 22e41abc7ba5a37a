/*
 * Lists the PafChargesAPayer rows linked to a given month through the mois key; no sort orderings
 * are passed, so their order is unspecified here.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafChargesAPayer extends _EOPafChargesAPayer {

	private static final long serialVersionUID = 1L;

	public static NSArray<EOPafChargesAPayer> findForMois(EOEditingContext ec, EOMois mois) {
		return fetchAll(ec, CocktailFinder.getQualifierEqual(MOIS_KEY, mois), null);
	}
}
