/*
 * Gives ExportDocuments a shared ascending sort on docCode, wrapped in a one-element array ready
 * to pass as fetchAll's sortOrderings.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class EOExportDocuments extends _EOExportDocuments {

	private static final long serialVersionUID = 1L;

	public static final EOSortOrdering SORT_CODE = new EOSortOrdering(DOC_CODE_KEY, EOSortOrdering.CompareAscending);
	public static final NSArray<EOSortOrdering> SORT_ARRAY_CODE = new NSArray<EOSortOrdering>(SORT_CODE);
}
