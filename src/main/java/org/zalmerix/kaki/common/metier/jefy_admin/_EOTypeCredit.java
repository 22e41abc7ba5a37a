// Generated-style superclass of EOTypeCredit (entity "TypeCredit"); edit EOTypeCredit.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * A TypeCredit code plus the exercice it belongs to.
 */
public abstract class _EOTypeCredit extends EOGenericRecord {

	public static final String ENTITY_NAME = "TypeCredit";
	public static final String TCD_CODE_KEY = "tcdCode";
	public static final String EXERCICE_KEY = "exercice";

	public String tcdCode() { return (String) storedValueForKey(TCD_CODE_KEY); }
	/**
	 * Returns the related EOExercice object, not its year; read the year with
	 * exercice().exeExercice().
	 */
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }
}
