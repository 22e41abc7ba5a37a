/*
 * Looks up reimputations whose preEtat is not ANNULE: the first one tied to a given KX10 element
 * or to a given agent, or all those of an exercice that carry an idkx10elt. Each method ANDs its
 * own condition with the ANNULE exclusion. On any exception the single lookups return null and the
 * list lookup returns an empty array.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10Element;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Finder reimputation
 */
public class FinderPafReimputation extends CocktailFinder {

    public static EOPafReimputation findReimputation(EOEditingContext edc, EOKx10Element element) {
        try {

            NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
            andQualifier.addObject(getQualifierEqual("kx10Element", element));
            andQualifier.addObject(getQualifierNotEqual("preEtat", "ANNULE"));

            // No sort is given, so when several non-ANNULE rows share the element, the code does
            // not decide which one comes back.
            return EOPafReimputation.fetchFirstByQualifier(edc, new EOAndQualifier(andQualifier));

        } catch (Exception ex) {
            return null;
        }
    }

    public static EOPafReimputation findReimputation(EOEditingContext edc, EOPafAgent agent) {
        try {

            NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
            andQualifier.addObject(getQualifierEqual("agent", agent));
            andQualifier.addObject(getQualifierNotEqual("preEtat", "ANNULE"));

            // As with the element lookup, null here means either no match or a failed fetch;
            // callers cannot tell which.
            return EOPafReimputation.fetchFirstByQualifier(edc, new EOAndQualifier(andQualifier));

        } catch (Exception ex) {
            return null;
        }
    }

    public static NSArray<EOPafReimputation> findReimputationsElement(EOEditingContext edc, EOExercice exercice) {
        try {

            NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
            andQualifier.addObject(getQualifierNotEqual("preEtat", "ANNULE"));
            andQualifier.addObject(getQualifierEqual("exercice", exercice));
            // Rows with a null idkx10elt are left out, so reimputations found only through an
            // agent do not appear in this list.
            andQualifier.addObject(getQualifierNotNull("idkx10elt"));

            return EOPafReimputation.fetchAll(edc, new EOAndQualifier(andQualifier), null);

        } catch (Exception ex) {
            return new NSArray();
        }
    }


}
