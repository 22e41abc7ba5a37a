/*
 * Entity subclass with no members of its own beyond the generated _EOFonction base.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

public class EOFonction extends _EOFonction {
}
