/*
 * Concrete Mandat record adding only a serialization version to its superclass.
 */
package org.zalmerix.kaki.common.metier.maracuja;

public class EOMandat extends _EOMandat {

	private static final long serialVersionUID = 1L;
}
