/*
 * Fetches the first EOKx05 whose IDKX05_KEY attribute equals a given string, returning null if the
 * fetch throws after printing its stack trace.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.application.common.utilities.CocktailFinder;

public class EOKx05 extends _EOKx05 {

	private static final long serialVersionUID = -2619788669836818123L;

	public static EOKx05 findForKey(EOEditingContext edc, String key) {
		try {
			return fetchFirstByQualifier(edc, CocktailFinder.getQualifierEqual(EOKx05.IDKX05_KEY, key));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}	
}
