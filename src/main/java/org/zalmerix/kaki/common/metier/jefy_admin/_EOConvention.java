// Generated-style superclass of EOConvention (entity "Convention"); edit EOConvention.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Convention attributes plus its exercice relationship; EOConvention.libelleCourt joins the two
 * into a short reference.
 */
public abstract class _EOConvention extends EOGenericRecord {

	public static final String ENTITY_NAME = "Convention";
	public static final String CON_INDEX_KEY = "conIndex";
	public static final String CON_OBJET_KEY = "conObjet";
	public static final String CON_REFERENCE_EXTERNE_KEY = "conReferenceExterne";
	public static final String EXERCICE_KEY = "exercice";

	/**
	 * conIndex is an Integer: with exeExercice 1 and conIndex 12, libelleCourt yields "1-12".
	 */
	public Integer conIndex() { return (Integer) storedValueForKey(CON_INDEX_KEY); }
	public String conObjet() { return (String) storedValueForKey(CON_OBJET_KEY); }
	public String conReferenceExterne() { return (String) storedValueForKey(CON_REFERENCE_EXTERNE_KEY); }
	/**
	 * This may be null, and libelleCourt then drops the year prefix and returns only the index.
	 */
	public EOExercice exercice() { return (EOExercice) storedValueForKey(EXERCICE_KEY); }
}
