// Generated-style superclass of EOKx10Element (entity "Kx10Element"); edit EOKx10Element.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOGenericRecord;

import java.math.BigDecimal;

/**
 * EOF record for entity Kx10Element: an amount, an extra label and a budget imputation string,
 * linked to its Kx10 and to its KxElement. Only mtElement has a setter.
 */
public abstract class _EOKx10Element extends EOGenericRecord {

	public static final String ENTITY_NAME = "Kx10Element";
	public static final String MT_ELEMENT_KEY = "mtElement";
	public static final String L_COMPLEMENTAIRE_KEY = "lComplementaire";
	public static final String IMPUT_BUDGET_KEY = "imputBudget";
	public static final String KX10_KEY = "kx10";
	public static final String KX_ELEMENT_KEY = "kxElement";

	/**
	 * mtElement is read by a cast, so a null stored amount comes back as null, not zero; any sum
	 * over elements must guard against it.
	 */
	public BigDecimal mtElement() { return (BigDecimal) storedValueForKey(MT_ELEMENT_KEY); }
	public void setMtElement(BigDecimal value) { takeStoredValueForKey(value, MT_ELEMENT_KEY); }
	public String lComplementaire() { return (String) storedValueForKey(L_COMPLEMENTAIRE_KEY); }
	public String imputBudget() { return (String) storedValueForKey(IMPUT_BUDGET_KEY); }
	public EOKx10 kx10() { return (EOKx10) storedValueForKey(KX10_KEY); }
	public EOKxElement kxElement() { return (EOKxElement) storedValueForKey(KX_ELEMENT_KEY); }
}
