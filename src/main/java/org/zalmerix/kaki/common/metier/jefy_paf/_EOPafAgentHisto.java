// Generated-style superclass of EOPafAgentHisto (entity "PafAgentHisto"); edit EOPafAgentHisto.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOPafAgentHisto extends EOGenericRecord {

	public static final String ENTITY_NAME = "PafAgentHisto";
}
