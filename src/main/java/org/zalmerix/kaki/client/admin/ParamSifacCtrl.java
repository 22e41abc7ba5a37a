/*
 * Modal dialog editing the three values of the EOParamFichierIntegpaie row fetched with no
 * qualifier. open fills the fields from that row, or blanks them when there is none, then blocks
 * on setVisible until the dialog closes. valider fetches the row again, inserts one when none
 * exists, copies the fields, saves and closes. On failure it reverts the editing context and keeps
 * the dialog open with an error.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.ParamSifacView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.factory.Factory;
import org.zalmerix.kaki.common.metier.jefy_paf.EOParamFichierIntegpaie;

/**
 * Modal edition of the single EOParamFichierIntegpaie row (created on Valider when none exists).
 */
public class ParamSifacCtrl extends ModelePageCommon {

	private static ParamSifacCtrl sharedInstance;

	private ParamSifacView myView;

	public ParamSifacCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		// The dialog is modal and owned by a new hidden JFrame, so open returns only once Valider
		// or Annuler has disposed it.
		myView = new ParamSifacView(new JFrame(), true);
		myView.getButtonValider().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {valider();}});
		// Annuler closes without touching the editing context, so nothing typed is kept.
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {myView.dispose();}});
	}

	public static ParamSifacCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new ParamSifacCtrl();
		return sharedInstance;
	}

	/** Shows the current values and returns once the dialog is closed. */
	public void open() {
		// The row is fetched with no qualifier, so whichever row the fetch returns first is the
		// one shown and later written.
		EOParamFichierIntegpaie param = EOParamFichierIntegpaie.fetchFirstByQualifier(getEdc(), null);
		CocktailUtilities.setTextToField(myView.getTfCodeEtablissement(), param == null ? "" : param.pfiCodeEtab());
		CocktailUtilities.setTextToField(myView.getTfCodeFournisseur(), param == null ? "" : param.pfiCodeFournisseur());
		CocktailUtilities.setTextToField(myView.getTfPerimetreAnalytique(), param == null ? "" : param.pfiPerimetreAnalytique());
		myView.setVisible(true);
	}

	private void valider() {
		try {
			// The row is fetched again at validation, so a row created between open and Valider is
			// updated instead of duplicated.
			EOParamFichierIntegpaie param = EOParamFichierIntegpaie.fetchFirstByQualifier(getEdc(), null);
			if (param == null) {
				param = (EOParamFichierIntegpaie) Factory.instanceForEntity(getEdc(), EOParamFichierIntegpaie.ENTITY_NAME);
				getEdc().insertObject(param);
			}
			param.setPfiCodeEtab(CocktailUtilities.getTextFromField(myView.getTfCodeEtablissement()));
			param.setPfiCodeFournisseur(CocktailUtilities.getTextFromField(myView.getTfCodeFournisseur()));
			param.setPfiPerimetreAnalytique(CocktailUtilities.getTextFromField(myView.getTfPerimetreAnalytique()));
			getEdc().saveChanges();
			myView.dispose();
		}
		catch (Exception ex) {
			// revert drops the insert and the field changes, so a failed save leaves no new row
			// pending; the dialog stays open for another try.
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Enregistrement des paramètres impossible !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
