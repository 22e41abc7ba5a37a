/*
 * Looks up payroll months: the months of one exercice sorted by month code, and the month for a
 * date, which is left to EOMois.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * Finder des mois de paye
 */
public class FinderMois extends CocktailFinder {

    /**
     * Public and static, so other fetches can reuse the same order; months come out in order only
     * as far as their codes sort that way.
     */
    public static final NSArray<EOSortOrdering> SORT_ARRAY_CODE = new NSArray<EOSortOrdering>(new EOSortOrdering(EOMois.MOIS_CODE_KEY, EOSortOrdering.CompareAscending));

    /**
     * The months of the exercice in month order.
     */
    public static NSArray<EOMois> findForExercice(EOEditingContext edc, EOExercice exercice) {
        return EOMois.fetchAll(edc, getQualifierEqual(EOMois.EXERCICE_KEY, exercice), SORT_ARRAY_CODE);
    }

    /**
     * This is a plain pass-through: the rule that picks the month lives in EOMois.moisCourant.
     */
    public static EOMois moisCourant(EOEditingContext edc, NSTimestamp date) {
        return EOMois.moisCourant(edc, date);
    }
}
