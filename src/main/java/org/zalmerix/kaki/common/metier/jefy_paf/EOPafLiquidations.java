/*
 * Fetches the PafLiquidations rows whose mois relationship equals the given month, passing no sort
 * orderings, so their order is not set here.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOPafLiquidations extends _EOPafLiquidations {

	private static final long serialVersionUID = 1L;

	public static NSArray<EOPafLiquidations> findForMois(EOEditingContext ec, EOMois mois) {
		return fetchAll(ec, CocktailFinder.getQualifierEqual(MOIS_KEY, mois), null);
	}
}
