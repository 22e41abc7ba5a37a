// Generated-style superclass of EOFonction (entity "Fonction"); edit EOFonction.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOFonction extends EOGenericRecord {

	public static final String ENTITY_NAME = "Fonction";
	public static final String FON_ID_INTERNE_KEY = "fonIdInterne";

	public String fonIdInterne() { return (String) storedValueForKey(FON_ID_INTERNE_KEY); }
}
