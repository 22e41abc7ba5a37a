// Generated-style superclass of EOCodeMarche (entity "CodeMarche"); edit EOCodeMarche.java instead.
package org.zalmerix.kaki.common.metier.jefy_marches;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOCodeMarche extends EOGenericRecord {

	public static final String ENTITY_NAME = "CodeMarche";
}
