// Generated-style superclass of EOMandat (entity "Mandat"); edit EOMandat.java instead.
package org.zalmerix.kaki.common.metier.maracuja;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOMandat extends EOGenericRecord {

	public static final String ENTITY_NAME = "Mandat";
}
