package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;

/**
 * Finder des lignes budgetaires des elements KX10
 */
public class FinderKx10ElementLbud extends CocktailFinder {

    /**
     * Budget lines of all the KX10 elements of the agent.
     */
    public static NSArray<EOKx10ElementLbud> findLbudsForAgent(EOEditingContext edc, EOPafAgent agent) {
        return EOKx10ElementLbud.fetchAll(edc, getQualifierEqual(EOKx10ElementLbud.PAF_AGENT_KEY, agent), null);
    }
}
