package org.zalmerix.kaki.common.metier.jefy_admin;

/**
 * Convention (contrat d'ACCORDS) vue depuis JEFY_ADMIN.
 */
public class EOConvention extends _EOConvention {

	/**
	 * Short reference "exeExercice-conIndex", as EOKx10ElementLbud.referenceConvention builds it.
	 */
	public String libelleCourt() {
		return (exercice() == null ? "" : exercice().exeExercice() + "-") + conIndex();
	}
}
