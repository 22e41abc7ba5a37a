/*
 * Builds the budget window once and holds the chosen exercice, start and end month, ministry and
 * UB, which its tab controllers read back through the getters. The constructor fills the exercice,
 * month, ministry and UB lists and creates the tabs. It attaches the listeners only at the end, so
 * filling and preselecting the lists triggers no refresh. Changing the exercice rebuilds both
 * month lists and then goes through changerPeriode, and changing a month also runs changerPeriode.
 * Changing the ministry or UB runs refreshAll, which invalidates the month's étapes and then calls
 * actualiser on each tab in turn under a wait cursor.
 */
package org.zalmerix.kaki.client.budget;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.budget.bordereau.LiquidatCtrl;
import org.zalmerix.kaki.client.budget.liquidations.FichierSifacCtrl;
import org.zalmerix.kaki.client.budget.liquidations.LiquiderPayeCtrl;
import org.zalmerix.kaki.client.budget.liquidations.OutilsBudgetCtrl;
import org.zalmerix.kaki.client.gui.budget.BudgetView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_admin.ExerciceFinder;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderMois;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.utilities.CRICursor;
import org.zalmerix.kaki.common.utilities.DateCtrl;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Budget and accounting window: exercice, month range, ministry and UB shared by its tabs.
 */
public class BudgetCtrl extends ModelePageCommon {

	/**
	 * Created on the first sharedInstance() call and reused afterwards, so the lists and tabs are
	 * built once.
	 */
	private static BudgetCtrl sharedInstance;

	private BudgetView myView;
	private EOExercice currentExercice;
	private EOMois currentMois, currentMoisFin;

	private LiquidatCtrl ctrlBordereaux;
	private ReversementsCtrl ctrlReversements;
	private EcrituresCtrl ctrlEcritures;
	private PiecesMandatsCtrl ctrlPiecesMandats;
	private LiquiderPayeCtrl ctrlLiquidation;
	private FichierSifacCtrl ctrlSifac;
	private OutilsBudgetCtrl ctrlOutils;

	/**
	 * Kept in a field so changerExercice can detach it from both month lists while they are
	 * rebuilt, then attach it again.
	 */
	private ActionListener listenerPeriode = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			changerPeriode();
		}
	};
	private ActionListener listenerFiltres = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			refreshAll();
		}
	};

	public BudgetCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new BudgetView();

		myView.getListeExercices().removeAllItems();
		// The list holds exeExercice values rather than EOExercice records, so selection uses
		// exeExercice() and changerExercice looks the record up again from the selected number.
		for (Object exercice : getApp().getListeExercices().valueForKey("exeExercice"))
			myView.getListeExercices().addItem(exercice);
		currentExercice = getApp().getExerciceCourant();
		myView.getListeExercices().setSelectedItem(currentExercice.exeExercice());
		setListesMois();
		// When no month matches today, both lists keep whatever selection they had after
		// setListesMois.
		EOMois moisCourant = FinderMois.moisCourant(getEdc(), DateCtrl.today());
		if (moisCourant != null) {
			myView.getListeMois().setSelectedItem(moisCourant);
			myView.getListeMoisFin().setSelectedItem(moisCourant);
		}
		// The fields are read back from the lists rather than from moisCourant, so they match what
		// is displayed even when moisCourant is null.
		currentMois = (EOMois) myView.getListeMois().getSelectedItem();
		currentMoisFin = (EOMois) myView.getListeMoisFin().getSelectedItem();

		// "*" first: index 0 means every ministry, every UB.
		myView.getListeMinisteres().removeAllItems();
		myView.getListeMinisteres().addItem("*");
		for (String ministere : getApp().getListeMinisteres())
			myView.getListeMinisteres().addItem(ministere);
		myView.getListeUbs().removeAllItems();
		myView.getListeUbs().addItem("*");
		// The UB list is a sorted DISTINCT query on jefy_admin.organ with null UBs excluded; each
		// row is read under the column alias ORG_UB.
		for (NSDictionary row : ServerProxy.clientSideRequestSqlQuery(getEdc(),
				"SELECT DISTINCT org_ub ORG_UB FROM jefy_admin.organ WHERE org_ub IS NOT NULL ORDER BY org_ub"))
			myView.getListeUbs().addItem(row.objectForKey("ORG_UB"));

		// The tabs are created after the lists are filled and receive this controller, through
		// which they read the current selection whenever they refresh.
		ctrlBordereaux = new LiquidatCtrl(this);
		ctrlReversements = new ReversementsCtrl(this);
		ctrlEcritures = new EcrituresCtrl(this);
		ctrlPiecesMandats = new PiecesMandatsCtrl(this);
		ctrlLiquidation = new LiquiderPayeCtrl(this);
		ctrlOutils = new OutilsBudgetCtrl(this);
		myView.getOnglets().addTab("Bordereaux ", KakiIcones.ICON_CHIFFRE_1, ctrlBordereaux.getView());
		myView.getOnglets().addTab("Reversements ", KakiIcones.ICON_CHIFFRE_2, ctrlReversements.getView());
		myView.getOnglets().addTab("Ecritures ", KakiIcones.ICON_CHIFFRE_3, ctrlEcritures.getView());
		myView.getOnglets().addTab("Pièces Mandats ", KakiIcones.ICON_CHIFFRE_4, ctrlPiecesMandats.getView());
		myView.getOnglets().addTab("Liquidation ", KakiIcones.ICON_CHIFFRE_5, ctrlLiquidation.getView());
		// When SIFAC is not used, ctrlSifac stays null and refreshAll skips it.
		if (EOGrhumParametres.isUseSifac()) {
			ctrlSifac = new FichierSifacCtrl(this);
			myView.getOnglets().addTab("Fichier SIFAC ", KakiIcones.ICON_CHIFFRE_6, ctrlSifac.getView());
		}
		myView.getOnglets().addTab("Outils ", KakiIcones.ICON_CHIFFRE_7, ctrlOutils.getView());

		// Listeners are attached last, so none of the constructor's own list changes fire
		// changerExercice, changerPeriode or refreshAll.
		myView.getListeExercices().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changerExercice();
			}
		});
		myView.getListeMois().addActionListener(listenerPeriode);
		myView.getListeMoisFin().addActionListener(listenerPeriode);
		myView.getListeMinisteres().addActionListener(listenerFiltres);
		myView.getListeUbs().addActionListener(listenerFiltres);
	}

	public static BudgetCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new BudgetCtrl();
		return sharedInstance;
	}

	public void open() {
		refreshAll();
		myView.setVisible(true);
		myView.toFront();
	}

	public BudgetView getView() {
		return myView;
	}
	public EOExercice getCurrentExercice() {
		return currentExercice;
	}
	public EOMois getCurrentMois() {
		return currentMois;
	}
	public EOMois getCurrentMoisFin() {
		return currentMoisFin;
	}
	public LiquidatCtrl getCtrlBordereaux() {
		return ctrlBordereaux;
	}

	/** The selected UB, or null for "*". */
	public String getCurrentUb() {
		// Index 0 is "*", so only an index of 1 or more is a real UB; no selection (index -1) also
		// yields null.
		if (myView.getListeUbs().getSelectedIndex() > 0)
			return (String) myView.getListeUbs().getSelectedItem();
		return null;
	}

	/** The selected ministry, or null for "*". */
	public String getSelectedMinistere() {
		if (myView.getListeMinisteres().getSelectedIndex() > 0)
			return (String) myView.getListeMinisteres().getSelectedItem();
		return null;
	}

	/** The next reading of the month's étapes takes the server's values. */
	public void refreshEtapes() {
		// Only the étapes of the start month are invalidated; those of currentMoisFin or any later
		// month are left alone.
		for (EOPafEtape etape : EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null))
			getManager().invalider(etape);
	}

	public void refreshAll() {
		// The finally block restores the cursor even when a tab's actualiser throws, but the tabs
		// after the failing one are not refreshed.
		CRICursor.setWaitCursor(myView);
		try {
			refreshEtapes();
			ctrlBordereaux.actualiser();
			ctrlReversements.actualiser();
			ctrlEcritures.actualiser();
			ctrlPiecesMandats.actualiser();
			ctrlLiquidation.actualiser();
			if (ctrlSifac != null)
				ctrlSifac.actualiser();
			ctrlOutils.actualiser();
		}
		finally {
			CRICursor.setDefaultCursor(myView);
		}
	}

	/**
	 * Both lists get the same months, in the order findForExercice returns them, after being
	 * emptied.
	 */
	private void setListesMois() {
		NSArray<EOMois> mois = FinderMois.findForExercice(getEdc(), currentExercice);
		myView.getListeMois().removeAllItems();
		myView.getListeMoisFin().removeAllItems();
		for (EOMois unMois : mois) {
			myView.getListeMois().addItem(unMois);
			myView.getListeMoisFin().addItem(unMois);
		}
	}

	/** The months of the new exercice, at the same places in the year. */
	private void changerExercice() {
		currentExercice = ExerciceFinder.findExercice(getEdc(), (Number) myView.getListeExercices().getSelectedItem());
		// The selected positions are saved before the rebuild. For example, indices 2 and 5 stay 2
		// and 5 in a 12-month exercice; in a 4-month one the end becomes min(5, 3) = 3, and -1
		// becomes 0.
		int debut = myView.getListeMois().getSelectedIndex(), fin = myView.getListeMoisFin().getSelectedIndex();
		// Detached so that emptying and refilling the lists does not run changerPeriode on
		// half-built lists; the single call at the end refreshes once.
		myView.getListeMois().removeActionListener(listenerPeriode);
		myView.getListeMoisFin().removeActionListener(listenerPeriode);
		setListesMois();
		int count = myView.getListeMois().getItemCount();
		// If the new exercice has no months, count - 1 is -1 and the selection is cleared.
		myView.getListeMois().setSelectedIndex(Math.min(Math.max(debut, 0), count - 1));
		myView.getListeMoisFin().setSelectedIndex(Math.min(Math.max(fin, 0), count - 1));
		myView.getListeMois().addActionListener(listenerPeriode);
		myView.getListeMoisFin().addActionListener(listenerPeriode);
		changerPeriode();
	}

	private void changerPeriode() {
		currentMois = (EOMois) myView.getListeMois().getSelectedItem();
		currentMoisFin = (EOMois) myView.getListeMoisFin().getSelectedItem();
		// No refresh when either list has no selection, such as an exercice without months; the
		// tabs then keep their previous data while the fields are null.
		if (currentMois != null && currentMoisFin != null)
			refreshAll();
	}

	/**
	 * No-op: this window does nothing on these two notifications.
	 */
	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
