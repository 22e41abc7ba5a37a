// Generated-style superclass of EODepensePapier (entity "DepensePapier"); edit EODepensePapier.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepensePapier extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepensePapier";
}
