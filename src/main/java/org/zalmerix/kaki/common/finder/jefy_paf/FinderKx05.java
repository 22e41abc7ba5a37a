package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;

/**
 * Finder des entetes KX05
 */
public class FinderKx05 extends CocktailFinder {

    /**
     * KX05 header of the payslip idBs, or null when the payslip came from a KA file.
     */
    public static EOKx05 findAgentForIdBs(EOEditingContext edc, String idBs) {
        return EOKx05.fetchFirstByQualifier(edc, getQualifierEqual(EOKx05.ID_BS_KEY, idBs));
    }
}
