// Generated-style superclass of EODepenseParametres (entity "DepenseParametres"); edit EODepenseParametres.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

/**
 * Read-only EOF record for entity DepenseParametres: a string key and value linked to an
 * EOExercice, plus a lookup that returns one row matching a qualifier.
 */
public abstract class _EODepenseParametres extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseParametres";
	/**
	 * Key names passed to storedValueForKey; each must match a property name of the
	 * DepenseParametres entity in the model.
	 */
	public static final String PAR_KEY_KEY = "parKey";
	public static final String PAR_VALUE_KEY = "parValue";
	public static final String EXERCICE_KEY = "exercice";

	public String parKey() { return (String) storedValueForKey(PAR_KEY_KEY); }
	public String parValue() { return (String) storedValueForKey(PAR_VALUE_KEY); }
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }

	/**
	 * Fetches every matching row with no sort order and returns element 0, or null when there are
	 * none; with several matches, which one comes back is not fixed by this code.
	 */
	public static EODepenseParametres fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EODepenseParametres) objects.objectAtIndex(0);
	}
}
