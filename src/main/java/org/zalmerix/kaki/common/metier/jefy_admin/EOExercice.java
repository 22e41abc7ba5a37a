/*
 * Adds a descending sort on the exercise key and renders an exercise as the text of exeExercice().
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class EOExercice extends _EOExercice {

	private static final long serialVersionUID = 2081927889270449592L;

	/**
	 * Orders fetched exercises by exeExercice descending, so the highest value comes first.
	 */
	public static NSArray<EOSortOrdering> SORT_ARRAY_EXER_DESC = new NSArray<EOSortOrdering>(new EOSortOrdering(EXE_EXERCICE_KEY, EOSortOrdering.CompareDescending));


	@Override
	public String toString() {
		return exeExercice().toString();
	}
}
