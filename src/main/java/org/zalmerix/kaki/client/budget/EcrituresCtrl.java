/*
 * Shows the current month's paf_ecritures of one type (VISA, PAIEMENT or SACD), split into a debit
 * table and a credit table, each with a total. actualiser fetches the entries for the month, the
 * type and, when one is set, the UB, sorted by UB then account. It splits them on ecr_sens into
 * the two display groups, then filter applies the account prefix typed above each table and
 * recomputes both totals. Type checkboxes rerun the fetch, while typing in an account field reruns
 * only filter on the rows already loaded. Preparer asks the server to build the month's entries,
 * then reloads every tab through BudgetCtrl.
 */
package org.zalmerix.kaki.client.budget;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.StringCtrl;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.budget.EcrituresView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEcritures;

/**
 * Ecritures tab: the month's debit and credit entries of the chosen kind (visas, paiement, SACD).
 */
public class EcrituresCtrl extends ModelePageCommon {

	private BudgetCtrl ctrlBudget;
	/**
	 * Both groups are fed from the same fetch: debit rows go to eodDebit and credit rows to
	 * eodCredit.
	 */
	private EODisplayGroup eodDebit = new EODisplayGroup(), eodCredit = new EODisplayGroup();
	private EcrituresView myView;

	public EcrituresCtrl(BudgetCtrl ctrlBudget) {
		super(ctrlBudget.getManager());
		this.ctrlBudget = ctrlBudget;
		myView = new EcrituresView(eodDebit, eodCredit);

		myView.getButtonPreparer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				preparer();
			}
		});
		myView.getButtonImprimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer();
			}
		});
		myView.getButtonExporter().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The export query is built by concatenation: the month code goes in as is, and
				// quotes in the UB are doubled. It sorts ecr_sens descending, so D rows come
				// before C rows.
				exporter("export_ecritures", "SELECT ges_code, pco_num, ecr_sens, ecr_type, ecr_mont FROM jefy_paf.paf_ecritures WHERE mois_code = "
						+ ctrlBudget.getCurrentMois().moisCode() + " AND ecr_type = '" + getTypeEcriture() + "'"
						+ (ctrlBudget.getCurrentUb() == null ? "" : " AND ges_code = '" + StringCtrl.replace(ctrlBudget.getCurrentUb(), "'", "''") + "'")
						+ " ORDER BY ecr_sens DESC, ges_code, pco_num");
			}
		});
		ActionListener listenerType = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actualiser();
			}
		};
		// VISA is the starting type, because getTypeEcriture falls back to it when neither the 45
		// nor the 18 box is checked.
		myView.getCheck64().setSelected(true);
		myView.getCheck64().addActionListener(listenerType);
		myView.getCheck45().addActionListener(listenerType);
		myView.getCheck18().addActionListener(listenerType);
		DocumentListener listenerFiltre = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				filter();
			}
			public void insertUpdate(DocumentEvent e) {
				filter();
			}
			public void removeUpdate(DocumentEvent e) {
				filter();
			}
		};
		myView.getTfFindCompteDebit().getDocument().addDocumentListener(listenerFiltre);
		myView.getTfFindCompteCredit().getDocument().addDocumentListener(listenerFiltre);
	}

	public JPanel getView() {
		return myView;
	}

	private String getTypeEcriture() {
		// Precedence is 45, then 18, then VISA. If both the 45 and 18 boxes are checked, PAIEMENT
		// wins, and with only check64 checked or none checked, the type is VISA.
		return myView.getCheck45().isSelected() ? "PAIEMENT" : myView.getCheck18().isSelected() ? "SACD" : "VISA";
	}

	public void actualiser() {
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		qualifiers.addObject(CocktailFinder.getQualifierEqual(EOPafEcritures.MOIS_CODE_KEY, ctrlBudget.getCurrentMois().moisCode()));
		qualifiers.addObject(CocktailFinder.getQualifierEqual(EOPafEcritures.ECR_TYPE_KEY, getTypeEcriture()));
		if (ctrlBudget.getCurrentUb() != null)
			qualifiers.addObject(CocktailFinder.getQualifierEqual(EOPafEcritures.GES_CODE_KEY, ctrlBudget.getCurrentUb()));
		NSArray<EOSortOrdering> sorts = new NSArray<EOSortOrdering>(new EOSortOrdering[] {
				new EOSortOrdering(EOPafEcritures.GES_CODE_KEY, EOSortOrdering.CompareAscending),
				new EOSortOrdering(EOPafEcritures.PCO_NUM_KEY, EOSortOrdering.CompareAscending)});
		NSArray<EOPafEcritures> ecritures = EOPafEcritures.fetchAll(getEdc(), new EOAndQualifier(qualifiers), sorts);
		// Rows whose ecr_sens is neither "D" nor "C" appear in neither table.
		eodDebit.setObjectArray(EOQualifier.filteredArrayWithQualifier(ecritures, CocktailFinder.getQualifierEqual(EOPafEcritures.ECR_SENS_KEY, "D")));
		eodCredit.setObjectArray(EOQualifier.filteredArrayWithQualifier(ecritures, CocktailFinder.getQualifierEqual(EOPafEcritures.ECR_SENS_KEY, "C")));
		// Ends with filter rather than a plain display update, so the account prefixes already
		// typed stay applied after a reload.
		filter();
	}

	private void filter() {
		filter(eodDebit, myView.getTfFindCompteDebit(), myView.getMyEOTableDebit(), myView.getTfTotalDebit());
		filter(eodCredit, myView.getTfFindCompteCredit(), myView.getMyEOTableCredit(), myView.getTfTotalCredit());
	}

	private static void filter(EODisplayGroup eod, JTextField compte, ZEOTable table, JLabel total) {
		// An empty field removes the qualifier; otherwise the text is a prefix match, so "641"
		// becomes "641*" and keeps 641, 6411 and so on.
		eod.setQualifier(compte.getText().length() == 0 ? null : CocktailFinder.getQualifierLike(EOPafEcritures.PCO_NUM_KEY, compte.getText() + "*"));
		eod.updateDisplayedObjects();
		table.updateData();
		// The total is summed over the displayed (filtered) rows only, not over every fetched row.
		total.setText(CocktailFormats.FORMAT_DECIMAL.format(CocktailUtilities.computeSumForKey(eod.displayedObjects(), EOPafEcritures.ECR_MONT_KEY)) + " \u20ac");
	}

	private void preparer() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "moisCode");
		try {
			String msg = ServerProxy.preparerEcritures(getEdc(), parametres);
			// Any reply other than exactly "OK" is shown as the error text.
			if (!"OK".equals(msg))
				throw new Exception(msg);
			EODialogs.runInformationDialog("OK", "La préparation des écritures du mois est terminée.");
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", "Erreur de préparation des ecritures ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		// Runs whether or not preparation succeeded, and reloads every tab, not only this one.
		ctrlBudget.refreshAll();
	}

	private void imprimer() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisCode(), "MOIS_CODE");
		parametres.setObjectForKey(ctrlBudget.getCurrentMois().moisComplet(), "MOIS_COMPLET");
		parametres.setObjectForKey(getTypeEcriture(), "TYPE");
		// The print gets the month and type but no UB, unlike the export. The file name is
		// "Ecritures_" followed by the full month name.
		CocktailEditions.manageDicoEdition(getManager().getProxyEditions().imprimer("clientSideRequestImprimerEcritures", parametres),
				"Ecritures_" + ctrlBudget.getCurrentMois().moisComplet());
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
