package org.zalmerix.kaki.common.metier.jefy_admin;

/**
 * Ligne budgetaire (UB / CR / sous-CR) de JEFY_ADMIN.
 */
public class EOOrgan extends _EOOrgan {

}
