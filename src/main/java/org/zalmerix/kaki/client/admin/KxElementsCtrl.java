/*
 * Screen of the KX elements. actualiser fetches all elements sorted by code, and filter rebuilds
 * an AND qualifier from the search fields, the budget and caisse popups and the valid or
 * historised radios, then applies it to the display group. Each keystroke or popup change
 * refilters at once, and each selection change refreshes the two account fields. Deletion and
 * account changes act on all selected rows and go through enregistrer, which saves, reverts on
 * failure and reloads. Synchronisation and analysis send the agents screen's current month code to
 * the server.
 */
package org.zalmerix.kaki.client.admin;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.gui.KxElementsView;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElement;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElementCaisse;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKxElementCategorie;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;

/**
 * Nomenclature of the KX elements: filters, add / update / delete, the class 6 (imputation) and
 * class 4 (ventilation) accounts of the selected elements, and the server's synchronisation and
 * check of the month's KX data.
 */
public class KxElementsCtrl extends ModelePageCommon {

	private static KxElementsCtrl sharedInstance;

	private KxElementsView myView;
	private EODisplayGroup eod = new EODisplayGroup();

	public KxElementsCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new KxElementsView(eod);
		// Only a selected EOKxElementCategorie or EOKxElementCaisse narrows the list, as
		// getFilterQualifier tests with instanceof, so any other entry of these popups leaves that
		// criterion out.
		CocktailUtilities.initPopupAvecListe(myView.getBudget(), EOKxElementCategorie.fetchAll(getEdc()), true);
		CocktailUtilities.initPopupAvecListe(myView.getCaisse(), EOKxElementCaisse.fetchAll(getEdc()), true);
		// Valid elements are shown by default when the screen first opens.
		myView.getTemValide().setSelected(true);
		myView.getButtonAdd().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouter();}});
		myView.getButtonUpdate().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifier();}});
		myView.getButtonDelete().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
		myView.getButtonGetClasse6().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(EOKxElement.TO_IMPUTATION_KEY, "6");}});
		myView.getButtonDelClasse6().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCompte(EOKxElement.TO_IMPUTATION_KEY, null);}});
		myView.getButtonGetClasse4().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {getCompte(EOKxElement.TO_VENTILATION_KEY, "4");}});
		myView.getButtonDelClasse4().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCompte(EOKxElement.TO_VENTILATION_KEY, null);}});
		myView.getButtonSynchroniser().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {synchroniser();}});
		myView.getButtonAnalyser().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {analyser();}});
		// One listener refilters for both radios and both popups.
		ActionListener filtre = new ActionListener() {public void actionPerformed(ActionEvent e) {filter();}};
		myView.getTemValide().addActionListener(filtre);
		myView.getTemHistorise().addActionListener(filtre);
		myView.getBudget().addActionListener(filtre);
		myView.getCaisse().addActionListener(filtre);
		// The five search fields refilter on every inserted or removed character through
		// ADocumentListener.
		for (JTextField field : new JTextField[] {myView.getCodeFinder(), myView.getLibelleFinder(), myView.getNatureFinder(), myView.getTfFind4(), myView.getTfFind6()})
			field.getDocument().addDocumentListener(new ADocumentListener());
		myView.getMyEOTable().addListener(new ZEOTable.ZEOTableListener() {
			public void onDbClick() {
				modifier();
			}
			public void onSelectionChanged() {
				updateInterface();
			}
		});
	}

	public static KxElementsCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new KxElementsCtrl();
		return sharedInstance;
	}

	public KxElementsView getView() {
		return myView;
	}

	public void open() {
		actualiser();
		myView.setVisible(true);
	}

	public void actualiser() {
		// Fetches every element, unqualified, sorted by element code, then reapplies the current
		// criteria so the screen keeps its filter after each save.
		eod.setObjectArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOKxElement.ENTITY_NAME, null, EOKxElement.SORT_ARRAY_IDELT)));
		filter();
	}

	/** Each filled field narrows the list (contains, case-insensitive), as do the chosen budget and caisse; the radios choose valid or historised elements. */
	private EOQualifier getFilterQualifier() {
		NSMutableArray<EOQualifier> and = new NSMutableArray<EOQualifier>();
		// keys and fields are paired by index, so both arrays must keep the same order and length;
		// the last two match the ventilation (class 4) and imputation (class 6) account numbers.
		String[] keys = {EOKxElement.IDELT_KEY, EOKxElement.L_ELEMENT_KEY, "toNature.cNature", "toVentilation.pcoNum", "toImputation.pcoNum"};
		JTextField[] fields = {myView.getCodeFinder(), myView.getLibelleFinder(), myView.getNatureFinder(), myView.getTfFind4(), myView.getTfFind6()};
		// A field adds a criterion only when getTextFromField returns non-null, and its trimmed
		// text is wrapped in stars: typing " 641 " in the class 6 field matches
		// toImputation.pcoNum like *641*.
		for (int i = 0; i < keys.length; i++)
			if (CocktailUtilities.getTextFromField(fields[i]) != null)
				and.addObject(CocktailFinder.getQualifierLike(keys[i], "*" + fields[i].getText().trim() + "*"));
		if (myView.getBudget().getSelectedItem() instanceof EOKxElementCategorie)
			and.addObject(CocktailFinder.getQualifierEqual(EOKxElement.TO_BUDGET_KEY, myView.getBudget().getSelectedItem()));
		if (myView.getCaisse().getSelectedItem() instanceof EOKxElementCaisse)
			and.addObject(CocktailFinder.getQualifierEqual(EOKxElement.TO_CAISSE_KEY, myView.getCaisse().getSelectedItem()));
		// Valid means TEM_VALIDE equal to O and historised means any other value; when neither
		// radio is selected, neither criterion is added and both kinds show.
		if (myView.getTemValide().isSelected())
			and.addObject(CocktailFinder.getQualifierEqual(EOKxElement.TEM_VALIDE_KEY, "O"));
		if (myView.getTemHistorise().isSelected())
			and.addObject(CocktailFinder.getQualifierNotEqual(EOKxElement.TEM_VALIDE_KEY, "O"));
		return new EOAndQualifier(and);
	}

	private void filter() {
		eod.setQualifier(getFilterQualifier());
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
		// The count is of the displayed, filtered elements, not of all those fetched.
		myView.getNbElements().setText(eod.displayedObjects().count() + " Eléments");
		updateInterface();
	}

	private EOKxElement currentElement() {
		return (EOKxElement) eod.selectedObject();
	}

	private void ajouter() {
		if (SaisieKxElementsCtrl.sharedInstance().ajouter())
			actualiser();
	}

	private void modifier() {
		if (currentElement() != null && SaisieKxElementsCtrl.sharedInstance().modifier(currentElement()))
			actualiser();
	}

	private void supprimer() {
		// Nothing is deleted without a selection or when the user answers NON; with three rows
		// selected the prompt asks to delete les 3 éléments.
		if (eod.selectedObjects().count() == 0 || !EODialogs.runConfirmOperationDialog("Attention",
				"Supprimer les " + eod.selectedObjects().count() + " éléments sélectionnés ?", "OUI", "NON"))
			return;
		// All selected elements are deleted in the editing context first and then saved together
		// by a single saveChanges.
		for (Object element : eod.selectedObjects())
			getEdc().deleteObject((EOKxElement) element);
		enregistrer();
	}

	/** The chosen account of the class goes to every selected element; a cancel changes nothing. */
	private void getCompte(String key, String classe) {
		if (eod.selectedObjects().count() == 0)
			return;
		// The picker offers accounts of the given class for the application's current exercice;
		// the chosen exercice account is turned back into the EOPlanComptable with the same
		// pcoNum, which is what the element relation holds.
		EOPlanComptableExer compte = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(getApp().getExerciceCourant(), new NSArray<String>(classe));
		if (compte != null)
			setCompte(key, EOPlanComptable.fetchFirstByQualifier(getEdc(), CocktailFinder.getQualifierEqual(EOPlanComptable.PCO_NUM_KEY, compte.pcoNum())));
	}

	/** Gives the account (null removes it) to every selected element. */
	private void setCompte(String key, EOPlanComptable compte) {
		if (eod.selectedObjects().count() == 0)
			return;
		for (Object element : eod.selectedObjects())
			((EOKxElement) element).takeValueForKey(compte, key);
		enregistrer();
	}

	private void enregistrer() {
		try {
			getEdc().saveChanges();
		}
		catch (Exception ex) {
			// revert drops every pending change of the shared editing context, deletions and
			// account changes included; the list is reloaded whether the save worked or not.
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
		actualiser();
	}

	private NSMutableDictionary parametresMois() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		// The month is read from the agents screen at the moment of the call.
		parametres.setObjectForKey(AgentsCtrl.sharedInstance().getCurrentMois().moisCode(), "moisCode");
		return parametres;
	}

	/** The server adds an element for each element code of the KX data that has none. */
	private void synchroniser() {
		try {
			String msg = ServerProxy.synchroniserKxElements(getEdc(), parametresMois());
			// OK means success; any other text is the server's message, raised so it reaches the
			// error dialog and the list is not reloaded.
			if (!"OK".equals(msg))
				throw new Exception(msg);
			actualiser();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** Checks that every element of the month's KX data is known. */
	private void analyser() {
		try {
			String msg = ServerProxy.clientSideRequestControleElements(getEdc(), parametresMois());
			// A reply of OK becomes a fixed message, and any other reply is shown as it is in an
			// information dialog rather than as an error.
			EODialogs.runInformationDialog("Contrôle des éléments KX", "OK".equals(msg) ? "Tous les éléments KX du mois sont connus." : msg);
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** Shows the accounts of the selected element. */
	@Override
	protected void updateInterface() {
		// With no selection both fields are cleared; the display group's selectedObject is the
		// only element shown, even when several rows are selected.
		CocktailUtilities.setTextToField(myView.getTfImputation(), currentElement() == null ? "" : currentElement().compteImputation());
		CocktailUtilities.setTextToField(myView.getTfVentilation(), currentElement() == null ? "" : currentElement().compteVentilation());
	}

	@Override
	protected void traitementsChangementDate() {
	}

	/**
	 * Every kind of document change refilters, so each keystroke reapplies the whole qualifier.
	 */
	private class ADocumentListener implements DocumentListener {
		public void changedUpdate(DocumentEvent e) {
			filter();
		}
		public void insertUpdate(DocumentEvent e) {
			filter();
		}
		public void removeUpdate(DocumentEvent e) {
			filter();
		}
	}
}
