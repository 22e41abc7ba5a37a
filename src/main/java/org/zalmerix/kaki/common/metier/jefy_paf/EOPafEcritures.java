package org.zalmerix.kaki.common.metier.jefy_paf;

/** Accounting entry of a month prepared by the server: debit (D) or credit (C), of a VISA, PAIEMENT or SACD entry. */
public class EOPafEcritures extends _EOPafEcritures {

	private static final long serialVersionUID = 1L;

}
