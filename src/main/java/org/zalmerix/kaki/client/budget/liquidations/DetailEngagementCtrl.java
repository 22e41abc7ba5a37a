/*
 * Shows the engagement attached to one budget line for one month, together with its amounts and
 * the available budget, and offers two changes. solder asks the server to settle the engagement
 * and then refetches it. modifier adds the typed sum locally to both the engaged amount and the
 * remainder, then saves. open stores the lookup qualifier so that solder can fetch the engagement
 * again afterwards; one shared instance is reused.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.budget.DetailEngagementView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_depense.EOEngage;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * Engagement of a liquidated budget line of the month: amounts, available budget, Solder (server)
 * and Modifier (adds the typed sum to the engaged amount and to what remains).
 */
public class DetailEngagementCtrl extends ModelePageCommon {

	/**
	 * Lazily created singleton; currentEngage and qualifier keep the last opened engagement
	 * between calls.
	 */
	private static DetailEngagementCtrl sharedInstance;

	private DetailEngagementView myView;
	private EOEngage currentEngage;
	/**
	 * Month code plus organ, kept from open so solder can refetch the engagement after
	 * invalidating it.
	 */
	private EOQualifier qualifier;

	public DetailEngagementCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new DetailEngagementView(new JFrame(), true);
		myView.getButtonClose().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.dispose();}});
		myView.getButtonSolder().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {solder();}});
		myView.getButtonModifier().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifier();}});
	}

	public static DetailEngagementCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new DetailEngagementCtrl();
		return sharedInstance;
	}

	/** The engagement of the month on the organ of a liquidation; a message when the pay is not liquidated yet. */
	public void open(EOMois mois, EOOrgan organ) {
		qualifier = new EOAndQualifier(new NSArray<EOQualifier>(new EOQualifier[] {
				CocktailFinder.getQualifierEqual(EOEngage.MOIS_CODE_KEY, mois.moisCode()), CocktailFinder.getQualifierEqual(EOEngage.ORGAN_KEY, organ)}));
		currentEngage = EOEngage.fetchFirstByQualifier(getEdc(), qualifier);
		if (currentEngage == null) {
			EODialogs.runInformationDialog("ATTENTION", "Aucun engagement pour cette ligne budgétaire (paye non liquidée).");
			return;
		}
		actualiser();
		myView.setVisible(true);
	}

	private void actualiser() {
		// Refills every field from currentEngage, queries the server for the available budget on
		// the same exercice, organ and credit type, and clears the sum field so a previous entry
		// is not applied twice.
		CocktailUtilities.setTextToField(myView.getTfIdEngagement(), String.valueOf(currentEngage.engId()));
		CocktailUtilities.setTextToField(myView.getTfNumeroEngagement(), String.valueOf(currentEngage.engNumero()));
		CocktailUtilities.setTextToField(myView.getTfLibelleEngagement(), currentEngage.engLibelle());
		EOOrgan organ = currentEngage.organ();
		// Built as "UB / CR", plus " / sous-CR" and " - credit type code" only when those exist,
		// for example "900 / 901 - 30".
		CocktailUtilities.setTextToField(myView.getTfLigneBudgetaire(), organ.orgUb() + " / " + organ.orgCr() + (organ.orgSouscr() == null ? "" : " / " + organ.orgSouscr())
				+ (currentEngage.typeCredit() == null ? "" : " - " + currentEngage.typeCredit().tcdCode()));
		myView.getTfMontant().setText(CocktailFormats.FORMAT_DECIMAL.format(currentEngage.engMontantBudgetaire()) + " \u20ac");
		myView.getTfReste().setText(CocktailFormats.FORMAT_DECIMAL.format(currentEngage.engMontantBudgetaireReste()) + " \u20ac");
		BigDecimal disponible = ServerProxy.getDisponibleBudgetaire(getEdc(), currentEngage.exercice(), organ, currentEngage.typeCredit(), null);
		myView.getTfDisponible().setText(CocktailFormats.FORMAT_DECIMAL.format(disponible) + " \u20ac");
		CocktailUtilities.viderTextField(myView.getTfSommeAEngager());
	}

	private void solder() {
		try {
			NSMutableDictionary parametres = new NSMutableDictionary();
			// The server receives the engagement id and the user's order number.
			parametres.setObjectForKey(currentEngage.engId(), "engId");
			parametres.setObjectForKey(getUtilisateur().utlOrdre(), "utlOrdre");
			String msg = ServerProxy.solderEngagement(getEdc(), parametres);
			if (!msg.equals("OK"))
				throw new Exception(msg);
			// The settled engagement is invalidated first, so the refetch reads the server's new
			// amounts rather than the cached ones.
			getManager().invalider(currentEngage);
			currentEngage = EOEngage.fetchFirstByQualifier(getEdc(), qualifier);
			actualiser();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de solde de l'engagement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	private void modifier() {
		try {
			// A comma is taken as the decimal mark, so "12,5" is read as 12.5. Empty or
			// non-numeric text throws and goes to the catch. A negative sum lowers both amounts.
			BigDecimal somme = new BigDecimal(myView.getTfSommeAEngager().getText().trim().replace(',', '.'));
			// Both amounts move by the same sum: engaged 100 with remainder 40, plus 12.5, gives
			// 112.5 and 52.5.
			currentEngage.setEngMontantBudgetaire(currentEngage.engMontantBudgetaire().add(somme));
			currentEngage.setEngMontantBudgetaireReste(currentEngage.engMontantBudgetaireReste().add(somme));
			getEdc().saveChanges();
			actualiser();
		}
		catch (Exception ex) {
			// Revert drops both unsaved amount changes when parsing or saving fails, so the
			// editing context does not keep half-applied values.
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Modification de l'engagement impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
