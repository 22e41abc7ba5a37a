/*
 * Lists the extourne expenses of one exercice in a dialog and deletes the selected ones on the
 * server. open stores the month, whose year picks the exercice, then fetches and shows the list.
 * One shared instance is created lazily, and each later open replaces the month.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.DepensesExtourneView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_depense.EODepenseExtourne;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;

/**
 * Definitive extourne expenses of the month's exercice; Supprimer deletes the selected ones on the server.
 */
public class DepensesExtourneCtrl extends ModelePageCommon {

	/**
	 * Created on the first call to sharedInstance and reused afterwards, so the view and its
	 * display group persist between openings.
	 */
	private static DepensesExtourneCtrl sharedInstance;

	private DepensesExtourneView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * Set by open; actualiser reads its year, so open must run before any refresh.
	 */
	private EOMois currentMois;

	public DepensesExtourneCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new DepensesExtourneView(new JFrame(), true, eod);
		myView.getBtnSupprimer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
	}

	public static DepensesExtourneCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new DepensesExtourneCtrl();
		return sharedInstance;
	}

	public void open(EOMois mois) {
		currentMois = mois;
		actualiser();
		myView.setVisible(true);
	}

	private void actualiser() {
		// Fetches every extourne expense whose linked expense belongs to the exercice equal to the
		// month's year.
		eod.setObjectArray(EODepenseExtourne.fetchAll(getEdc(), CocktailFinder.getQualifierEqual("toDepense.exercice.exeExercice", currentMois.moisAnnee()), null));
		myView.getMyEOTable().updateData();
	}

	private void supprimer() {
		// Does nothing when no row is selected or the user declines.
		if (eod.selectedObjects().count() == 0 || !EODialogs.runConfirmOperationDialog("Attention", "Supprimer la ou les dépenses sélectionnées ?", "OUI", "NON"))
			return;
		try {
			// Each selected row is deleted by its expense id under the current user. The first
			// failure stops the loop and is shown, and deletions already done stay done.
			for (Object depense : eod.selectedObjects())
				ServerProxy.supprimerDepense(getEdc(), ((EODepenseExtourne) depense).toDepense().depId(), getUtilisateur().utlOrdre());
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de suppression de la dépense !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Runs after success or failure, so the table shows what the server actually kept.
		actualiser();
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
