// Generated-style superclass of EODepenseCtrlAnalytique (entity "DepenseCtrlAnalytique"); edit EODepenseCtrlAnalytique.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepenseCtrlAnalytique extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseCtrlAnalytique";
}
