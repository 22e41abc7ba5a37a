package org.zalmerix.kaki.client;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.zalmerix.kaki.client.agents.AgentsCtrl;
import org.zalmerix.kaki.client.gui.SuperviseurView;

/**
 * Main window: the agents list on the left, the selected agent's infos, budget lines and elements
 * on the right, the message line at the bottom and the menu reaching every screen.
 */
public class Superviseur extends SuperviseurView {

	private static final long serialVersionUID = 1L;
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
		AgentsCtrl ctrlAgents = AgentsCtrl.sharedInstance();
		leftSwapView.add(ctrlAgents, BorderLayout.CENTER);
		swapViewInfos.add(ctrlAgents.getCtrlInfos().getView(), BorderLayout.CENTER);
		swapViewBudget.add(ctrlAgents.getCtrlBudget().getView(), BorderLayout.CENTER);
		swapViewElements.add(ctrlAgents.getCtrlElements().getView(), BorderLayout.CENTER);

		JMenu menuFichier = new JMenu("Fichier");
		addItem(menuFichier, "Quitter", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		menuBar.add(menuFichier);

		JMenu menuPaye = new JMenu("Paye");
		addItem(menuPaye, "Réimporter les lignes budgétaires du mois", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AgentsCtrl.sharedInstance().majAllLbuds();
			}
		});
		menuBar.add(menuPaye);

		setJMenuBar(menuBar);
		ctrlAgents.actualiser();
	}

	private JMenuItem addItem(JMenu menu, String title, ActionListener action) {
		JMenuItem item = new JMenuItem(title);
		item.addActionListener(action);
		menu.add(item);
		return item;
	}

	public void setMessage(String message) {
		tfMessages.setText(message);
	}
}
