// Generated-style superclass of EOGrade (entity "Grade"); edit EOGrade.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOGrade extends EOGenericRecord {

	public static final String ENTITY_NAME = "Grade";
	public static final String LC_GRADE_KEY = "lcGrade";

	public String lcGrade() { return (String) storedValueForKey(LC_GRADE_KEY); }
}
