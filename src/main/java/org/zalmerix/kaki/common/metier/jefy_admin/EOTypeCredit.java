/*
 * Holds a default credit-type code string and an ascending sort on tcdCode, wrapped as a
 * one-element array for fetches.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class EOTypeCredit extends _EOTypeCredit {

	public static String DEFAULT_CODE = "30";

	public static final EOSortOrdering SORT_CODE = new EOSortOrdering(EOTypeCredit.TCD_CODE_KEY, EOSortOrdering.CompareAscending);
	public static final NSArray<EOSortOrdering> SORT_ARRAY_CODE = new NSArray<EOSortOrdering>(SORT_CODE);

}
