/*
 * Finds payment modes for an exercice. It returns either one mode by its code or every mode whose
 * validity equals VALIDE, sorted by code ascending. Both methods AND the exercice condition with a
 * code or validity condition. Neither method catches exceptions, so fetch errors reach the caller.
 */
package org.zalmerix.kaki.common.finder.maracuja;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.maracuja.EOModePaiement;

/**
 * Finder modes de paiement
 */
public class FinderModePaiement extends CocktailFinder {

    public final static EOSortOrdering SORT_CODE_ASC = new EOSortOrdering("modCode", EOSortOrdering.CompareAscending);
    public final static NSArray<EOSortOrdering> SORT_ARRAY_CODE = new NSArray(SORT_CODE_ASC);

    public static final String CODE_MODE_VALIDE = "VALIDE";
    public static final String CODE_DOMAINE_INTERNE = "INTERNE";
    public static final String CODE_DOMAINE_VIREMENT = "VIREMENT";
    public static final String CODE_DOMAINE_EXTOURNE = "A EXTOURNER";

    public static EOModePaiement findForCode(EOEditingContext edc, String code, EOExercice exercice) {

        NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
        andQualifier.addObject(getQualifierEqual("modCode", code));
        andQualifier.addObject(getQualifierEqual("exercice", exercice));

        // If several modes in the exercice share the code, only the first one fetched is returned;
        // with no match the result comes from fetchFirstByQualifier as is.
        return EOModePaiement.fetchFirstByQualifier(edc, new EOAndQualifier(andQualifier));
    }

    public static NSArray<EOModePaiement> findModesPaiements(EOEditingContext edc, EOExercice exercice) {

        NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();

        // The match is an exact equality on VALIDE, so modes with any other validity value are
        // excluded.
        andQualifier.addObject(getQualifierEqual("modValidite", CODE_MODE_VALIDE));
        andQualifier.addObject(getQualifierEqual("exercice", exercice));

        return EOModePaiement.fetchAll(edc, new EOAndQualifier(andQualifier), SORT_ARRAY_CODE);
    }


}
