// Generated-style superclass of EOUtilisateurOrgan (entity "UtilisateurOrgan"); edit EOUtilisateurOrgan.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOUtilisateurOrgan extends EOGenericRecord {

	public static final String ENTITY_NAME = "UtilisateurOrgan";
}
