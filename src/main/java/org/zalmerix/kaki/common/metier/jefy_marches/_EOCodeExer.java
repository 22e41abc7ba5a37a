// Generated-style superclass of EOCodeExer (entity "CodeExer"); edit EOCodeExer.java instead.
package org.zalmerix.kaki.common.metier.jefy_marches;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOCodeExer extends EOGenericRecord {

	public static final String ENTITY_NAME = "CodeExer";
}
