/*
 * Queries the chart of accounts. It returns either all valid accounts whose number starts with any
 * of the given class prefixes, sorted by number, or a single account by its exact number.
 */
package org.zalmerix.kaki.common.finder.maracuja;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOOrQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * Finder plan comptable
 */
public class FinderPlanComptable extends CocktailFinder {

    public static NSArray<EOPlanComptable> findPlancosPourClasses(EOEditingContext edc, NSArray classes) {
        NSMutableArray<EOQualifier> andQualifier = new NSMutableArray();
        NSMutableArray<EOQualifier> qualifsPcoNum = new NSMutableArray();
        for (int i = 0; i < classes.count(); i++) {
            // Each prefix becomes a pcoNum like clause with * as the wildcard; for classes 6 and 7
            // the OR matches 601 and 706 but not 512.
            qualifsPcoNum.addObject(EOQualifier.qualifierWithQualifierFormat("pcoNum like '" + classes.objectAtIndex(i) + "*'", null));
        }
        andQualifier.addObject(new EOOrQualifier(qualifsPcoNum));
        andQualifier.addObject(EOQualifier.qualifierWithQualifierFormat("pcoValidite = 'VALIDE'", null));

        NSArray<EOSortOrdering> mySort = new NSArray(new EOSortOrdering("pcoNum", EOSortOrdering.CompareAscending));
        // The fetch goes straight to the editing context with no exception handling, whereas
        // findCompte returns null on any failure.
        EOFetchSpecification fs = new EOFetchSpecification("PlanComptable", new EOAndQualifier(andQualifier), mySort);
        return edc.objectsWithFetchSpecification(fs);
    }

    public static EOPlanComptable findCompte(EOEditingContext edc, String compte) {

        try {
            return EOPlanComptable.fetchFirstByQualifier(edc, getQualifierEqual("pcoNum", compte));
        } catch (Exception e) {
            return null;
        }
    }

}
