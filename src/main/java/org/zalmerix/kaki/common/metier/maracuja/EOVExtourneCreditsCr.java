/*
 * Concrete record class adding only a serialization version to its superclass.
 */
package org.zalmerix.kaki.common.metier.maracuja;

public class EOVExtourneCreditsCr extends _EOVExtourneCreditsCr {

	private static final long serialVersionUID = 1L;
}
