/*
 * Fetches every KX gestion code and returns the codes sorted by their gestion key.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;

/**
 * Finder des codes gestion KX
 */
public class FinderKxGestion extends CocktailFinder {

    /**
     * All codes gestion, sorted by code.
     */
    public static NSArray<EOKxGestion> findCodesGestion(EOEditingContext edc) {
        // The whole table is fetched unordered and sorted in memory, with CompareAscending rather
        // than the case-insensitive variant.
        return EOSortOrdering.sortedArrayUsingKeyOrderArray(EOKxGestion.fetchAll(edc),
                new NSArray<EOSortOrdering>(new EOSortOrdering(EOKxGestion.GESTION_KEY, EOSortOrdering.CompareAscending)));
    }
}
