// Generated-style superclass of EOGrhumParametresType (entity "GrhumParametresType"); edit EOGrhumParametresType.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * Key constant and typed read accessor for the typeIdInterne attribute of GrhumParametresType.
 */
public abstract class _EOGrhumParametresType extends EOGenericRecord {

	public static final String ENTITY_NAME = "GrhumParametresType";
	public static final String TYPE_ID_INTERNE_KEY = "typeIdInterne";

	/**
	 * Returns null when unset, and throws ClassCastException if the stored value is not a String.
	 */
	public String typeIdInterne() { return (String) storedValueForKey(TYPE_ID_INTERNE_KEY); }
}
