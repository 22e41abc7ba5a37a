/*
 * Edits one code gestion entity in a dialog and reports whether it was saved. ajouter builds a new
 * entity through FactoryKxGestion, and modifier takes an existing one. Both go through ouvrir,
 * which loads the fields, shows the view and then returns the enregistre flag. The overridden
 * validation hooks copy the fields back into the entity and set the flag; cancelling only closes
 * the view.
 */
package org.zalmerix.kaki.client.admin;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.SaisieCodesGestionView;
import org.zalmerix.kaki.client.templates.ModelePageSaisie;
import org.zalmerix.kaki.common.factory.FactoryKxGestion;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxGestion;

/** Creation or update of one code gestion; ajouter / modifier return true once it is saved. */
public class SaisieCodesGestionCtrl extends ModelePageSaisie {

	/**
	 * Created on the first call to sharedInstance and then reused, so the view and its button
	 * listeners are built only once.
	 */
	private static SaisieCodesGestionCtrl sharedInstance;

	private SaisieCodesGestionView myView;
	private EOKxGestion currentGestion;
	/**
	 * Reset to false by each ouvrir and set to true only in traitementsApresValidation; this is
	 * the value that ajouter and modifier return.
	 */
	private boolean enregistre;

	public SaisieCodesGestionCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new SaisieCodesGestionView(new JFrame(), true);
		// Valider and Annuler are registered through the inherited listener setters; the
		// overridden traitements methods below hold this screen's part of those actions.
		setActionBoutonValiderListener(myView.getButtonValider());
		setActionBoutonAnnulerListener(myView.getButtonAnnuler());
	}

	public static SaisieCodesGestionCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new SaisieCodesGestionCtrl();
		return sharedInstance;
	}

	public SaisieCodesGestionView getView() {
		return myView;
	}

	public boolean ajouter() {
		setModeCreation(true);
		// traitementsPourCreation replaces currentGestion with a fresh entity before ouvrir reads
		// it, so the fields start from the factory's values.
		traitementsPourCreation();
		return ouvrir();
	}

	public boolean modifier(EOKxGestion gestion) {
		setModeCreation(false);
		currentGestion = gestion;
		return ouvrir();
	}

	private boolean ouvrir() {
		enregistre = false;
		updateDatas();
		// ouvrir reads enregistre right after this call, so the result only reflects the user's
		// choice when setVisible blocks until the view is disposed, as a modal dialog does.
		myView.setVisible(true);
		return enregistre;
	}

	@Override
	protected void traitementsPourCreation() {
		currentGestion = FactoryKxGestion.creer(getEdc());
	}

	@Override
	protected void updateDatas() {
		CocktailUtilities.setTextToField(myView.getTfCode(), currentGestion.gestion());
		CocktailUtilities.setTextToField(myView.getTfLibelle(), (String) currentGestion.valueForKey("libelle"));
		CocktailUtilities.setTextToField(myView.getTfTypePopulation(), (String) currentGestion.valueForKey("typePopulation"));
		CocktailUtilities.setTextToField(myView.getTfSiret(), currentGestion.siret());
		CocktailUtilities.setTextToField(myView.getTfAssignataire(), currentGestion.comptableAssign());
		// Only the exact value "O" checks the first button; null or any other value checks Non, so
		// exactly one of the two is selected.
		myView.getTemEnseignantTrue().setSelected("O".equals(currentGestion.temEnseignant()));
		myView.getTemEnseignantNon().setSelected(!"O".equals(currentGestion.temEnseignant()));
	}

	@Override
	protected void traitementsAvantValidation() {
		// Field text is written back as read; libelle and typePopulation go through key-value
		// coding, like their reads in updateDatas.
		currentGestion.setGestion(CocktailUtilities.getTextFromField(myView.getTfCode()));
		currentGestion.takeValueForKey(CocktailUtilities.getTextFromField(myView.getTfLibelle()), "libelle");
		currentGestion.takeValueForKey(CocktailUtilities.getTextFromField(myView.getTfTypePopulation()), "typePopulation");
		currentGestion.setSiret(CocktailUtilities.getTextFromField(myView.getTfSiret()));
		currentGestion.setComptableAssign(CocktailUtilities.getTextFromField(myView.getTfAssignataire()));
		// The flag is stored as "O" or "N" depending on the first radio button.
		currentGestion.setTemEnseignant(myView.getTemEnseignantTrue().isSelected() ? "O" : "N");
	}

	@Override
	protected void traitementsApresValidation() {
		// Set before dispose, so ouvrir, resuming after setVisible, returns true.
		enregistre = true;
		myView.dispose();
	}

	@Override
	protected void traitementsPourAnnulation() {
		myView.dispose();
	}

	@Override
	protected void clearDatas() {
	}
	@Override
	protected void updateInterface() {
	}
	@Override
	protected void traitementsChangementDate() {
	}
}
