package org.zalmerix.kaki.common.metier.grhum;

/**
 * Vue des fournisseurs
 */
public class VFournisseur extends _VFournisseur {

}
