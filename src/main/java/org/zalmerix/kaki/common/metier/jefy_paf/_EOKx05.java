// Generated-style superclass of EOKx05 (entity "Kx05"); edit EOKx05.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Read-only EOF record for entity Kx05 carrying idkx05, the idBs key, and a grade code and label;
 * its only query returns one row matching a qualifier.
 */
public abstract class _EOKx05 extends EOGenericRecord {

	public static final String ENTITY_NAME = "Kx05";
	public static final String IDKX05_KEY = "idkx05";
	/**
	 * Same key text as _EOPafAgent.ID_BS_KEY, the key that EOPafAgent.findAgentForIdBs filters on.
	 */
	public static final String ID_BS_KEY = "idBs";
	public static final String C_GRADE_KEY = "cGrade";
	public static final String LIB_GRADE_KEY = "libGrade";

	public String idkx05() { return (String) storedValueForKey(IDKX05_KEY); }
	public String idBs() { return (String) storedValueForKey(ID_BS_KEY); }
	public String cGrade() { return (String) storedValueForKey(C_GRADE_KEY); }
	public String libGrade() { return (String) storedValueForKey(LIB_GRADE_KEY); }

	/**
	 * Unsorted fetch that returns null when nothing matches, otherwise element 0, dropping any
	 * further matches.
	 */
	public static EOKx05 fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (EOKx05) objects.objectAtIndex(0);
	}
}
