/*
 * Adds one finder that fetches every row whose toTypeCredit matches the given credit type through
 * CocktailFinder.getQualifierEqual.
 */
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

public class EOVExtourneCreditsUb extends _EOVExtourneCreditsUb {

	private static final long serialVersionUID = 1L;
	
	public static NSArray<EOVExtourneCreditsUb> findForTypeCredit(EOEditingContext ec, EOTypeCredit typeCredit) {
	
		// No sort ordering is passed, so results come back in whatever order the fetch yields.
		return fetchAll(ec, CocktailFinder.getQualifierEqual("toTypeCredit", typeCredit), null);
	}
}
