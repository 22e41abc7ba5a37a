/*
 * Shows the extourne credit envelopes of one exercice in two linked tables: one row per UB, and
 * the CR rows of the UB selected in the first table. open builds the exercice qualifier from the
 * month's year, loads the UB rows and fills the CR table. Each selection change in the UB table
 * refetches the CR rows using that same qualifier.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.EnveloppesSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.maracuja.EOVExtourneCreditsCr;
import org.zalmerix.kaki.common.metier.maracuja.EOVExtourneCreditsUb;

/**
 * Extourne envelopes of the month's exercice: one row per UB, and the CR envelopes of the selected UB.
 */
public class EnveloppesCtrl extends ModelePageCommon {

	private static EnveloppesCtrl sharedInstance;

	private EnveloppesSelectView myView;
	private EODisplayGroup eodUb = new EODisplayGroup(), eodCr = new EODisplayGroup();
	/**
	 * Built in open and reused by filtrerCr, so CR rows always come from the same exercice as the
	 * UB rows.
	 */
	private EOQualifier qualifierExercice;

	public EnveloppesCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new EnveloppesSelectView(new JFrame(), true, eodUb, eodCr);
		myView.setTitle("Visualisation des enveloppes d'extourne");
		// Double-click does nothing; only a selection change reloads the CR table.
		myView.getMyEOTableUb().addListener(new ZEOTable.ZEOTableListener() {
			public void onDbClick() {
			}
			public void onSelectionChanged() {
				filtrerCr();
			}
		});
	}

	public static EnveloppesCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new EnveloppesCtrl();
		return sharedInstance;
	}

	public void open(EOMois mois) {
		qualifierExercice = CocktailFinder.getQualifierEqual("exercice.exeExercice", mois.moisAnnee());
		eodUb.setObjectArray(EOVExtourneCreditsUb.fetchAll(getEdc(), qualifierExercice, null));
		myView.getMyEOTableUb().updateData();
		// Called right after loading so the CR table matches the current selection; with no
		// selection it is emptied.
		filtrerCr();
		myView.setVisible(true);
	}

	private void filtrerCr() {
		// With no selected UB the CR table is cleared. Otherwise the CR envelopes are fetched for
		// the exercice whose CR organ has the same UB code as the selected row.
		EOVExtourneCreditsUb ub = (EOVExtourneCreditsUb) eodUb.selectedObject();
		if (ub == null)
			eodCr.setObjectArray(new NSArray());
		else
			eodCr.setObjectArray(EOVExtourneCreditsCr.fetchAll(getEdc(), new EOAndQualifier(new NSArray<EOQualifier>(new EOQualifier[] {
					qualifierExercice, CocktailFinder.getQualifierEqual("toOrganCr.orgUb", ub.valueForKeyPath("toOrganUb.orgUb"))})), null));
		myView.getMyEOTableCr().updateData();
	}

	@Override
	protected void updateInterface() {
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
