/*
 * Manages the budget-line panel of the agent that AgentsCtrl holds as current; this controller
 * keeps only the selected line and reads the agent, exercice, month and budget step from
 * ctrlAgents on each use. actualiser() loads the lines into the display group, sets the three flag
 * boxes from the agent's O/N values and warns when the quotités do not add up to 100. Local edits
 * go through the SaisieLbudCtrl dialog and then enregistrer(), which saves or reverts and always
 * reloads. Server-side actions end in rafraichirLbuds(), which re-reads the agent before
 * refreshing. updateInterface() enables every control only while isModifiable() holds.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableDictionary;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.kaki.client.ServerProxy;
import org.zalmerix.kaki.client.gui.AgentsBudgetView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgentLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;
import org.zalmerix.kaki.common.utilities.CRICursor;

/**
 * Budget lines (EOPafAgentLbud) of the agent selected in the parent screen, with the agent's
 * CAP, principale and compta flags.
 */
public class AgentsBudgetCtrl extends ModelePageCommon {

	/** Model keys of the line's quotité and of the agent's flags (O/N). */
	private static final String PAGL_QUOTITE_KEY = "paglQuotite", TEM_CAP_KEY = "temCap", TEM_PRINCIPALE_KEY = "temPrincipale", TEM_COMPTA_KEY = "temCompta";

	private AgentsBudgetView myView;
	/**
	 * Holds the agent's lines shown in the table; its selection feeds currentLbud through
	 * ListenerLbud.
	 */
	private EODisplayGroup eod = new EODisplayGroup();
	/**
	 * Line selected in the table, or null; the update and delete buttons need it.
	 */
	private EOPafAgentLbud currentLbud;
	private AgentsCtrl ctrlAgents;

	public AgentsBudgetCtrl(AgentsCtrl ctrlAgents) {
		super(ctrlAgents.getManager());
		this.ctrlAgents = ctrlAgents;
		// The second argument is the SIFAC setting from the GRHUM parameters, passed through to
		// the view.
		myView = new AgentsBudgetView(eod, EOGrhumParametres.isUseSifac());

		myView.getButtonAddLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ajouter();}});
		myView.getButtonUpdateLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {modifier();}});
		myView.getButtonDelLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {supprimer();}});
		myView.getButtonLbudAuto().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {lbudAutomatique();}});
		myView.getButtonLastLbud().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {repriseDernierMois();}});
		myView.getButtonChargesAPayer().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {chargesAPayer();}});
		// Each flag box writes its O/N value to the agent and saves at once, with no separate
		// validate step.
		listenerCheck(myView.getTemCap(), TEM_CAP_KEY);
		listenerCheck(myView.getCheckPrincipale(), TEM_PRINCIPALE_KEY);
		listenerCheck(myView.getCheckCompta(), TEM_COMPTA_KEY);

		myView.getMyEOTable().addListener(new ListenerLbud());
		// Sets the starting enabled state, which stays off unless ctrlAgents already has a current
		// agent.
		updateInterface();
	}

	public JPanel getView() {
		return myView;
	}
	public EOPafAgent getCurrentAgent() {
		return ctrlAgents.getCurrentAgent();
	}
	public void setCurrentLbud(EOPafAgentLbud currentLbud) {
		this.currentLbud = currentLbud;
		updateInterface();
	}

	/**
	 * Empties the table, unchecks the flags and clears the warning before a reload or when no
	 * agent is current.
	 */
	public void clean() {
		eod.setObjectArray(new NSArray());
		myView.getMyEOTable().updateData();
		for (JCheckBox check : new JCheckBox[] {myView.getTemCap(), myView.getCheckPrincipale(), myView.getCheckCompta()})
			check.setSelected(false);
		myView.getLblMessage().setText("");
		// Going through setCurrentLbud also recomputes the enabled state of the buttons.
		setCurrentLbud(null);
	}

	/** The total of the quotités is checked against 100 %. */
	public void actualiser() {
		clean();
		EOPafAgent agent = getCurrentAgent();
		if (agent != null) {
			// Lines are fetched in this panel's editing context, the same one later saved by
			// enregistrer().
			eod.setObjectArray(EOPafAgentLbud.findLbudsForAgent(getEdc(), agent));
			myView.getMyEOTable().updateData();
			// Only "O" checks a box; "N", null or any other value leaves it unchecked.
			myView.getTemCap().setSelected("O".equals(agent.valueForKey(TEM_CAP_KEY)));
			myView.getCheckPrincipale().setSelected("O".equals(agent.valueForKey(TEM_PRINCIPALE_KEY)));
			myView.getCheckCompta().setSelected("O".equals(agent.valueForKey(TEM_COMPTA_KEY)));
			// Example: two lines of 60 and 30 give a total of 90, so the label reads "Total des
			// quotités : 90 %".
			BigDecimal total = CocktailUtilities.computeSumForKey(eod.allObjects(), PAGL_QUOTITE_KEY);
			// compareTo ignores scale, so 100.00 counts as 100 where equals would not; with no
			// line at all no warning is shown.
			if (eod.allObjects().count() > 0 && total.compareTo(new BigDecimal(100)) != 0)
				myView.getLblMessage().setText("Total des quotités : " + total + " %");
		}
		updateInterface();
	}

	private boolean isModifiable() {
		EOPafEtape etape = ctrlAgents.getCurrentEtapeBudgetaire();
		// Editing is allowed only with a current agent and either no budget step or a step still
		// in preparation.
		return getCurrentAgent() != null && (etape == null || etape.isPreparation());
	}

	private void ajouter() {
		// The new line is inserted and linked to the agent before the dialog, so the dialog edits
		// an object already in the context.
		EOPafAgentLbud lbud = new EOPafAgentLbud();
		getEdc().insertObject(lbud);
		lbud.setPafAgentRelationship(getCurrentAgent());
		// On a false result the inserted line is deleted again, so nothing of it is saved.
		if (SaisieLbudCtrl.sharedInstance(getEdc()).modifier(ctrlAgents.getCurrentExercice(), lbud, PAGL_QUOTITE_KEY))
			enregistrer();
		else
			getEdc().deleteObject(lbud);
	}

	private void modifier() {
		// Saves only when the dialog returns true.
		if (SaisieLbudCtrl.sharedInstance(getEdc()).modifier(ctrlAgents.getCurrentExercice(), currentLbud, PAGL_QUOTITE_KEY))
			enregistrer();
	}

	private void supprimer() {
		if (!EODialogs.runConfirmOperationDialog("Suppression", "Voulez-vous vraiment supprimer la ligne budgétaire sélectionnée ?", "OUI", "NON"))
			return;
		// The deletion takes effect through the save just below.
		getEdc().deleteObject(currentLbud);
		enregistrer();
	}

	/**
	 * Saves every pending change of the context; on failure all of them are reverted and the error
	 * is shown. Both paths end in actualiser(), so the screen shows what is stored.
	 */
	private void enregistrer() {
		try {
			getEdc().saveChanges();
		}
		catch (Exception ex) {
			getEdc().revert();
			EODialogs.runErrorDialog("ERREUR", "Erreur d'enregistrement !\n" + CocktailUtilities.getErrorDialog(ex));
		}
		actualiser();
	}

	private void listenerCheck(final JCheckBox check, final String key) {
		check.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Checked writes "O", unchecked "N". The boxes are enabled only when
				// isModifiable() holds, which needs a current agent.
				getCurrentAgent().takeValueForKey(check.isSelected() ? "O" : "N", key);
				enregistrer();
			}
		});
	}

	private void lbudAutomatique() {
		try {
			// The default cursor is restored after the try/catch, on success and on failure alike.
			CRICursor.setWaitCursor(myView);
			// The server recomputes the lines, so the local objects are re-read afterwards.
			ServerProxy.clientSideRequestMajLbudAutomatique(getEdc(), getCurrentAgent());
			rafraichirLbuds();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
		CRICursor.setDefaultCursor(myView);
	}

	private void repriseDernierMois() {
		NSMutableDictionary parametres = new NSMutableDictionary();
		// The server takes the agent's idBs and the current month's code.
		parametres.setObjectForKey(getCurrentAgent().idBs(), "idBs");
		parametres.setObjectForKey(ctrlAgents.getCurrentMois().moisCode(), "moisCode");
		try {
			String msg = ServerProxy.getLastLigneBudgetaire(getEdc(), parametres);
			// "OK" means success; any other reply is raised as an exception so that the catch
			// shows it as the error text.
			if (!"OK".equals(msg))
				throw new Exception(msg);
			rafraichirLbuds();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	private void chargesAPayer() {
		if (!EODialogs.runConfirmOperationDialog("Charges à payer", "Voulez-vous générer le BS de " + getCurrentAgent().identite() + " en charges à payer ?", "OUI", "NON"))
			return;
		try {
			// The first button ("CLASSIQUE") returns true and asks for classic charges; the second
			// asks for extourne.
			if (EODialogs.runConfirmOperationDialog("Charges à payer", "Type de charges à payer ?", "CLASSIQUE", "EXTOURNE"))
				ServerProxy.clientSideRequestSetChargesAPayer(getEdc(), getCurrentAgent());
			else
				ServerProxy.clientSideRequestSetChargesAPayerExtourne(getEdc(), getCurrentAgent());
			EODialogs.runInformationDialog("OK", "Le BS a été passé en charges à payer.");
			rafraichirLbuds();
		}
		catch (Exception ex) {
			EODialogs.runErrorDialog("ERREUR", CocktailUtilities.getErrorDialog(ex));
		}
	}

	/** The server changed the rows: they are read again before the display. */
	private void rafraichirLbuds() {
		// idBs is read before the invalidation because the agent object is then fetched again by
		// this id.
		String idBs = getCurrentAgent().idBs();
		getEdc().invalidateAllObjects();
		// The re-read agent is handed back to ctrlAgents, so every panel works on fresh data; this
		// panel and the parent's elements are then refreshed.
		ctrlAgents.setCurrentAgent(EOPafAgent.findAgentForIdBs(getEdc(), idBs));
		actualiser();
		ctrlAgents.refreshElements();
	}

	@Override
	protected void updateInterface() {
		boolean modifiable = isModifiable();
		myView.getButtonAddLbud().setEnabled(modifiable);
		// Update and delete need a selected line as well as the edit rule.
		myView.getButtonUpdateLbud().setEnabled(modifiable && currentLbud != null);
		myView.getButtonDelLbud().setEnabled(modifiable && currentLbud != null);
		myView.getButtonLbudAuto().setEnabled(modifiable);
		myView.getButtonLastLbud().setEnabled(modifiable);
		myView.getButtonChargesAPayer().setEnabled(modifiable);
		myView.getTemCap().setEnabled(modifiable);
		myView.getCheckPrincipale().setEnabled(modifiable);
		myView.getCheckCompta().setEnabled(modifiable);
	}

	@Override
	protected void traitementsChangementDate() {
	}

	private class ListenerLbud implements ZEOTable.ZEOTableListener {
		/**
		 * A double click edits only under the same rule that enables the buttons.
		 */
		public void onDbClick() {
			if (isModifiable())
				modifier();
		}
		public void onSelectionChanged() {
			// selectedObject is null when nothing is selected, which disables update and delete.
			setCurrentLbud((EOPafAgentLbud) eod.selectedObject());
		}
	}
}
