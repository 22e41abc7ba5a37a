/*
 * Fills the view's table with one row per attribute of the record's snapshot, key then value,
 * sorted by key through a TreeMap, titles the dialog with the usual name and first name, and shows
 * it. A null record only raises an information dialog and leaves the view untouched.
 */
package org.zalmerix.kaki.client.agents;

import com.webobjects.eoapplication.EODialogs;
import com.webobjects.foundation.NSDictionary;

import java.util.TreeMap;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.gui.AgentDetailKxView;
import org.zalmerix.kaki.common.metier.jefy_paf.EOKx05;

/**
 * Shows every attribute of an agent's KX05 record, sorted by name, in a read-only modal dialog.
 */
public class AgentDetailKxCtrl {

	private static AgentDetailKxCtrl sharedInstance;

	private AgentDetailKxView myView;

	public AgentDetailKxCtrl() {
		myView = new AgentDetailKxView(new JFrame(), true);
	}

	public static AgentDetailKxCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new AgentDetailKxCtrl();
		return sharedInstance;
	}

	public void open(EOKx05 kx05) {
		if (kx05 == null) {
			EODialogs.runInformationDialog("KX05", "Aucun enregistrement KX05 pour cet agent.");
			return;
		}
		// The shared instance reuses one view, so the rows of the previously shown record are
		// cleared first.
		myView.getModelKx05().setRowCount(0);
		NSDictionary values = kx05.snapshot();
		for (Object key : new TreeMap<Object, Object>(values).keySet())
			myView.getModelKx05().addRow(new Object[] {key, values.objectForKey(key)});
		myView.setTitle("Détail KX05 - " + kx05.valueForKey("nomUsuel") + " " + kx05.valueForKey("prenom"));
		myView.setVisible(true);
	}
}
