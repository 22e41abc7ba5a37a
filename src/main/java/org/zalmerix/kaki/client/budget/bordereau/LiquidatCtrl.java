/*
 * Shows the pay bordereaux liquidatifs of the budget controller's month range, lets the user
 * filter them in place, prepare them on the server, print them and export them. actualiser fetches
 * rows into the display group using the finder's qualifier, then calls filter, which narrows the
 * rows on the client and recomputes the row count and the two euro totals. The period and UB
 * always come from the owning BudgetCtrl. preparerBordereaux runs twelve server steps in a fixed
 * order and ends by asking that controller to refresh every tab.
 */
package org.zalmerix.kaki.client.budget.bordereau;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.budget.LiquidatView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafBdxLiquidatifs;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.KakiConstantes;

/**
 * Bordereaux tab: the liquidatifs of the period, their preparation, print and search.
 */
public class LiquidatCtrl extends ModelePageCommon {

	/**
	 * Owning budget controller: the source of the current months and UB, and the target of
	 * refreshAll after a preparation.
	 */
	private BudgetCtrl ctrlBudget;
	/**
	 * Holds the rows last fetched by actualiser; filter only changes its qualifier, so filtering
	 * never goes back to the database.
	 */
	private EODisplayGroup eod = new EODisplayGroup();
	private LiquidatView myView;
	private LiquidatFinderCtrl myFinder;

	public LiquidatCtrl(BudgetCtrl ctrlBudget) {
		super(ctrlBudget.getManager());
		this.ctrlBudget = ctrlBudget;
		// The SIFAC flag and the three bordereau parameters (brut, net, patronal) are read once,
		// when the view is built, so later changes to them are not seen by this tab.
		myView = new LiquidatView(eod, new ZEOTableCellRenderer(), EOGrhumParametres.isUseSifac(),
				EOGrhumParametres.isParametreVrai(getEdc(), KakiConstantes.PARAM_KEY_BDX_BRUT),
				EOGrhumParametres.isParametreVrai(getEdc(), KakiConstantes.PARAM_KEY_BDX_NET),
				EOGrhumParametres.isParametreVrai(getEdc(), KakiConstantes.PARAM_KEY_BDX_PATRONAL));
		// The finder gets this controller so it can read the current months and UB; its qualifiers
		// drive the fetch, the print and the export.
		myFinder = new LiquidatFinderCtrl(this);

		myView.getButtonPreparer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				preparerBordereaux();
			}
		});
		myView.getBtnRechercher().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actualiser();
			}
		});
		myView.getButtonRechercher().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				myFinder.open();
			}
		});
		myView.getButtonImprimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				imprimer();
			}
		});
		myView.getPopupFiltreObservations().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				filter();
			}
		});
		// One listener is shared by the five filter fields, so each keystroke or deletion in any
		// of them reruns filter on the rows already loaded.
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
		for (JTextField field : new JTextField[] {myView.getTfFiltreCr(), myView.getTfFiltreSousCr(), myView.getTfFiltreAction(),
				myView.getTfFiltreCanal(), myView.getTfFiltreConv()})
			field.getDocument().addDocumentListener(listenerFiltre);
		// Export uses the same "EDITION" SQL from the finder as the print, so both follow the
		// detailed search rather than the on-screen text filters.
		myView.getButtonExporter().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exporter("export_bordereaux", myFinder.getSqlQualifier("EDITION"));
			}
		});
	}

	public LiquidatView getView() {
		return myView;
	}
	/**
	 * These delegate on every call, so the tab always follows whatever period and UB the budget
	 * controller currently has selected.
	 */
	public EOMois getCurrentMois() {
		return ctrlBudget.getCurrentMois();
	}
	public EOMois getCurrentMoisFin() {
		return ctrlBudget.getCurrentMoisFin();
	}
	public String getCurrentUb() {
		return ctrlBudget.getCurrentUb();
	}

	/**
	 * Nothing is fetched unless both month bounds are set. After the fetch, the step state of the
	 * start month decides the status label, and the Préparer button is enabled only when no step
	 * exists yet or the first step found is still in preparation.
	 */
	public void actualiser() {
		if (getCurrentMois() == null || getCurrentMoisFin() == null)
			return;
		CRICursor.setWaitCursor(myView);
		// Replaces every row with those from the start month to the end month that match the
		// finder qualifier, then reapplies the filters so the current filter text stays in force.
		eod.setObjectArray(EOPafBdxLiquidatifs.findForMoisAndQualifier(getEdc(), getCurrentMois(), getCurrentMoisFin(), myFinder.getQualifier()));
		filter();
		NSArray<EOPafEtape> etapes = EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null);
		// Only the first step found is used; an empty result means the month has not been
		// prepared.
		EOPafEtape etape = etapes.count() > 0 ? etapes.objectAtIndex(0) : null;
		myView.getLblInfoPreparation().setText(etape == null ? "Bordereaux non préparés" : "Paye de " + getCurrentMois().moisComplet() + " : " + etape.paeEtat());
		myView.getButtonPreparer().setEnabled(etape == null || etape.isPreparation());
		CRICursor.setDefaultCursor(myView);
	}

	/** The filters of the tab on the rows already read. */
	private void filter() {
		// Each non-empty field adds a contains-style match on its key path, and all the conditions
		// are joined with AND.
		NSMutableArray<EOQualifier> qualifiers = new NSMutableArray<EOQualifier>();
		addLike(qualifiers, "organ.orgCr", myView.getTfFiltreCr());
		addLike(qualifiers, "organ.orgSouscr", myView.getTfFiltreSousCr());
		addLike(qualifiers, "lolf.lolfCode", myView.getTfFiltreAction());
		addLike(qualifiers, "codeAnalytique.canCode", myView.getTfFiltreCanal());
		addLike(qualifiers, EOPafBdxLiquidatifs.REFERENCE_CONVENTION_KEY, myView.getTfFiltreConv());
		// Popup index 1 keeps rows that have observations, index 2 keeps rows without them, and
		// any other index adds no condition.
		if (myView.getPopupFiltreObservations().getSelectedIndex() == 1)
			qualifiers.addObject(CocktailFinder.getQualifierNotNull("blObservations"));
		else if (myView.getPopupFiltreObservations().getSelectedIndex() == 2)
			qualifiers.addObject(new EOKeyValueQualifier("blObservations", EOQualifier.QualifierOperatorEqual, null));
		eod.setQualifier(new EOAndQualifier(qualifiers));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();

		// The sums run over the displayed rows only, so the count and both totals follow the
		// filters. For example, two visible rows with blNet 100 and 250 show a net of 350.
		NSArray rows = eod.displayedObjects();
		BigDecimal net = CocktailUtilities.computeSumForKey(rows, "blNet");
		BigDecimal total = CocktailUtilities.computeSumForKey(rows, "blCout");
		myView.getTfCountRows().setText(rows.count() + " Lignes");
		myView.getTfNet().setText(CocktailFormats.FORMAT_DECIMAL.format(net) + " \u20ac");
		myView.getTfTotal().setText(CocktailFormats.FORMAT_DECIMAL.format(total) + " \u20ac");
	}

	/**
	 * An empty field adds nothing. The text is wrapped in wildcards, so "12" becomes "*12*" and
	 * matches any value that contains 12.
	 */
	private static void addLike(NSMutableArray<EOQualifier> qualifiers, String key, JTextField field) {
		if (field.getText().length() > 0)
			qualifiers.addObject(CocktailFinder.getQualifierLike(key, "*" + field.getText() + "*"));
	}

	/**
	 * The five bordereaux steps, then the liquidations of the month and their checks; the first
	 * answer other than "OK" stops the chain and is shown.
	 */
	public void preparerBordereaux() {
		// Answering Non leaves everything untouched, and no refresh follows.
		if (!EODialogs.runConfirmOperationDialog("Attention", "Voulez-vous préparer les bordereaux de " + getCurrentMois().moisComplet() + " ?", "Oui", "Non"))
			return;
		// The same dictionary, holding the month code and the user, is passed to every step.
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		parametres.setObjectForKey(getUtilisateur(), "utilisateur");
		// The label at index i is shown while etape(i) runs: indexes 0 to 4 are the bordereau
		// steps, 5 to 8 the liquidation steps, and 9 to 11 the checks.
		String[] etapes = {"Début de traitement", "Préparation des bordereaux", "Eléments spécifiques", "Contrôle des montants", "Fin de traitement",
				"Début des liquidations", "Préparation des liquidations", "Liquidations des éléments spécifiques", "Fin des liquidations",
				"Vérification des liquidations", "Vérification des liquidations par CR", "Contrôle des montants liquidés"};
		try {
			getWaitingFrame().open();
			for (int i = 0; i < etapes.length; i++) {
				getWaitingFrame().setMessages("Préparation des bordereaux", etapes[i] + " ...");
				String msg = etape(i, parametres);
				// Any answer other than "OK", including null, becomes the exception message; the
				// later steps are skipped and the message is shown in the error dialog.
				if (!"OK".equals(msg))
					throw new Exception(msg);
			}
			getWaitingFrame().close();
			EODialogs.runInformationDialog("OK", "Les bordereaux de " + getCurrentMois().moisComplet() + " sont préparés.");
		}
		catch (Exception ex) {
			getWaitingFrame().close();
			EODialogs.runErrorDialog("ERREUR", "Erreur de préparation des bordereaux ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		// The refresh runs after success and after failure alike, so every tab shows whatever
		// state the server reached.
		ctrlBudget.refreshAll();
	}

	/**
	 * Maps a step index to its server call. Every index from 11 upward falls to the default, the
	 * check of liquidated amounts, which is the twelfth label.
	 */
	private String etape(int index, NSDictionary parametres) {
		switch (index) {
			case 0: return ServerProxy.bordereauxDebutTraitement(getEdc(), parametres);
			case 1: return ServerProxy.bordereauxPreparation(getEdc(), parametres);
			case 2: return ServerProxy.bordereauxElementsSpecifiques(getEdc(), parametres);
			case 3: return ServerProxy.bordereauxControlerMontants(getEdc(), parametres);
			case 4: return ServerProxy.bordereauxFinTraitement(getEdc(), parametres);
			case 5: return ServerProxy.liquidationsDebutTraitement(getEdc(), parametres);
			case 6: return ServerProxy.liquidationsPreparation(getEdc(), parametres);
			case 7: return ServerProxy.liquidationsElementsSpecifiques(getEdc(), parametres);
			case 8: return ServerProxy.liquidationsFinTraitement(getEdc(), parametres);
			case 9: return ServerProxy.verifierLiquidations(getEdc(), parametres);
			case 10: return ServerProxy.verifierLiquidationsCr(getEdc(), parametres);
			default: return ServerProxy.controlerMontantsLiquidations(getEdc(), parametres);
		}
	}

	/** The bordereaux of the search, through the SQL of the detailed search. */
	private void imprimer() {
		// The report receives the finder's SQL and the month label; the file name is built from
		// that same label, for example "Bordereaux_" followed by the full month.
		NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(myFinder.getSqlQualifier("EDITION"), "REQUETE_SQL");
		parametres.setObjectForKey(getCurrentMois().moisComplet(), "MOIS_COMPLET");
		CocktailEditions.manageDicoEdition(getManager().getProxyEditions().imprimer("clientSideRequestImprimerBordereauxLiquidatifs", parametres),
				"Bordereaux_" + getCurrentMois().moisComplet());
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
