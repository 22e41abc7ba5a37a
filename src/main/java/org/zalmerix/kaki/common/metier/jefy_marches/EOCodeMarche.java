/*
 * Entity subclass with no members of its own beyond the generated _EOCodeMarche base.
 */
package org.zalmerix.kaki.common.metier.jefy_marches;

public class EOCodeMarche extends _EOCodeMarche {

}
