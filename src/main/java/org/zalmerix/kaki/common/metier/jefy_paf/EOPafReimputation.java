package org.zalmerix.kaki.common.metier.jefy_paf;

import java.math.BigDecimal;

import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;

public class EOPafReimputation extends _EOPafReimputation {

	private static final long serialVersionUID = 1L;

	public String preEtat() { return (String) storedValueForKey("preEtat"); }
	public void setPreEtat(String value) { takeStoredValueForKey(value, "preEtat"); }
	public BigDecimal preQuotite() { return (BigDecimal) storedValueForKey("preQuotite"); }
	public void setPreQuotite(BigDecimal value) { takeStoredValueForKey(value, "preQuotite"); }
	public void setPreMontant(BigDecimal value) { takeStoredValueForKey(value, "preMontant"); }
	public EOPafAgent agent() { return (EOPafAgent) storedValueForKey("agent"); }
	public void setAgentRelationship(EOPafAgent value) { takeStoredValueForKey(value, "agent"); }
	public void setExerciceRelationship(EOExercice value) { takeStoredValueForKey(value, "exercice"); }
	public EOKx10Element kx10Element() { return (EOKx10Element) storedValueForKey("kx10Element"); }
	public void setKx10ElementRelationship(EOKx10Element value) { takeStoredValueForKey(value, "kx10Element"); }

}
