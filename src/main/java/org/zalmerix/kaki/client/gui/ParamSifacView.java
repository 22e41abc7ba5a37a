/*
 * Builds a dialog with three labelled text fields (code établissement, périmètre analytique, code
 * fournisseur) in a two-column grid and cancel and validate buttons below. No listener is attached
 * here: field values and button actions are handled through the getters, and pack sizes the dialog
 * to its contents.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Dialog editing the parameters of the SIFAC INTEGPAIE file; ParamSifacCtrl drives it.
 */
public class ParamSifacView extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The declaration order differs from the display order: on screen the périmètre field comes
	 * before the fournisseur field.
	 */
	private JTextField tfCodeEtablissement = new JTextField(20);
	private JTextField tfCodeFournisseur = new JTextField(20);
	private JTextField tfPerimetreAnalytique = new JTextField(20);
	private JButton buttonValider = new JButton("Valider");
	private JButton buttonAnnuler = new JButton("Annuler");

	public ParamSifacView(Frame parent, boolean modal) {
		super(parent, modal);
		setTitle("Paramètres du fichier SIFAC");
		// Zero rows with two columns lets the grid grow one row per label and field pair, three
		// rows here, with 6-pixel gaps.
		JPanel champs = new JPanel(new GridLayout(0, 2, 6, 6));
		champs.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		champs.add(new JLabel("Code établissement :"));
		champs.add(tfCodeEtablissement);
		champs.add(new JLabel("Périmètre analytique :"));
		champs.add(tfPerimetreAnalytique);
		champs.add(new JLabel("Code fournisseur :"));
		champs.add(tfCodeFournisseur);
		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
		buttonValider.setIcon(KakiIcones.ICON_VALID);
		// FlowLayout.RIGHT keeps both buttons at the right edge, cancel to the left of validate.
		boutons.add(buttonAnnuler);
		boutons.add(buttonValider);
		getContentPane().add(champs, BorderLayout.CENTER);
		getContentPane().add(boutons, BorderLayout.SOUTH);
		// pack must come after every component is added, so the size follows the 20-column fields
		// and the labels; the dialog is then centred on the screen.
		pack();
		setLocationRelativeTo(null);
	}

	public JTextField getTfCodeEtablissement() { return tfCodeEtablissement; }
	public JTextField getTfCodeFournisseur() { return tfCodeFournisseur; }
	public JTextField getTfPerimetreAnalytique() { return tfPerimetreAnalytique; }
	public JButton getButtonValider() { return buttonValider; }
	public JButton getButtonAnnuler() { return buttonAnnuler; }
}
