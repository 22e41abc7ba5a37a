// Generated-style superclass of EOParametreJefyAdmin (entity "ParametreJefyAdmin"); edit EOParametreJefyAdmin.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOParametreJefyAdmin extends EOGenericRecord {

	public static final String ENTITY_NAME = "ParametreJefyAdmin";
}
