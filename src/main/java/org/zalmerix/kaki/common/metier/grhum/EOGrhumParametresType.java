/*
 * Classifies a parameter type by comparing typeIdInterne exactly with two fixed codes; when
 * typeIdInterne is null, both checks return false.
 */
package org.zalmerix.kaki.common.metier.grhum;

public class EOGrhumParametresType extends _EOGrhumParametresType {
	private static final long serialVersionUID = 1L;

	private static final String TYPE_CODE_ACTIVATION = "CODE_ACTIVATION";
	private static final String TYPE_VALEUR_NUMERIQUE = "VALEUR_NUMERIQUE";
	
	public boolean isCodeActivation() {
		return typeIdInterne() != null && typeIdInterne().equals(TYPE_CODE_ACTIVATION);
	}
	public boolean isValeurNumerique() {
		return typeIdInterne() != null && typeIdInterne().equals(TYPE_VALEUR_NUMERIQUE);
	}
}
