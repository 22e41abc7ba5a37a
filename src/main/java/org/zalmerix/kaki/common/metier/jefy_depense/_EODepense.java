// Generated-style superclass of EODepense (entity "Depense"); edit EODepense.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepense extends EOGenericRecord {

	public static final String ENTITY_NAME = "Depense";
	public static final String DEP_ID_KEY = "depId";

	public Integer depId() { return (Integer) storedValueForKey(DEP_ID_KEY); }
}
