/*
 * Finds the structure record whose persId equals the given number.
 */
package org.zalmerix.kaki.common.finder.grhum;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.grhum.EOStructureUlr;

public class FinderStructure extends CocktailFinder {
	
	public static EOStructureUlr findStructureForPersId(EOEditingContext ec, Number persId) {
		EOStructureUlr structure = null;
		try {
			// Only the first matching record is kept; a fetch failure is caught and reported as
			// null, the same as no match.
			structure = EOStructureUlr.fetchFirstByQualifier(ec, FinderStructure.getQualifierEqual("persId", persId));
		}catch(Exception e) {
			structure = null;
		}
		return structure;
	}

}
