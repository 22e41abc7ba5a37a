package org.zalmerix.kaki.common.metier.jefy_admin;

/**
 * Code analytique de JEFY_ADMIN.
 */
public class EOCodeAnalytique extends _EOCodeAnalytique {

}
