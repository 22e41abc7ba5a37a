// Generated-style superclass of EOKx10 (entity "Kx10"); edit EOKx10.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOKx10 extends EOGenericRecord {

	public static final String ENTITY_NAME = "Kx10";
}
