// Generated-style superclass of EOTypeOrgan (entity "TypeOrgan"); edit EOTypeOrgan.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOTypeOrgan extends EOGenericRecord {

	public static final String ENTITY_NAME = "TypeOrgan";
}
