package org.zalmerix.kaki.common.metier.jefy_paf;

import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;

public class EOPafReimputLbud extends _EOPafReimputLbud {

	private static final long serialVersionUID = 1L;

	public static final String PRL_QUOTITE_KEY = "prlQuotite";

	public void setReimputationRelationship(EOPafReimputation value) { takeStoredValueForKey(value, "reimputation"); }
	public EOOrgan organ() { return (EOOrgan) storedValueForKey("organ"); }
	public EOTypeCredit typeCredit() { return (EOTypeCredit) storedValueForKey("typeCredit"); }

	/** Short label of the convention, as for the agent's budget lines. */
	public String referenceConvention() {
		if (convention() != null) {
			return convention().libelleCourt();
		}
		return "";
	}
}
