/*
 * Consultation tab for manual reversements: the reversements of the chosen exercice, filtered on
 * the client by text fields and an optional budget line, with the mandates of the selected rows
 * shown in a second table. actualiser fetches and filters, then calls actualiserMandats, which
 * also runs on every selection change. Deletion goes through the server one reversement at a time,
 * and printing covers the whole exercice. The organ picker and the matching rule are shared with
 * the creation tab.
 */
package org.zalmerix.kaki.client.budget.orv;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.OrvsManuelsConsultationView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReversementManuel;
import org.zalmerix.kaki.common.metier.maracuja.EOMandat;

/**
 * Onglet Consultation des ORV manuels : les reversements de l'exercice, filtres, et les mandats des
 * depenses selectionnees ; suppression et impression.
 */
public class OrvsManuelsConsultationCtrl extends ModelePageCommon {

	private static OrvsManuelsConsultationCtrl sharedInstance;

	private OrvsManuelsConsultationView myView;
	private EODisplayGroup eodDepense = new EODisplayGroup(), eodMandat = new EODisplayGroup();
	/**
	 * Optional budget-line filter; null means every line is kept.
	 */
	private EOOrgan currentOrgan;

	public OrvsManuelsConsultationCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new OrvsManuelsConsultationView(eodDepense, eodMandat);
		myView.getButtonFind().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
		myView.getBtnSupprimer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
		myView.getBtnImprimer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {imprimer();}});
		// Cancelling the picker returns null, which clears the filter just as the delete button
		// does.
		myView.getButtonGetLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentOrgan(OrvsManuelsCreationCtrl.selectOrgan(myView, getEdc()));}});
		myView.getButtonDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {setCurrentOrgan(null);}});
		myView.getMyEOTableDepense().addListener(new ZEOTable.ZEOTableListener() {
			public void onDbClick() {
			}
			public void onSelectionChanged() {
				actualiserMandats();
			}
		});
		// The exercice listener is attached only after the initial exercice is set, so that first
		// setting does not trigger a fetch through it.
		myView.setListeExercices(getApp().getListeExercices());
		myView.setSelectedExercice(getApp().getExerciceCourant());
		myView.getListeExcercices().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {actualiser();}});
	}

	public static OrvsManuelsConsultationCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new OrvsManuelsConsultationCtrl();
		return sharedInstance;
	}

	@Override
	public Component getView() {
		return myView;
	}

	private void setCurrentOrgan(EOOrgan organ) {
		currentOrgan = organ;
		// Updates the label and refreshes immediately, so the table always matches the displayed
		// budget line.
		myView.getTfLigneBudgetaire().setText(OrvsManuelsCreationCtrl.libelleOrgan(organ));
		actualiser();
	}

	private EOExercice getExercice() {
		return (EOExercice) myView.getListeExcercices().getSelectedItem();
	}

	/** Les reversements de l'exercice choisi qui passent les filtres. */
	public void actualiser() {
		NSMutableArray<EOPafReversementManuel> orvs = new NSMutableArray<EOPafReversementManuel>();
		if (getExercice() != null) {
			// Fetches every reversement of the exercice, newest prmId first, then keeps only rows
			// passing all five text filters and the budget line. An empty filter field lets every
			// row through.
			for (EOPafReversementManuel orv : EOPafReversementManuel.fetchAll(getEdc(), CocktailFinder.getQualifierEqual(EOPafReversementManuel.EXERCICE_KEY, getExercice()),
					new NSArray<EOSortOrdering>(new EOSortOrdering("prmId", EOSortOrdering.CompareDescending)))) {
				if (OrvsManuelsCreationCtrl.correspond(orv, "reversement.depenseCtrlPlancos.pcoNum", myView.getTfFiltreCompte())
						&& OrvsManuelsCreationCtrl.correspond(orv, "depenseInitiale.engage.engNumero", myView.getTfFiltreEngagement())
						&& OrvsManuelsCreationCtrl.correspond(orv, "depenseInitiale.mandats.borNum", myView.getTfFiltreBordereau())
						&& OrvsManuelsCreationCtrl.correspond(orv, "depenseInitiale.mandats.manNumero", myView.getTfFiltreMandat())
						&& OrvsManuelsCreationCtrl.correspond(orv, "reversement.utilisateur.individu.nomUsuel", myView.getTfFiltreAgent())
						&& (currentOrgan == null || orv.valueForKeyPath("reversement.engage.organ") == currentOrgan))
					orvs.addObject(orv);
			}
		}
		eodDepense.setObjectArray(orvs);
		myView.getMyEOTableDepense().updateData();
		// Refreshes the mandate table as well, since the reloaded rows may have changed the
		// selection.
		actualiserMandats();
	}

	/** Les mandats de la depense initiale et du reversement de chaque ligne selectionnee. */
	private void actualiserMandats() {
		NSMutableArray mandats = new NSMutableArray();
		// Two fetches run per selected row, one by initial expense id and one by reversement
		// expense id, and all results go into one list. No selection gives an empty mandate table.
		for (Object orv : eodDepense.selectedObjects())
			for (String cle : new String[] {"depIdInitiale", "depIdReversement"})
				mandats.addObjectsFromArray(getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOMandat.ENTITY_NAME,
						CocktailFinder.getQualifierEqual("depId", ((EOPafReversementManuel) orv).valueForKey(cle)), null)));
		eodMandat.setObjectArray(mandats);
		myView.getMyEOTableMandat().updateData();
	}

	private void supprimer() {
		// Does nothing with no selection or when the user declines.
		if (eodDepense.selectedObjects().count() == 0 || !EODialogs.runConfirmOperationDialog("Attention", "Supprimer le ou les reversements sélectionnés ?", "OUI", "NON"))
			return;
		try {
			// Each reversement is sent to the server separately; the first answer other than "OK"
			// stops the remaining ones, and those already deleted stay deleted.
			for (Object orv : eodDepense.selectedObjects()) {
				NSMutableDictionary parametres = new NSMutableDictionary();
				parametres.setObjectForKey(orv, "EOPafReversementManuel");
				String retour = ServerProxy.clientSideRequestDelReversementManuel(getEdc(), parametres);
				if (!"OK".equals(retour))
					throw new Exception(retour);
			}
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de suppression du reversement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Runs whether or not a deletion failed, so the table reflects the server.
		actualiser();
	}

	private void imprimer() {
		// Without an exercice nothing is printed; the report receives only the exercice year, not
		// the on-screen filters.
		if (getExercice() == null)
			return;
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getExercice().exeExercice(), "EXERCICE");
		try {
			CocktailEditions.manageDicoEdition(getManager().getProxyEditions().imprimer("clientSideRequestImprimerReversementsManuels", parametres),
					"ReversementsManuels_" + getExercice().exeExercice());
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur d'impression des reversements !\n" + CocktailUtilities.getErrorDialog(ex));
		}
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
