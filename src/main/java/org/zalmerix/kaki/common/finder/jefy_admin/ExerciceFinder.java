package org.zalmerix.kaki.common.finder.jefy_admin;

import com.webobjects.eocontrol.EOEditingContext;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

public class ExerciceFinder extends CocktailFinder {

	/**
	 * The exercice of that year, or null when there is none.
	 */
	public static EOExercice findExercice(EOEditingContext ec, Number exeExercice) {
		return EOExercice.fetchFirstByQualifier(ec, getQualifierEqual(EOExercice.EXE_EXERCICE_KEY, exeExercice));
	}
}
