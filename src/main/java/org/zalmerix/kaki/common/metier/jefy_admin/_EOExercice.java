// Generated-style superclass of EOExercice (entity "Exercice"); edit EOExercice.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * An Exercice is identified by its integer exeExercice and has list and first-match fetches;
 * ExerciceFinder queries it on that key.
 */
public abstract class _EOExercice extends EOGenericRecord {

	public static final String ENTITY_NAME = "Exercice";
	public static final String EXE_EXERCICE_KEY = "exeExercice";

	/**
	 * This is an Integer, so compare with equals: two Integer objects above 127 can differ under
	 * ==.
	 */
	public Integer exeExercice() { return (Integer) storedValueForKey(EXE_EXERCICE_KEY); }

	@SuppressWarnings("unchecked")
	public static NSArray<EOExercice> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
	/**
	 * If several rows share one exeExercice, the unsorted fetch decides which one is returned; no
	 * match gives null.
	 */
	public static EOExercice fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOExercice) objects.objectAtIndex(0);
	}
}
