// Generated-style superclass of EOKx10ElementImput (entity "Kx10ElementImput"); edit EOKx10ElementImput.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;

/**
 * Read-only EOF record for entity Kx10ElementImput that links one Kx10Element to an
 * EOPlanComptable through two to-one relationships; this class reads both and sets neither.
 */
public abstract class _EOKx10ElementImput extends EOGenericRecord {

	public static final String ENTITY_NAME = "Kx10ElementImput";
	public static final String KX10_ELEMENT_KEY = "kx10Element";
	public static final String PLAN_COMPTABLE_KEY = "planComptable";

	public EOKx10Element kx10Element() { return (EOKx10Element) storedValueForKey(KX10_ELEMENT_KEY); }
	public EOPlanComptable planComptable() { return (EOPlanComptable) storedValueForKey(PLAN_COMPTABLE_KEY); }
}
