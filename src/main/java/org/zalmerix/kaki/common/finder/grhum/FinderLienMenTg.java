/*
 * Fetches grade links that are still open at call time, ordered by the entity's grade sort.
 */
package org.zalmerix.kaki.common.finder.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSTimestamp;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;

public class FinderLienMenTg extends CocktailFinder {
	
	public static NSArray<EOLienGradeMenTg> findGrades(EOEditingContext ec) {
		// A grade counts as active when it has no closing date or its closing date is at or after
		// the timestamp taken on this call.
		EOQualifier qGradeActif = EOQualifier.qualifierWithQualifierFormat("dateFermeture = nil or dateFermeture >= %@", new NSArray(new NSTimestamp()));
        return EOLienGradeMenTg.fetchAll(ec, qGradeActif, EOLienGradeMenTg.SORT_ARRAY_GRADE);
	}

}
