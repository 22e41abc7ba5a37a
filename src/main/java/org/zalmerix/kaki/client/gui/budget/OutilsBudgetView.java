/*
 * Builds a panel with a bold pay-state label, starting as "AUCUNE ETAPE", above a titled column of
 * four tool buttons, all kept at the top-left. No listeners are attached and the state text is
 * never changed here; both go through the getters.
 */
package org.zalmerix.kaki.client.gui.budget;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Tools page of the budget window: the state of the month's pay and the buttons re-running the
 * budget preparation steps. The controller attaches the listeners through the getters.
 */
public class OutilsBudgetView extends JPanel {

	private static final long serialVersionUID = 1L;

	private JButton btnRepreparerDetails = new JButton("Repréparer les détails de la paye");
	private JButton btnBordereau = new JButton("Préparer les bordereaux");
	private JButton btnEcritures = new JButton("Préparer les écritures");
	private JButton btnControleEtapes = new JButton("Contrôler les étapes de paye");
	private JLabel lblEtatPaye = new JLabel("AUCUNE ETAPE");

	public OutilsBudgetView() {
		JPanel etat = new JPanel(new FlowLayout(FlowLayout.LEFT));
		etat.add(new JLabel("Etat de la paye :"));
		lblEtatPaye.setFont(lblEtatPaye.getFont().deriveFont(java.awt.Font.BOLD));
		etat.add(lblEtatPaye);

		JPanel boutons = new JPanel(new GridLayout(0, 1, 6, 6));
		boutons.setBorder(BorderFactory.createTitledBorder("Outils"));
		// Each of the four buttons gets the same icon and left-aligned text and is added in this
		// order to a one-column grid, so all share the same width and height.
		for (JButton bouton : new JButton[] {btnRepreparerDetails, btnBordereau, btnEcritures, btnControleEtapes}) {
			bouton.setIcon(KakiIcones.ICON_OUTILS_16);
			bouton.setHorizontalAlignment(JButton.LEFT);
			boutons.add(bouton);
		}

		JPanel haut = new JPanel(new BorderLayout(6, 6));
		haut.add(etat, BorderLayout.NORTH);
		// WEST gives the button column its preferred width instead of the full panel width, and
		// placing this panel at NORTH keeps it at its preferred height at the top.
		haut.add(boutons, BorderLayout.WEST);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		add(haut, BorderLayout.NORTH);
	}

	public JButton getBtnRepreparerDetails() { return btnRepreparerDetails; }
	public JButton getBtnBordereau() { return btnBordereau; }
	public JButton getBtnEcritures() { return btnEcritures; }
	public JButton getBtnControleEtapes() { return btnControleEtapes; }
	public JLabel getLblEtatPaye() { return lblEtatPaye; }
}
