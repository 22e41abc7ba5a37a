/*
 * Shows read-only details of the agent that AgentsCtrl holds as current: identity, INSEE and file
 * numbers, ministry, code gestion, month, grade from the agent's KX05 record, and gross, net and
 * cost amounts. actualiser() first clears every field, then fills the ones whose data exists. The
 * BS button, enabled only with a current agent, passes the agent and its KX05 record to the shared
 * AffichageBSCtrl and opens it.
 */
package org.zalmerix.kaki.client.agents;


import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zalmerix.application.client.tools.CocktailUtilities;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.client.gui.AgentsInfosView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKx05;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;

/**
 * Identity, grade, code gestion and amounts of the agent selected in the parent screen; the BS
 * button opens the pay slip.
 */
public class AgentsInfosCtrl extends ModelePageCommon {

	private AgentsInfosView myView;
	private AgentsCtrl ctrlAgents;

	public AgentsInfosCtrl(AgentsCtrl ctrlAgents) {
		super(ctrlAgents.getManager());
		this.ctrlAgents = ctrlAgents;
		myView = new AgentsInfosView();
		myView.getButtonBS().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {rafraichirBs();}});
		updateInterface();
	}

	public JPanel getView() {
		return myView;
	}
	public EOPafAgent getCurrentAgent() {
		return ctrlAgents.getCurrentAgent();
	}

	public void clean() {
		// Ten fields are emptied, so a later actualiser never shows values left from the previous
		// agent.
		for (JTextField tf : new JTextField[] {myView.getTfIdentite(), myView.getTfInsee(), myView.getTfDossier(), myView.getTfMinistere(), myView.getTfGrade(),
				myView.getTfCodeGestion(), myView.getTfMois(), myView.getTfBrut(), myView.getTfNet(), myView.getTfCout()})
			CocktailUtilities.viderTextField(tf);
		updateInterface();
	}

	public void actualiser() {
		clean();
		EOPafAgent agent = getCurrentAgent();
		if (agent != null) {
			CocktailUtilities.setTextToField(myView.getTfIdentite(), agent.identite());
			CocktailUtilities.setTextToField(myView.getTfInsee(), agent.noInsee());
			CocktailUtilities.setTextToField(myView.getTfDossier(), agent.noDossier());
			CocktailUtilities.setTextToField(myView.getTfMinistere(), agent.codeMin());
			// The code gestion is read by key rather than through a typed accessor.
			CocktailUtilities.setTextToField(myView.getTfCodeGestion(), (String) agent.valueForKey("codeGestion"));
			// The month field stays empty when the agent has no linked month.
			if (agent.toMois() != null)
				CocktailUtilities.setTextToField(myView.getTfMois(), agent.toMois().moisComplet());
			// The grade comes from the agent's KX05 record found by idBs; without one, the grade
			// stays empty.
			EOKx05 kx05 = FinderKx05.findAgentForIdBs(getEdc(), agent.idBs());
			if (kx05 != null)
				CocktailUtilities.setTextToField(myView.getTfGrade(), kx05.valueForKey("cGrade") + " - " + kx05.valueForKey("libGrade"));
			montant(myView.getTfBrut(), agent.pageBrut());
			montant(myView.getTfNet(), agent.pageNet());
			montant(myView.getTfCout(), agent.pageCout());
		}
		updateInterface();
	}

	private void montant(JTextField tf, Number montant) {
		// Null gives an empty field; otherwise the decimal format plus " €".
		CocktailUtilities.setTextToField(tf, montant == null ? "" : CocktailFormats.FORMAT_DECIMAL.format(montant) + " €");
	}

	/** Shows the pay slip of the current agent. */
	public void rafraichirBs() {
		if (getCurrentAgent() == null)
			return;
		// The KX05 record may be null here; the pay slip screen receives it as found.
		AffichageBSCtrl.sharedInstance().actualiser(getCurrentAgent(), FinderKx05.findAgentForIdBs(getEdc(), getCurrentAgent().idBs()));
		AffichageBSCtrl.sharedInstance().open();
	}

	@Override
	protected void updateInterface() {
		// Without a current agent there is no pay slip to show.
		myView.getButtonBS().setEnabled(getCurrentAgent() != null);
	}

	@Override
	protected void traitementsChangementDate() {
	}
}
