// Generated-style superclass of EODepenseCtrlConvention (entity "DepenseCtrlConvention"); edit EODepenseCtrlConvention.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepenseCtrlConvention extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseCtrlConvention";
}
