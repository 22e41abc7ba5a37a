/*
 * Manages the current month's reversements: it lists them for the selected UB with their total,
 * asks the server to generate or delete them, and edits the budget line and accounts of the
 * selected rows. selectLbud and selectCompte apply one value to every selected reversement in the
 * shared editing context. enregistrer then saves, reverting the context on failure, and reloads
 * this tab. traiter and supprimer end with BudgetCtrl.refreshAll so every tab sees the server's
 * result. updateInterface runs on each selection change and after each load, enabling the edit
 * buttons and showing the budget line and accounts of the row returned by selectedObject.
 */
package org.zalmerix.kaki.client.budget;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.SaisieLbudCtrl;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.budget.ReversementsView;
import org.zalmerix.kaki.client.select.PlanComptableExerSelectCtrl;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.factory.FactoryPafReversements;
import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EODestinationDepense;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafReversements;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptable;
import org.zalmerix.kaki.common.metier.maracuja.EOPlanComptableExer;

/**
 * Reversements tab: the month's reversements, their processing, budget line and accounts.
 */
public class ReversementsCtrl extends ModelePageCommon {

	private BudgetCtrl ctrlBudget;
	private EODisplayGroup eod = new EODisplayGroup();
	private ReversementsView myView;

	public ReversementsCtrl(BudgetCtrl ctrlBudget) {
		super(ctrlBudget.getManager());
		this.ctrlBudget = ctrlBudget;
		myView = new ReversementsView(eod);

		myView.getButtonTraiter().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				traiter();
			}
		});
		myView.getButtonGetLbud().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectLbud();
			}
		});
		myView.getButtonGetClasse6().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectCompte("6", "planComptable");
			}
		});
		myView.getButtonGetClasse4().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectCompte("4", "contrepartie");
			}
		});
		myView.getBtnSupprimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				supprimer();
			}
		});
		myView.getBtnPrint().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer();
			}
		});
		// Double-click does nothing; a selection change refreshes the buttons and the detail
		// fields.
		myView.getMyEOTable().addListener(new ZEOTable.ZEOTableListener() {
			public void onDbClick() {
			}
			public void onSelectionChanged() {
				updateInterface();
			}
		});
	}

	public JPanel getView() {
		return myView;
	}

	public void actualiser() {
		// Every reversement of the month is fetched, and the UB filter on gesCode is then applied
		// in memory.
		NSArray reversements = EOPafReversements.findForMois(getEdc(), ctrlBudget.getCurrentMois());
		if (ctrlBudget.getCurrentUb() != null)
			reversements = EOQualifier.filteredArrayWithQualifier(reversements, CocktailFinder.getQualifierEqual("gesCode", ctrlBudget.getCurrentUb()));
		eod.setObjectArray(reversements);
		myView.getMyEOTable().updateData();
		// The total is summed over the filtered list, so it matches the table.
		myView.getTfTotal().setText(CocktailFormats.FORMAT_DECIMAL.format(CocktailUtilities.computeSumForKey(reversements, "revMontant")) + " \u20ac");
		updateInterface();
	}

	private EOPafReversements getSelected() {
		return (EOPafReversements) eod.selectedObject();
	}

	/** The server creates the month's reversements from the negative amounts of the bordereaux. */
	private void traiter() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "moisCode");
		// The connected user is sent along with the month code.
		parametres.setObjectForKey(getUtilisateur(), "utilisateur");
		try {
			String msg = ServerProxy.traiterReversements(getEdc(), parametres);
			if (!"OK".equals(msg))
				throw new Exception(msg);
			EODialogs.runInformationDialog("OK", "Les reversements du mois ont été traités.");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de traitement des reversements ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		ctrlBudget.refreshAll();
	}

	/** The budget line entered in the budget-line dialog goes to every selected reversement. */
	private void selectLbud() {
		// The dialog is prefilled from the row returned by selectedObject, but the result goes to
		// every selected row. The buttons are enabled only when there is a selection.
		EOPafReversements reversement = getSelected();
		EOGenericRecord ligne = new EOGenericRecord();
		ligne.takeValueForKey(reversement.organ(), SaisieLbudCtrl.ORGAN_KEY);
		ligne.takeValueForKey(reversement.typeCredit(), SaisieLbudCtrl.TYPE_CREDIT_KEY);
		ligne.takeValueForKey(reversement.lolf(), SaisieLbudCtrl.LOLF_KEY);
		ligne.takeValueForKey(reversement.convention(), SaisieLbudCtrl.CONVENTION_KEY);
		ligne.takeValueForKey(reversement.canal(), SaisieLbudCtrl.CODE_ANALYTIQUE_KEY);
		// When this returns false, nothing is changed and nothing is saved.
		if (!SaisieLbudCtrl.sharedInstance(getEdc()).modifier(ctrlBudget.getCurrentExercice(), ligne, "quotite"))
			return;
		// Each selected reversement receives the same five values from the dialog record.
		for (EOPafReversements rev : (NSArray<EOPafReversements>) eod.selectedObjects())
			FactoryPafReversements.sharedInstance().initPafReversements(getEdc(), rev, (EODestinationDepense) ligne.valueForKey(SaisieLbudCtrl.LOLF_KEY),
					(EOTypeCredit) ligne.valueForKey(SaisieLbudCtrl.TYPE_CREDIT_KEY), (EOOrgan) ligne.valueForKey(SaisieLbudCtrl.ORGAN_KEY),
					(EOConvention) ligne.valueForKey(SaisieLbudCtrl.CONVENTION_KEY), (EOCodeAnalytique) ligne.valueForKey(SaisieLbudCtrl.CODE_ANALYTIQUE_KEY));
		enregistrer();
	}

	/** The account (class 6 imputation, class 4 counterpart) of the selected reversements. */
	private void selectCompte(String classe, String cle) {
		// The class argument limits the choice to accounts of that class, for example "6" for the
		// imputation; null means the choice was cancelled.
		EOPlanComptableExer compte = PlanComptableExerSelectCtrl.sharedInstance().getPlanComptable(ctrlBudget.getCurrentExercice(), new NSArray<String>(classe));
		if (compte == null)
			return;
		// The picker returns an exercice account, and the plan comptable row with the same pcoNum
		// is what gets stored under cle ("planComptable" or "contrepartie").
		EOPlanComptable planComptable = EOPlanComptable.fetchFirstByQualifier(getEdc(), CocktailFinder.getQualifierEqual(EOPlanComptable.PCO_NUM_KEY, compte.pcoNum()));
		for (EOPafReversements rev : (NSArray<EOPafReversements>) eod.selectedObjects())
			rev.takeValueForKey(planComptable, cle);
		enregistrer();
	}

	private void enregistrer() {
		try {
			getEdc().saveChanges();
		}
		catch (Exception ex) {
			// revert discards every pending change in the shared editing context, not only the
			// ones just made. The reload below runs in both cases.
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
		actualiser();
	}

	private void supprimer() {
		if (!EODialogs.runConfirmOperationDialog("Attention", "Voulez-vous supprimer les reversements sélectionnés ?", "Oui", "Non"))
			return;
		// There is one server call per selected reversement. The first reply other than "OK" stops
		// the loop, and deletions already made stay made.
		try {
			for (EOPafReversements rev : (NSArray<EOPafReversements>) eod.selectedObjects()) {
				NSMutableDictionary parametres = new NSMutableDictionary();
				parametres.setObjectForKey(rev, "reversement");
				parametres.setObjectForKey(getUtilisateur(), "utilisateur");
				String msg = ServerProxy.clientSideRequestDelReversementAutomatique(getEdc(), parametres);
				if (!"OK".equals(msg))
					throw new Exception(msg);
			}
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de suppression du reversement ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		ctrlBudget.refreshAll();
	}

	private void imprimer() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "MOIS_CODE");
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisComplet(), "MOIS_COMPLET");
		// The print gets only the month, so it ignores the UB selection.
		CocktailEditions.manageDicoEdition(getManager().getProxyEditions().imprimer("clientSideRequestImprimerReversements", parametres),
				"Reversements_" + ctrlBudget.getCurrentMois().moisComplet());
	}

	protected void updateInterface() {
		EOPafReversements rev = getSelected();
		boolean selection = rev != null;
		myView.getButtonGetLbud().setEnabled(selection);
		myView.getButtonGetClasse6().setEnabled(selection);
		myView.getButtonGetClasse4().setEnabled(selection);
		myView.getBtnSupprimer().setEnabled(selection);
		// The format is "UB / CR / sous-CR - LOLF code", with empty parts omitted; for example, UB
		// "900", CR "10", no sous-CR and LOLF "101" gives "900 / 10 - 101".
		CocktailUtilities.setTextToField(myView.getTfLbud(), rev == null || rev.organ() == null ? ""
				: rev.organ().orgUb() + " / " + rev.organ().orgCr() + (rev.organ().orgSouscr() == null ? "" : " / " + rev.organ().orgSouscr())
				+ (rev.lolf() == null ? "" : " - " + rev.lolf().lolfCode()));
		CocktailUtilities.setTextToField(myView.getTfImputation(), rev == null || rev.planComptable() == null ? "" : rev.planComptable().pcoNum());
		// The counterpart is read by key path, unlike the imputation, which goes through the
		// accessor with an explicit null check.
		CocktailUtilities.setTextToField(myView.getTfVentilation(), rev == null ? "" : (String) rev.valueForKeyPath("contrepartie.pcoNum"));
	}
	protected void traitementsChangementDate() {
	}
}
