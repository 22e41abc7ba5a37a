package org.zalmerix.kaki.common.metier.grhum;

/**
 * Lien avec les budgets de Poems
 */
public class EOPoemsBj extends _EOPoemsBj {

	
	/**
	 * A fixed serial version keeps serialized instances readable across builds.
	 */
	private static final long serialVersionUID = -7954634280838917409L;

}
