package org.zalmerix.kaki.client.templates;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSValidation;

import org.zalmerix.application.client.tools.CocktailUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public abstract class ModelePageSaisie extends ModelePageCommon {



	protected abstract void clearDatas();

	protected abstract void updateDatas();

	/** A personnaliser pour modifier l'editingContext par exemple */
	protected abstract void traitementsAvantValidation();

	/** A personnaliser pour modifier l'editingContext par exemple */
	protected abstract void traitementsApresValidation();

	protected abstract void traitementsPourAnnulation();

	protected abstract void traitementsPourCreation();

	private boolean modeCreation;

	public ModelePageSaisie(EOEditingContext edc) {
		super(edc);
	}

	public ModelePageSaisie(Manager dg) {
		super(dg);
	}

	/**
	 * Runs the pre-treatment, saves, then the post-treatment and saves again, so changes made
	 * after the first save are also persisted. If the first save throws, the post-treatment never
	 * runs. A validation error is shown to the user in a dialog, and any other exception is
	 * printed and shown in an error dialog.
	 */
	protected void valider() {
	    try {
		traitementsAvantValidation();
		getEdc().saveChanges();
	        traitementsApresValidation();
	        getEdc().saveChanges();
	    } catch (NSValidation.ValidationException ex) {
	        EODialogs.runInformationDialog("ERREUR", ex.getMessage());
	    } catch (Exception e) {
	        e.printStackTrace();
	        EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(e));
	    }

	}

	protected void annuler() {
	    try {
		// Unsaved changes are discarded before the subclass cleanup, so traitementsPourAnnulation
		// sees the last saved state.
		getEdc().revert();
		traitementsPourAnnulation();
		
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	/**
	 * Utilise cette methode pour associer une action au bouton valider.
	 * @param valider
	 */
	public void setActionBoutonValiderListener(JButton valider) {

		// Each call adds one more listener, so binding the same button twice makes a single click
		// run valider twice.
		valider.addActionListener (
			    new ActionListener () {
		        public void actionPerformed(ActionEvent e) {
		            valider();
		        }
			    } );
	}

	/**
	 * Utilise cette methode pour associer une action au bouton annuler.
	 * @param annuler
	 */
	public void setActionBoutonAnnulerListener( JButton annuler) {
		annuler.addActionListener (
			    new ActionListener () {
		        public void actionPerformed(ActionEvent e) {
		            annuler();
		        }
			    } );

	}

	public boolean isModeCreation() {
		return modeCreation;
	}
	public void setModeCreation(boolean modeCreation) {
		this.modeCreation = modeCreation;
	}

}
