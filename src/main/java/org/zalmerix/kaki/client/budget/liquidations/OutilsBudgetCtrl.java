/*
 * Shows the budget tools panel for the parent controller's month. Its buttons start server-side
 * jobs (redo the payroll details, prepare entries, check etapes) or hand bordereau preparation to
 * the parent's bordereaux controller. actualiser takes the month's first etape, and that etape
 * drives the state label and, through updateInterface, which buttons are enabled. Each server call
 * replies "OK" or an error text; the text is thrown and shown in a dialog, with a wait cursor set
 * before the call and reset after it.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.gui.budget.OutilsBudgetView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.utilities.CRICursor;

public class OutilsBudgetCtrl extends ModelePageCommon
{
	private OutilsBudgetView myView;
	/**
	 * First etape of the month, or null when none was found; updateInterface enables buttons from
	 * it.
	 */
	private EOPafEtape currentEtape;
	private BudgetCtrl ctrlBudget;

	public OutilsBudgetCtrl(final BudgetCtrl ctrlBudget)
	{
		super(ctrlBudget.getManager());

		this.ctrlBudget = ctrlBudget;

		myView = new OutilsBudgetView();

		myView.getBtnRepreparerDetails().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				repreparerDetails();
			}
		});

		myView.getBtnBordereau().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				preparerBordereaux();
			}
		});

		myView.getBtnEcritures().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				preparerEcritures();
			}
		});

		myView.getBtnControleEtapes().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				controlerEtapes();
			}
		});

		updateInterface();
	}

    public EOPafEtape getCurrentEtape() {
		return currentEtape;
	}

	/**
	 * The label is first reset to "AUCUNE ETAPE" and then overwritten only when an etape is given,
	 * so null always leaves that text.
	 */
	public void setCurrentEtape(EOPafEtape currentEtape) {
		this.currentEtape = currentEtape;
		
		CocktailUtilities.setTextToLabel(myView.getLblEtatPaye(), "AUCUNE ETAPE");

		
		if (currentEtape != null) {
			CocktailUtilities.setTextToLabel(myView.getLblEtatPaye(), currentEtape.paeEtat());
		}
	}

	public void actualiser()
	{
		try {
			// get(0) throws on an empty result, and the catch turns that, or any fetch failure,
			// into a null etape.
			setCurrentEtape(EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null).get(0));
		} catch (Exception e) {
			setCurrentEtape(null);
		}
		// Runs after the etape is set, because button enablement depends on it.
		updateInterface();
	}

    public EOMois getCurrentMois() {
		return ctrlBudget.getCurrentMois();
	}

	/**
	 * @see org.zalmerix.kaki.client.templates.ModelePageCommon#getView()
	 */
	public JPanel getView()
	{
		return myView;
	}

	/**
	 * Relance la préparation des détails de la paye du mois.
	 */
	public void repreparerDetails()
	{
		// The catch below takes every Exception, so execution always reaches the reset to the
		// default cursor.
		CRICursor.setWaitCursor(myView);

		try
		{
			final NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
			final String msg = ServerProxy.clientSideRequestRepreparerDetails(getEdc(), parametres);
			if (!msg.equals("OK"))
				throw new Exception(msg);

			EODialogs.runInformationDialog("OK", "Les détails de la paye du mois de " + getCurrentMois().moisComplet() + " ont bien été repréparés !");
		}
		catch (Exception ex)
		{
			EODialogs.runInformationDialog("ERREUR", "Erreur de mise à jour des détails ! \n" + CocktailUtilities.getErrorDialog(ex));
		}

		CRICursor.setDefaultCursor(myView);
	}

	private void preparerEcritures()
	{
		CRICursor.setWaitCursor(myView);
		try
		{
			final NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
			final String msg = ServerProxy.preparerEcritures(getEdc(), parametres);
			if (!msg.equals("OK"))
				throw new Exception(msg);

			EODialogs.runInformationDialog("OK", "La préparation des écritures du mois est terminée.");
			// After the entries are prepared, the etape is reloaded so that the label and buttons
			// match its new state.
			actualiser();
		}
		catch (Exception ex)
		{
			EODialogs.runInformationDialog("ERREUR", "Erreur de préparation des ecritures ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		CRICursor.setDefaultCursor(myView);
	}
    
    /**
     * Has no logic of its own and delegates to the bordereaux controller that BudgetCtrl holds.
     */
    public void preparerBordereaux(){
    	ctrlBudget.getCtrlBordereaux().preparerBordereaux();
    }
    
	/**
	 * Lance la vérification des différentes étapes de paye du mois.
	 * 
	 */
	public void controlerEtapes()
	{
		CRICursor.setWaitCursor(myView);

		try
		{
			final NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(getCurrentMois().moisCode(), "moiscode");
			final String msg = ServerProxy.controlerEtapes(getEdc(), parametres);
			if (!msg.equals("OK"))
				throw new Exception(msg);

			EODialogs.runInformationDialog("OK", "La vérification des différentes étapes de paye a bien été effectuée");
		}
		catch (Exception ex)
		{
			EODialogs.runErrorDialog("ERREUR", "Erreur de préparation des bordereaux ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		CRICursor.setDefaultCursor(myView);
	}

	/**
	 * @see org.zalmerix.kaki.client.templates.ModelePageCommon#updateInterface()
	 */
	@Override
	protected void updateInterface()
	{
		// Repreparing details and preparing entries need an etape; the etape-check and bordereau
		// buttons are disabled in every case here.
		myView.getBtnRepreparerDetails().setEnabled(getCurrentEtape() != null);
		myView.getBtnControleEtapes().setEnabled(false);
		myView.getBtnBordereau().setEnabled(false);
		myView.getBtnEcritures().setEnabled(getCurrentEtape() != null);
		
	}

	/**
	 * @see org.zalmerix.kaki.client.templates.ModelePageCommon#traitementsChangementDate()
	 */
	@Override
	protected void traitementsChangementDate()
	{

	}

}
