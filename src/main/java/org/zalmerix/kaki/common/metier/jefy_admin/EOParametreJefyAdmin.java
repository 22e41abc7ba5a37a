/*
 * Entity subclass with no members of its own beyond the generated _EOParametreJefyAdmin base.
 */
package org.zalmerix.kaki.common.metier.jefy_admin;

public class EOParametreJefyAdmin extends _EOParametreJefyAdmin {

}
