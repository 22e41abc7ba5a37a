/*
 * Looks up a PafParametres row by key and exercice, and tests whether its parValue is one of the
 * values the GRHUM parameters treat as true.
 */
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

public class EOPafParametres extends _EOPafParametres {

	private static final long serialVersionUID = 1L;

	/**
	 * Parameter key of the exercice, or null.
	 */
	public static EOPafParametres findParametre(EOEditingContext ec, String key, EOExercice exercice) {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(CocktailFinder.getQualifierEqual(PAR_KEY_KEY, key));
		// Both conditions go into one EOAndQualifier, so a row must match the key and the exercice
		// at the same time; a key set for another exercice is not found.
		qualifiers.addObject(CocktailFinder.getQualifierEqual(EXERCICE_KEY, exercice));
		return fetchFirstByQualifier(ec, new EOAndQualifier(qualifiers));
	}

	/** Same true values as the GRHUM parameters. */
	public boolean isParametreVrai() {
		// Delegates the test to containsObject on EOGrhumParametres.VALEURS_PARAMETRE_VRAI; any
		// parValue outside that array, whatever its text, gives false.
		return EOGrhumParametres.VALEURS_PARAMETRE_VRAI.containsObject(parValue());
	}
}
