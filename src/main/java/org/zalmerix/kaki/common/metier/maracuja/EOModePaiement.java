/*
 * Adds no members of its own, so all of its behaviour comes from _EOModePaiement.
 */
package org.zalmerix.kaki.common.metier.maracuja;

public class EOModePaiement extends _EOModePaiement {

}
