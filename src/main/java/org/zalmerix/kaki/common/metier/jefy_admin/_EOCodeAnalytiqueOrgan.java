// Generated-style superclass of EOCodeAnalytiqueOrgan (entity "CodeAnalytiqueOrgan"); edit EOCodeAnalytiqueOrgan.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

public abstract class _EOCodeAnalytiqueOrgan extends EOGenericRecord {

	public static final String ENTITY_NAME = "CodeAnalytiqueOrgan";
}
