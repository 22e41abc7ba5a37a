// Generated-style superclass of EODepenseCtrlAction (entity "DepenseCtrlAction"); edit EODepenseCtrlAction.java instead.
package org.zalmerix.kaki.common.metier.jefy_depense;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EODepenseCtrlAction extends EOGenericRecord {

	public static final String ENTITY_NAME = "DepenseCtrlAction";
}
