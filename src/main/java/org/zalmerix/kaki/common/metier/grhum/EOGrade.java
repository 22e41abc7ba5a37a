/*
 * Adds only a serialization version id to the _EOGrade class.
 */
package org.zalmerix.kaki.common.metier.grhum;

/**
 * Grades des individus
 */
public class EOGrade extends _EOGrade {

	private static final long serialVersionUID = -3869272869590510514L;

}
