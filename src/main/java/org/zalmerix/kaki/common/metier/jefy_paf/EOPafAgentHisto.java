package org.zalmerix.kaki.common.metier.jefy_paf;

/** A pay history row of an agent (its cost, payeCout), read through PafAgent.historiques. */
public class EOPafAgentHisto extends _EOPafAgentHisto {

	private static final long serialVersionUID = 1L;
}
