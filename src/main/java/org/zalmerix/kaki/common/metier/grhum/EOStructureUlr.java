/*
 * The only addition to the superclass is an explicit no-argument constructor that calls super.
 */
package org.zalmerix.kaki.common.metier.grhum;

/**
 * Structure
 */
public class EOStructureUlr extends _EOStructureUlr {

	public EOStructureUlr() {
		super();
	}

}
