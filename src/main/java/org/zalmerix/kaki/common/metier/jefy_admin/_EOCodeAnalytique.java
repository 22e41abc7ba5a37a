// Generated-style superclass of EOCodeAnalytique (entity "CodeAnalytique"); edit EOCodeAnalytique.java instead.
package org.zalmerix.kaki.common.metier.jefy_admin;

import com.webobjects.eocontrol.EOGenericRecord;

/**
 * CodeAnalytique attributes and two to-one relationships; codeAnalytiquePere points back to the
 * same entity, so codes can be walked up toward a root.
 */
public abstract class _EOCodeAnalytique extends EOGenericRecord {

	public static final String ENTITY_NAME = "CodeAnalytique";
	public static final String CAN_CODE_KEY = "canCode";
	public static final String CAN_LIBELLE_KEY = "canLibelle";
	public static final String CAN_NIVEAU_KEY = "canNiveau";
	public static final String CODE_ANALYTIQUE_PERE_KEY = "codeAnalytiquePere";
	public static final String TYPE_ETAT_PUBLIC_KEY = "typeEtatPublic";

	public String canCode() { return (String) storedValueForKey(CAN_CODE_KEY); }
	public String canLibelle() { return (String) storedValueForKey(CAN_LIBELLE_KEY); }
	/**
	 * canNiveau is an Integer and may be null, so unboxing it without a check throws
	 * NullPointerException.
	 */
	public Integer canNiveau() { return (Integer) storedValueForKey(CAN_NIVEAU_KEY); }
	/**
	 * A code with no parent returns null here, which ends a walk up the parent chain.
	 */
	public EOCodeAnalytique codeAnalytiquePere() { return (EOCodeAnalytique) storedValueForKey(CODE_ANALYTIQUE_PERE_KEY); }
	/**
	 * This is resolved to an EOTypeEtat object, not a stored code string.
	 */
	public EOTypeEtat typeEtatPublic() { return (EOTypeEtat) storedValueForKey(TYPE_ETAT_PUBLIC_KEY); }
}
