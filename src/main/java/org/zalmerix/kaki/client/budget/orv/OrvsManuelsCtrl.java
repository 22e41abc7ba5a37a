/*
 * Shows a window with two tabs, holding the views of the creation and consultation controllers,
 * each taken from that controller's own shared instance. Whenever the selected tab changes, only
 * that tab's controller is refreshed. The controller itself is built once and kept; open refreshes
 * the selected tab under a wait cursor and then shows the window, and the Close button disposes
 * it.
 */
package org.zalmerix.kaki.client.budget.orv;

import com.webobjects.eocontrol.EOEditingContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.OrvsManuelsView;
import org.zalmerix.kaki.common.utilities.CRICursor;

/** 
 * Gestion des ORV manuels (creation et consultation).
 */
public class OrvsManuelsCtrl {
	private static OrvsManuelsCtrl  sharedInstance;
	private static Boolean	MODE_MODAL = Boolean.FALSE;

	private ApplicationClient 		NSApp;
	private EOEditingContext 			edc;
	private OrvsManuelsView myView;

	private OngletChangeListener listenerOnglets = new OngletChangeListener();

	public OrvsManuelsCtrl(EOEditingContext editingContext) {
		super();

		NSApp = (ApplicationClient) ApplicationClient.sharedApplication();

		edc = editingContext;
		myView = new OrvsManuelsView(new JFrame(), MODE_MODAL);
		myView.getBtnFermer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				fermer();
			}
		}
		);

		// Tab order is a contract: index 0 must be creation and index 1 consultation, matching the
		// cases in OngletChangeListener.
		myView.getOnglets().addTab("Cr\u00e9ation    ", null, OrvsManuelsCreationCtrl.sharedInstance().getView());
		myView.getOnglets().addTab("Consultation", null, OrvsManuelsConsultationCtrl.sharedInstance().getView());
		// Registered after both tabs exist, so selecting the first tab while adding it triggers no
		// refresh during construction.
		myView.getOnglets().addChangeListener(listenerOnglets);

	}


	// Actions
	private void fermer() {
		myView.dispose();
	}

	// Listeners
	private class OngletChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			CRICursor.setWaitCursor(myView);
			
			// With no tab selected the index is -1, no case matches, and nothing is refreshed.
			switch (myView.getOnglets().getSelectedIndex()) {
			case 0 :
				OrvsManuelsCreationCtrl.sharedInstance().actualiser();
				break;
			case 1 :
				OrvsManuelsConsultationCtrl.sharedInstance().actualiser();
				break;
			}
			CRICursor.setDefaultCursor(myView);
		}
	}

	/**
	 * Only the editing context of the first call is used; later arguments are ignored once the
	 * instance exists.
	 */
	public static OrvsManuelsCtrl sharedInstance(EOEditingContext editingContext) {
		if (sharedInstance == null) {
			sharedInstance = new OrvsManuelsCtrl(editingContext);
		}
		return sharedInstance;
	}

	public void open() {
		CRICursor.setWaitCursor(NSApp.mainFrame());
		// The listener ignores its event, so passing null is enough to refresh the selected tab
		// before the window is shown.
		listenerOnglets.stateChanged(null);
		CRICursor.setDefaultCursor(NSApp.mainFrame());
		myView.setVisible(true);
	}
}
