/*
 * noInsee returns indNoInsee when it is set and otherwise falls back to indNoInseeProv, which may
 * itself be null.
 */
package org.zalmerix.kaki.common.metier.grhum;

public class EOIndividu extends _EOIndividu {
	
	private static final long serialVersionUID = 1L;
	
	public final static String NO_INSEE_KEY = "noInsee";
	
	public String noInsee() {
		
		if (indNoInsee() != null) {
			return indNoInsee();
		}
		else {
			return indNoInseeProv();
		}
		
	}

	
}
