/*
 * Edits the montant and quotité of an element reimputation in a single shared dialog. modifier
 * loads the element's label and amount and the stored quotité, then derives the montant and shows
 * the window. It writes both values back only if valider set the flag before the window closed.
 * While the window is open, pressing Enter or leaving either field recomputes the other from the
 * element amount.
 */
package org.zalmerix.kaki.client.budget.reimputation;

import com.webobjects.eoapplication.EODialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.gui.SaisieReimpElementView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReimputation;

/**
 * Montant and quotité of an element reimputation: each is worked out from the other and the
 * element's amount.
 */
public class SaisieReimpElementCtrl {

	/**
	 * 100 is both the scale for converting between montant and quotité and the upper bound that
	 * valider accepts.
	 */
	private static final BigDecimal CENT = new BigDecimal(100);

	/**
	 * One instance is reused, and modifier reloads every field on each call.
	 */
	private static SaisieReimpElementCtrl sharedInstance;

	private SaisieReimpElementView myView;
	/**
	 * Set by modifier before any recomputation; calculer reads it in both directions.
	 */
	private BigDecimal montantElement;
	/**
	 * Only valider sets this to true, and modifier resets it before showing the window.
	 */
	private boolean valide;

	public SaisieReimpElementCtrl() {
		myView = new SaisieReimpElementView(new JFrame(), true);
		myView.getButtonValider().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {valider();}});
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.dispose();}});
		// The label and element amount fields are set up as display fields, while quotité and
		// montant stay editable.
		CocktailUtilities.initTextField(myView.tfLibelleElement, false, false);
		CocktailUtilities.initTextField(myView.tfMontantElement, false, false);
		listenerCalcul(myView.tfQuotite, true);
		listenerCalcul(myView.tfMontantReimputation, false);
	}

	public static SaisieReimpElementCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new SaisieReimpElementCtrl();
		return sharedInstance;
	}

	/** Blocks until Valider or Annuler; on Valider the quotité and montant are written in the reimputation. */
	public boolean modifier(EOPafReimputation reimputation) {
		montantElement = reimputation.kx10Element().mtElement();
		// The label is read through the key path kxElement.lElement of the element.
		CocktailUtilities.setTextToField(myView.tfLibelleElement, (String) reimputation.kx10Element().valueForKeyPath("kxElement.lElement"));
		CocktailUtilities.setTextToField(myView.tfMontantElement, String.valueOf(montantElement));
		CocktailUtilities.setTextToField(myView.tfQuotite, String.valueOf(reimputation.preQuotite()));
		// The montant field is recomputed from the stored quotité rather than loaded from
		// preMontant. For example, an element of 1500 with quotité 100 shows 1500.00.
		calculer(true);
		valide = false;
		myView.setVisible(true);
		// Both values are parsed again from the fields, so what is saved is what was on screen at
		// validation.
		if (valide) {
			reimputation.setPreQuotite(lireNombre(myView.tfQuotite));
			reimputation.setPreMontant(lireNombre(myView.tfMontantReimputation));
		}
		return valide;
	}

	/**
	 * Both Enter and focus loss recompute, so the other field is up to date when the user moves on
	 * to Valider.
	 */
	private void listenerCalcul(JTextField field, final boolean depuisQuotite) {
		field.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {calculer(depuisQuotite);}});
		field.addFocusListener(new FocusAdapter() {public void focusLost(FocusEvent e) {calculer(depuisQuotite);}});
	}

	/** montant = montant de l'élément x quotité / 100, or the reverse. */
	private void calculer(boolean depuisQuotite) {
		// For example, an element of 1200 with quotité 25 gives 1200 × 25 / 100 = 300.00, and a
		// montant of 300 gives 300 × 100 / 1200 = 25.00. Results keep 2 decimals, rounded half up.
		// An unreadable field changes nothing, and a zero element amount skips the reverse
		// division.
		BigDecimal quotite = lireNombre(myView.tfQuotite), montant = lireNombre(myView.tfMontantReimputation);
		if (depuisQuotite && quotite != null)
			CocktailUtilities.setTextToField(myView.tfMontantReimputation, montantElement.multiply(quotite).divide(CENT, 2, BigDecimal.ROUND_HALF_UP).toString());
		else if (!depuisQuotite && montant != null && montantElement.signum() != 0)
			CocktailUtilities.setTextToField(myView.tfQuotite, montant.multiply(CENT).divide(montantElement, 2, BigDecimal.ROUND_HALF_UP).toString());
	}

	private void valider() {
		BigDecimal quotite = lireNombre(myView.tfQuotite);
		// The quotité must be above 0 and at most 100, and the montant must parse, before the
		// window can close as validated.
		if (quotite == null || quotite.signum() <= 0 || quotite.compareTo(CENT) > 0 || lireNombre(myView.tfMontantReimputation) == null) {
			EODialogs.runErrorDialog("ERREUR", "La quotité doit être un nombre compris entre 0 et 100 !");
			return;
		}
		valide = true;
		myView.dispose();
	}

	private static BigDecimal lireNombre(JTextField field) {
		try {
			// A comma is accepted as the decimal separator, so "12,5" reads as 12.5. Empty or
			// malformed text returns null instead of throwing.
			return new BigDecimal(field.getText().trim().replace(',', '.'));
		}
		catch (NumberFormatException e) {
			return null;
		}
	}
}
