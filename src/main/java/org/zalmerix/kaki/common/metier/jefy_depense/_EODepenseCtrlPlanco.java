// Generated-style superclass of EODepenseCtrlPlanco (entity "DepenseCtrlPlanco"); edit EODepenseCtrlPlanco.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepenseCtrlPlanco extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseCtrlPlanco";
}
