/*
 * Main window as a lazily created singleton. init puts the shared AgentsCtrl in the left panel and
 * the views of its infos, budget and elements sub-controllers in the right panels, then builds the
 * menu bar. Each menu item reaches one screen through its controller's shared instance, only when
 * clicked. Menu visibility follows the user's function codes held by ApplicationClient, so init
 * must run after those are loaded. setMessage writes to the bottom message line.
 */
package org.zalmerix.kaki.client;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.zalmerix.kaki.client.admin.AnalyseBaseCtrl;
import org.zalmerix.kaki.client.admin.CodesGestionCtrl;
import org.zalmerix.kaki.client.admin.KxElementsCtrl;
import org.zalmerix.kaki.client.admin.ParamSifacCtrl;
import org.zalmerix.kaki.client.admin.ParametrageCtrl;
import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.agents.ElementLbudCtrl;
import org.zalmerix.kaki.client.agents.ImportKXCtrl;
import org.zalmerix.kaki.client.agents.IndividusCtrl;
import org.zalmerix.kaki.client.budget.BudgetCtrl;
import org.zalmerix.kaki.client.budget.orv.OrvsManuelsCtrl;
import org.zalmerix.kaki.client.budget.reimputation.ReimputationCtrl;
import org.zalmerix.kaki.client.editions.EditionsPersoCtrl;
import org.zalmerix.kaki.client.editions.ExportDocumentsCtrl;
import org.zalmerix.kaki.client.gui.SuperviseurView;

/**
 * Main window: the agents list on the left, the selected agent's infos, budget lines and elements
 * on the right, the message line at the bottom and the menu reaching every screen.
 */
public class Superviseur extends SuperviseurView {

	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first sharedInstance call and reused afterwards; ApplicationClient shows it
	 * and returns it as mainFrame.
	 */
	private static Superviseur sharedInstance;

	private JMenuBar menuBar = new JMenuBar();

	public Superviseur() {
		super();
	}

	public static Superviseur sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new Superviseur();
		return sharedInstance;
	}

	/** Puts the agents screens in the swap panels and builds the menu. */
	public void init() {
		// One AgentsCtrl instance feeds all four panels: its own component on the left and the
		// views of its three sub-controllers on the right.
		AgentsCtrl ctrlAgents = AgentsCtrl.sharedInstance();
		leftSwapView.add(ctrlAgents, BorderLayout.CENTER);
		swapViewInfos.add(ctrlAgents.getCtrlInfos().getView(), BorderLayout.CENTER);
		swapViewBudget.add(ctrlAgents.getCtrlBudget().getView(), BorderLayout.CENTER);
		swapViewElements.add(ctrlAgents.getCtrlElements().getView(), BorderLayout.CENTER);

		JMenu menuFichier = new JMenu("Fichier");
		addItem(menuFichier, "Quitter", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quitter ends the JVM at once with status 0.
				System.exit(0);
			}
		});
		menuBar.add(menuFichier);

		JMenu menuPaye = new JMenu("Paye");
		// Each listener fetches its controller only when the item is clicked, so a controller and
		// its window are built on first use.
		addItem(menuPaye, "Réimporter les lignes budgétaires du mois", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AgentsCtrl.sharedInstance().majAllLbuds();
			}
		});
		// This item shows only to users who have both PAFSYNC and PAFADMIN; addItem returns the
		// item so its visibility can be set on it.
		addItem(menuPaye, "Importer un fichier KX / KA", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ImportKXCtrl.sharedInstance().open();
			}
		}).setVisible(getApp().hasFonction("PAFSYNC") && getApp().hasFonction("PAFADMIN"));
		addItem(menuPaye, "Association individus", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				IndividusCtrl.sharedInstance().open();
			}
		});
		addItem(menuPaye, "Saisie groupée des éléments", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ElementLbudCtrl.sharedInstance().open();
			}
		});
		menuBar.add(menuPaye);

		JMenu menuBudget = new JMenu("Budget");
		addItem(menuBudget, "Gestion budgétaire et comptable", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BudgetCtrl.sharedInstance().open();
			}
		});
		addItem(menuBudget, "Réimputations budgétaires", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ReimputationCtrl.sharedInstance().open();
			}
		});
		addItem(menuBudget, "Reversements manuels (ORV)", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The editing context is read from the Manager at click time, when
				// finishInitialization has already created it.
				OrvsManuelsCtrl.sharedInstance(getApp().getManager().getEdc()).open();
			}
		});
		// The whole Budget menu, all three items, is hidden unless the user has PAFBUD.
		menuBudget.setVisible(getApp().hasFonction("PAFBUD"));
		menuBar.add(menuBudget);

		JMenu menuEditions = new JMenu("Éditions");
		addItem(menuEditions, "Éditions personnalisées", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EditionsPersoCtrl.sharedInstance().open();
			}
		});
		addItem(menuEditions, "Modèles d'export", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ExportDocumentsCtrl.sharedInstance().open();
			}
		});
		menuBar.add(menuEditions);

		JMenu menuParametres = new JMenu("Paramètres");
		addItem(menuParametres, "Paramétrage", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ParametrageCtrl.sharedInstance().open();
			}
		});
		addItem(menuParametres, "Paramètres fichier SIFAC", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ParamSifacCtrl.sharedInstance().open();
			}
		});
		addItem(menuParametres, "Codes gestion", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CodesGestionCtrl.sharedInstance().open();
			}
		});
		addItem(menuParametres, "Éléments KX", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				KxElementsCtrl.sharedInstance().open();
			}
		});
		addItem(menuParametres, "Analyse de la base", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AnalyseBaseCtrl.sharedInstance().open();
			}
		});
		// The Parameters menu and its five screens are shown only to users with PAFADMIN.
		menuParametres.setVisible(getApp().hasFonction("PAFADMIN"));
		menuBar.add(menuParametres);

		setJMenuBar(menuBar);
		// The agents list is loaded once the panels and the menu bar are in place.
		ctrlAgents.actualiser();
	}

	/**
	 * Creates a titled item wired to its listener and returns it, so callers can still change it,
	 * as done for the KX import visibility.
	 */
	private JMenuItem addItem(JMenu menu, String title, ActionListener action) {
		JMenuItem item = new JMenuItem(title);
		item.addActionListener(action);
		menu.add(item);
		return item;
	}

	private ApplicationClient getApp() {
		// Casts the shared EOApplication, relying on the running application being an
		// ApplicationClient.
		return (ApplicationClient) ApplicationClient.sharedApplication();
	}

	public void setMessage(String message) {
		tfMessages.setText(message);
	}
}
