/*
 * Shows the budget-line elements (EOKx10ElementLbud) of the agent selected in AgentsCtrl. It reads
 * the agent, month, step and year back from that screen instead of keeping its own copies.
 * actualiser empties the display group and reloads it for the current agent, and the table
 * selection is mirrored into currentLbud.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import javax.swing.JPanel;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.kaki.client.gui.AgentsElementsView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.jefy_paf.FinderKx10ElementLbud;
import org.zalmerix.kaki.common.metier.grhum.EOGrhumParametres;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx10ElementLbud;
import org.zalmerix.kaki.common.metier.jefy_paf.EOMois;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafEtape;

public class AgentsElementsCtrl extends ModelePageCommon {
	
	private AgentsElementsView myView;
	/**
	 * Backs the view's table; clean empties it and actualiser refills it.
	 */
	private EODisplayGroup eodLbuds = new EODisplayGroup();
	private EOKx10ElementLbud currentLbud;
	private AgentsCtrl ctrlAgents;

	ListenerLbud listenerLbud = new ListenerLbud();
	
	public AgentsElementsCtrl(AgentsCtrl ctrlAgents) {
		super(ctrlAgents.getManager());
		this.ctrlAgents = ctrlAgents;
		// The view is built on the shared display group and is told whether SIFAC is in use, as
		// read from EOGrhumParametres.
		myView = new AgentsElementsView(eodLbuds,EOGrhumParametres.isUseSifac());

		myView.getMyEOTable().addListener(listenerLbud);
		updateInterface();
	}
	/**
	 * @return the currentLbud
	 */
	public EOKx10ElementLbud getCurrentLbud() {
		return currentLbud;
	}
	/**
	 * @param currentLbud the currentLbud to set
	 */
	public void setCurrentLbud(EOKx10ElementLbud currentLbud) {
		this.currentLbud = currentLbud;
		updateInterface();
	}
	public EOMois getCurrentMois() {
		return ctrlAgents.getCurrentMois();
	}
	public EOPafEtape getCurrentEtape() {
		return ctrlAgents.getCurrentEtapeBudgetaire();
	}
	public EOPafAgent getCurrentAgent() {
		return ctrlAgents.getCurrentAgent();
	}
	public NSArray<NSDictionary> getListeAgents()	{
		return ctrlAgents.getListeAgents();
	}
	public EOExercice getCurrentExercice() {
		return ctrlAgents.getCurrentExercice();
	}
	public JPanel getView() {
		return myView;
	}
	public void clean() {
		setCurrentLbud(null);
		eodLbuds.setObjectArray(new NSArray());
		myView.getMyEOTable().updateData();
	}
	
	public void actualiser() {
		// Clearing first means a null agent leaves an empty table and no selected line.
		clean();
		if (getCurrentAgent() != null) {
			eodLbuds.setObjectArray(FinderKx10ElementLbud.findLbudsForAgent(getEdc(), getCurrentAgent()));
			myView.getMyEOTable().updateData();
		}
		updateInterface();
	}

	@Override
	protected void traitementsChangementDate() {
	}

	/**
	 * Left empty, so setCurrentLbud and actualiser change no controls here.
	 */
	@Override
	protected void updateInterface() {
	}

	private class ListenerLbud implements ZEOTable.ZEOTableListener {
		public void onDbClick() {			
		}
		public void onSelectionChanged() {		
			// Tracks the table selection; the value is null when nothing is selected.
			setCurrentLbud((EOKx10ElementLbud)eodLbuds.selectedObject());
		}
	}
}
