/*
 * Fetches the LBUD lines whose reimputation relationship equals the given reimputation, returning
 * an empty array instead of passing on any fetch exception.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Finder reimputation LBUD
 */
public class FinderPafReimputLbud extends CocktailFinder {

    public static NSArray<EOPafReimputLbud> findLbuds(EOEditingContext edc, EOPafReimputation reimputation) {
        try {
            // No sort ordering is given, so this code does not fix the order of the lines.
            return EOPafReimputLbud.fetchAll(edc, getQualifierEqual("reimputation", reimputation));
        } catch (Exception e) {
            return new NSArray();
        }
    }

}
