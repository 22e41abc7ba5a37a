/*
 * Lists the current month's mandate pieces for the selected UB, narrowed by the imputation,
 * last-name and first-name fields, and shows their total amount. The rows come from
 * FinderPafPiecesMandats.findSql, and the total is summed on the PPM_MONTANT key. Preparer asks
 * the server to build the month's pieces and then reloads only this tab. The three print buttons
 * share imprimer, each with its own report name and file prefix.
 */
package org.zalmerix.kaki.client.budget;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.StringCtrl;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.budget.PiecesMandatsView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderPafPiecesMandats;

/**
 * Pièces mandats tab: the month's mandate pieces, their preparation and prints.
 */
public class PiecesMandatsCtrl extends ModelePageCommon {

	private BudgetCtrl ctrlBudget;
	private EODisplayGroup eod = new EODisplayGroup();
	private PiecesMandatsView myView;

	public PiecesMandatsCtrl(BudgetCtrl ctrlBudget) {
		super(ctrlBudget.getManager());
		this.ctrlBudget = ctrlBudget;
		myView = new PiecesMandatsView(eod, new ZEOTableCellRenderer());

		myView.getButtonPreparer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				preparer();
			}
		});
		// The filter fields take effect only through this button or another call to actualiser;
		// typing alone does not reload.
		myView.getButtonFind().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actualiser();
			}
		});
		myView.getButtonImprimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer("clientSideRequestImprimerPiecesMandats", "Pieces_mandats_");
			}
		});
		myView.getBtnPrintMandat().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer("clientSideRequestImprimerMandat", "Mandat_");
			}
		});
		myView.getBtnPrintBordereauMandat().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer("clientSideRequestImprimerBordereauMandat", "Bordereau_mandat_");
			}
		});
		myView.getButtonExporter().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The export joins each piece to its agent on id_bs and ignores the text filters;
				// quotes in the UB are doubled.
				exporter("export_pieces_mandats", "SELECT ppm.ges_code, ppm.pco_num, page.page_nom, page.page_prenom, ppm.ppm_montant"
						+ " FROM jefy_paf.paf_pieces_mandats ppm, jefy_paf.paf_agent page WHERE ppm.id_bs = page.id_bs AND ppm.mois_code = "
						+ ctrlBudget.getCurrentMois().moisCode()
						+ (ctrlBudget.getCurrentUb() == null ? "" : " AND ppm.ges_code = '" + StringCtrl.replace(ctrlBudget.getCurrentUb(), "'", "''") + "'")
						+ " ORDER BY ppm.ges_code, ppm.pco_num, page.page_nom");
			}
		});
	}

	public JPanel getView() {
		return myView;
	}

	public void actualiser() {
		NSArray pieces = FinderPafPiecesMandats.findSql(getEdc(), ctrlBudget.getCurrentMois(), ctrlBudget.getCurrentUb(),
				myView.getFiltreImputation().getText(), myView.getFiltreNom().getText(), myView.getFiltrePrenom().getText());
		eod.setObjectArray(pieces);
		myView.getMyEOTable().updateData();
		// The total covers every row returned, because this display group has no qualifier of its
		// own.
		myView.getTfTotal().setText(CocktailFormats.FORMAT_DECIMAL.format(CocktailUtilities.computeSumForKey(pieces, "PPM_MONTANT")) + " \u20ac");
	}

	private void preparer() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "moisCode");
		try {
			String msg = ServerProxy.preparerPiecesMandats(getEdc(), parametres);
			// Any reply other than exactly "OK" is shown as the error text.
			if (!"OK".equals(msg))
				throw new Exception(msg);
			EODialogs.runInformationDialog("OK", "Les pièces des mandats du mois sont préparées.");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de préparation des pièces ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Runs after success or failure and reloads only this tab, unlike the other tabs' server
		// actions, which call refreshAll.
		actualiser();
	}

	private void imprimer(String report, String fichier) {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "MOIS_CODE");
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisComplet(), "MOIS_COMPLET");
		// With "*" selected, the UB key is left out of the parameters.
		if (ctrlBudget.getCurrentUb() != null)
			parametres.setObjectForKey(ctrlBudget.getCurrentUb(), "UB");
		CocktailEditions.manageDicoEdition(getManager().getProxyEditions().imprimer(report, parametres), fichier + ctrlBudget.getCurrentMois().moisComplet());
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
