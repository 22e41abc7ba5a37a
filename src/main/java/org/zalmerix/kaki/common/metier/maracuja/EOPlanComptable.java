/*
 * Adds no members of its own, so all of its behaviour comes from _EOPlanComptable.
 */
package org.zalmerix.kaki.common.metier.maracuja;

public class EOPlanComptable extends _EOPlanComptable {

}
