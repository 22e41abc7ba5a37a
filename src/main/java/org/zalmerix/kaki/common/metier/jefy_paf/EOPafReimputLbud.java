package org.zalmerix.kaki.common.metier.jefy_paf;

public class EOPafReimputLbud extends _EOPafReimputLbud {

	private static final long serialVersionUID = 1L;

	/** Short label of the convention, as for the agent's budget lines. */
	public String referenceConvention() {
		if (convention() != null) {
			return convention().libelleCourt();
		}
		return "";
	}
}
