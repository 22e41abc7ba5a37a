/*
 * Runs the month's payroll liquidation screen, taking the month from the parent BudgetCtrl.
 * actualiser loads the month's etapes and liquidation rows, sums amounts from the etapes and from
 * the charge records, and writes the formatted figures into the view. printBordereau sends those
 * displayed texts to the print service, so it reflects the last actualiser run. liquiderPayes
 * calls the server in a fixed order: a control, then one liquidation request per distinct UB found
 * in the month's liquidations, then a closing request. Any reply other than "OK" stops that order.
 */
package org.zalmerix.kaki.client.budget.liquidations;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JPanel;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.editions.CocktailEditions;
import org.zalmerix.kaki.client.gui.budget.LiquiderPayeView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafCapExtourne;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafChargesAPayer;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafLiquidations;

public class LiquiderPayeCtrl extends ModelePageCommon
{
	/**
	 * Display group shared with the view's table; it holds the month's EOPafLiquidations rows, and
	 * its selection feeds the engagement-detail button.
	 */
	private EODisplayGroup eod;
	private LiquiderPayeView myView;
	/**
	 * Set by actualiser to the first etape returned for the month; the status message reads its
	 * state.
	 */
	private EOPafEtape currentEtape;
	private BudgetCtrl ctrlBudget;

	public LiquiderPayeCtrl(final BudgetCtrl ctrlBudget)
	{
		super(ctrlBudget.getManager());

		this.ctrlBudget = ctrlBudget;

		eod = new EODisplayGroup();
		myView = new LiquiderPayeView(eod);

		myView.getButtonLiquider().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				liquiderPayes();
			}
		});

		myView.getBtnPrintBordreau().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				printBordereau();
			}
		});

		myView.getBtnEnveloppes().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				EnveloppesCtrl.sharedInstance().open(getCurrentMois());
			}
		});

		myView.getBtnDepensesExtourne().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				DepensesExtourneCtrl.sharedInstance().open(getCurrentMois());
			}
		});

		myView.getBtnDetailEngagement().addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				// Does nothing when no row is selected; otherwise passes the selected
				// liquidation's organ with the current month.
				if (eod.selectedObject() != null)
					DetailEngagementCtrl.sharedInstance().open(getCurrentMois(), ((EOPafLiquidations) eod.selectedObject()).toOrgan());
			}
		});

		// Only users holding the PAFBUD function see the button at all; actualiser separately
		// decides whether it is enabled.
		myView.getButtonLiquider().setVisible(getApp().hasFonction("PAFBUD"));

		updateInterface();
	}
    /**
     * Every query in this controller follows the month currently selected in the parent
     * BudgetCtrl.
     */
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
	 * Recherche l'etat de la liquidation du mois et met à jour les montants affichés.
	 */
	public void actualiser()
	{
		// The etapes are fetched outside the try below, so a failure here reaches the caller
		// instead of the error dialog.
		final NSArray<EOPafEtape> etapes = EOPafEtape.findEtapes(getEdc(), getCurrentMois(), null);
		eod.setObjectArray(EOPafLiquidations.findForMois(getEdc(), getCurrentMois()));
		myView.getMyEOTable().updateData();

		try
		{
			BigDecimal montantBordereau = new BigDecimal(0);
			BigDecimal montantDepenses = new BigDecimal(0);
			BigDecimal montantEcritures = new BigDecimal(0);
			BigDecimal montantReversements = new BigDecimal(0);

			// Zeroes are written first so that a failure later in the try shows zeros instead of
			// the previous figures; the total label is not reset here.
			myView.getLblCapClassique().setText("0");
			myView.getLblCapExtourneTotal().setText("0");
			myView.getLblCapSurExtourne().setText("0");
			myView.getLblCapSurBudget().setText("0");
			myView.getTfMontantBordereau().setText("0");
			myView.getTfMontantDepenses().setText("0");
			myView.getTfMontantReversements().setText("0");
			myView.getTfMontantEcritures().setText("0");
			myView.getLblCumulDepenses().setText("0");

			NSArray caps = EOPafChargesAPayer.findForMois(getEdc(), getCurrentMois());
			final BigDecimal montantCapClassique = CocktailUtilities.computeSumForKey(caps, "pcapMontant");

			// Extourne charges are fetched twice, once for type BUDGET and once for type EXTOURNE,
			// so they can be shown apart and then added into one extourne total.
			caps = EOPafCapExtourne.fetchForMoisAndType(getEdc(), getCurrentMois(), "BUDGET");
			final BigDecimal montantCapBudget = CocktailUtilities.computeSumForKey(caps, "pcexMontant");

			caps = EOPafCapExtourne.fetchForMoisAndType(getEdc(), getCurrentMois(), "EXTOURNE");
			final BigDecimal montantCapExtourne = CocktailUtilities.computeSumForKey(caps, "pcexMontant");

			if (etapes != null && etapes.size() > 0)
			{
				currentEtape = etapes.get(0);

				// Effective state: PREPARATION if any etape is in PREPARATION, otherwise the first
				// etape's state. Example: states [LIQUIDEE, PREPARATION] give PREPARATION, so the
				// button stays enabled.
				String etatEtape = currentEtape.paeEtat();
				for (final EOPafEtape localEtape : etapes)
				{
					if (localEtape.paeEtat().equals("PREPARATION"))
					{
						etatEtape = localEtape.paeEtat();
					}
				}

				myView.getButtonLiquider().setEnabled(true);
				// Slip, expense, journal entry and reversal amounts are summed over all etapes.
				montantBordereau = CocktailUtilities.computeSumForKey(etapes, "mtBordereau");
				montantDepenses = CocktailUtilities.computeSumForKey(etapes, "mtDepenses");
				montantEcritures = CocktailUtilities.computeSumForKey(etapes, "mtEcritures");
				montantReversements = CocktailUtilities.computeSumForKey(etapes, "mtReversements");

				// Outside preparation the button is disabled and the message quotes the first
				// etape's own state, not the effective one.
				if (!etatEtape.equals("PREPARATION"))
				{
					myView.getButtonLiquider().setEnabled(false);
					myView.getConsole().setText("La paye de " + getCurrentMois().moisComplet() + " est " + currentEtape.paeEtat());
				}
				else
				{
					myView.getConsole().setText("Cliquez sur 'Liquider' pour une liquidation effective des payes.");
				}
			}
			else
			{
				// With no etape, the button is disabled and the four etape amounts stay at zero.
				myView.getButtonLiquider().setEnabled(false);
				myView.getConsole().setText("Les bordereaux liquidatifs n'ont pas encore été préparés.");
			}

			// The two concatenations put two spaces before the euro sign; printBordereau later
			// sends these exact strings.
			myView.getTfMontantBordereau().setText(CocktailFormats.FORMAT_DECIMAL.format(montantBordereau) + " " + " €");
			myView.getTfMontantDepenses().setText(CocktailFormats.FORMAT_DECIMAL.format(montantDepenses) + " " + " €");
			myView.getTfMontantEcritures().setText(CocktailFormats.FORMAT_DECIMAL.format(montantEcritures) + " " + " €");
			myView.getTfMontantReversements().setText(CocktailFormats.FORMAT_DECIMAL.format(montantReversements) + " " + " €");

			// The cumulative figure is expenses plus reversals, computed with add.
			myView.getLblCumulDepenses().setText("(Dép - Rvmts : " + CocktailFormats.FORMAT_DECIMAL.format(montantDepenses.add(montantReversements)) + ")");

			myView.getLblCapClassique().setText(CocktailFormats.FORMAT_DECIMAL.format(montantCapClassique) + " " + " €");

			myView.getLblCapSurBudget().setText(CocktailFormats.FORMAT_DECIMAL.format(montantCapBudget) + " " + " €");
			myView.getLblCapSurExtourne().setText(CocktailFormats.FORMAT_DECIMAL.format(montantCapExtourne) + " " + " €");

			// Total extourne is the EXTOURNE sum plus the BUDGET sum; both it and the classic CAP
			// sum go into the grand total.
			final BigDecimal montantExtourneTotal = montantCapExtourne.add(montantCapBudget);
			myView.getLblCapExtourneTotal().setText(CocktailFormats.FORMAT_DECIMAL.format(montantExtourneTotal) + " " + " €");

			// The total picks its base from the expense amount. Example: expenses 0, slips 1000,
			// classic CAP 200, extourne total 50 give 1250. With expenses 900 and reversals 30,
			// the total is 930 + 200 + 50 = 1180.
			if ((montantDepenses).floatValue() == 0)
			{
				// Sans dépenses, le total se base sur le montant des bordereaux
				myView.getLblTotal().setText(CocktailFormats.FORMAT_DECIMAL.format(montantBordereau.add(montantCapClassique.add(montantExtourneTotal))) + " "
						+ " €");
			}
			else
			{
				myView.getLblTotal().setText(
						CocktailFormats.FORMAT_DECIMAL.format(montantDepenses.add(montantReversements).add(montantCapClassique.add(montantExtourneTotal))) + " " + " €");
			}

		}
		catch (Exception ex)
		{
			// The labels keep whatever was written before the failure.
			ex.printStackTrace();
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/**
	 * Lance l'édition du bordereau de liquidation.
	 * 
	 */
	public void printBordereau()
	{
		// Parameters are read from the view's text, already formatted with the euro sign, and are
		// not recomputed here.
		final NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisComplet(), "MOIS_COMPLET");
		parametres.setObjectForKey(getCurrentMois().moisCode(), "MOIS_CODE");
		parametres.setObjectForKey(myView.getTfMontantBordereau().getText(), "MT_BORDEREAUX");
		parametres.setObjectForKey(myView.getTfMontantDepenses().getText(), "MT_LIQUIDATIONS");
		parametres.setObjectForKey(myView.getTfMontantReversements().getText(), "MT_REVERSEMENTS");
		parametres.setObjectForKey(myView.getTfMontantEcritures().getText(), "MT_ECRITURES");
		parametres.setObjectForKey(myView.getLblCapExtourneTotal().getText(), "MT_CAP_EXTOURNE");
		parametres.setObjectForKey(myView.getLblCapClassique().getText(), "MT_CAP_CLASSIQUE");
		parametres.setObjectForKey(myView.getLblTotal().getText(), "MT_TOTAL");
		// The print service returns a dictionary that CocktailEditions turns into a document named
		// after the full month.
		final NSDictionary dico = getManager().getProxyEditions().imprimer("clientSideRequestImprimerBorderauLiquidation", parametres);
		CocktailEditions.manageDicoEdition(dico, "Bordereau_liquidation_" + getCurrentMois().moisComplet());
	}

	/**
	 * Liquidation de la paye proprement dite. S'execute en plusieurs phases par UBs.
	 * 
	 */
	private void liquiderPayes()
	{
		try
		{
			// The waiting frame opens before any server work; the finally block closes it on both
			// success and failure.
			getWaitingFrame().open();

			// controle throws on any reply other than "OK", so no UB is liquidated when the
			// control fails.
			controle();

			// récuperer toutes les ubs...
			final NSMutableArray<String> ubs = new NSMutableArray<String>();
			// Collects distinct orgUb values in the order they are first met; contains skips
			// duplicates, so each UB is sent once.
			final NSArray<EOPafLiquidations> liquidations = EOPafLiquidations.findForMois(getEdc(), getCurrentMois());
			for (final EOPafLiquidations liq : liquidations)
			{
				if (!ubs.contains(liq.toOrgan().orgUb()))
				{
					ubs.addObject(liq.toOrgan().orgUb());
				}
			}

			int index = 0;
			for (final String ub : ubs)
			{
				// The counter is shown before it is incremented, so the first UB reads 0 / n.
				getWaitingFrame().setMessages("Liquidation des payes ( " + index + " / " + ubs.size() + ")", "UB : " + ub);

				final NSMutableDictionary parametres = new NSMutableDictionary();
				parametres.setObjectForKey(getUtilisateur(), "utilisateur");
				parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
				parametres.setObjectForKey(ub, "ub");
				// One server request per UB. The first reply other than "OK" aborts the remaining
				// UBs and skips finTraitement.
				final String msg = ServerProxy.clientSideRequestLiquiderPayesUb(getEdc(), parametres);
				if (!msg.equals("OK"))
					throw new Exception(msg);

				index++;
			}

			// Runs only after every UB request answered "OK".
			finTraitement();

			EODialogs.runInformationDialog("OK", "La paye est maintenant liquidée !");
			myView.getConsole().setText("La paye de " + getCurrentMois().moisComplet() + " est LIQUIDEE.");
			// After success, the agents screen's budget step and all budget screens are refreshed.
			AgentsCtrl.sharedInstance().updateEtapeBudgetaire();
			BudgetCtrl.sharedInstance().refreshAll();
			updateInterface();

		}
		catch (Exception ex)
		{
			// Errors from any phase, server messages included, end here and appear in an
			// information dialog.
			EODialogs.runInformationDialog("ERREUR", "Erreur de liquidation des payes ! \n" + CocktailUtilities.getErrorDialog(ex));
		}
		finally
		{
			getWaitingFrame().close();
		}
	}

	/**
	 * Month-level server check that runs before liquidation; its reply is "OK" or an error text
	 * that is thrown as the exception message.
	 */
	private void controle() throws Exception
	{
		getWaitingFrame().setMessages("Liquidation", "Controle des payes... ");

		final NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		final String msg = ServerProxy.clientSideRequestLiquidationControle(getEdc(), parametres);
		if (!msg.equals("OK"))
			throw new Exception(msg);
	}

	/**
	 * Closing server step for the month, run after all UBs; a reply other than "OK" is thrown as
	 * the exception message.
	 */
	private void finTraitement() throws Exception
	{
		getWaitingFrame().setMessages("Liquidation", "Fin de traitement ... ");

		final NSMutableDictionary parametres = new NSMutableDictionary();
		parametres.setObjectForKey(getCurrentMois().moisCode(), "moisCode");
		final String msg = ServerProxy.clientSideRequestLiquidationFinTraitement(getEdc(), parametres);
		if (!msg.equals("OK"))
			throw new Exception(msg);
	}

	/**
	 * @see org.zalmerix.kaki.client.templates.ModelePageCommon#updateInterface()
	 */
	@Override
	protected void updateInterface()
	{

	}

	/**
	 * @see org.zalmerix.kaki.client.templates.ModelePageCommon#traitementsChangementDate()
	 */
	@Override
	protected void traitementsChangementDate()
	{

	}

}
