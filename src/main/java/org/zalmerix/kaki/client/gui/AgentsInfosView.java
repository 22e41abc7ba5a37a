/*
 * Panel showing the selected agent in read-only text fields: a title row with a BS button, then
 * five rows each pairing a left label and field with a right label and field. Callers write the
 * values through the field getters and attach the BS button's action through getButtonBS, since
 * the panel holds no data of its own. champ and label give every field and label a uniform look.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/** Vue - Informations de l'agent sélectionné (panneau de 201 pixels de haut) */
public class AgentsInfosView extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The title label of the panel.
	 */
	private JLabel jLabel1;
	private JButton buttonBS;
	/**
	 * Left column: identity, INSEE number, file number, ministry and grade. Right column:
	 * management code, month and the three amounts.
	 */
	private JTextField tfIdentite, tfInsee, tfDossier, tfMinistere, tfGrade;
	private JTextField tfCodeGestion, tfMois, tfBrut, tfNet, tfCout;

	public AgentsInfosView() {
		super();
		initComponents();
	}

	private void initComponents() {
		jLabel1 = new JLabel("Informations Agent");
		jLabel1.setFont(new Font("Tahoma", Font.PLAIN, 12));
		jLabel1.setForeground(new Color(0, 153, 153));
		buttonBS = new JButton("BS");
		buttonBS.setIcon(KakiIcones.ICON_LOUPE_16);
		buttonBS.setToolTipText("Affichage du bulletin de salaire");

		// Text fields are left-aligned and the three amounts right-aligned, so their digits line
		// up.
		tfIdentite = champ(SwingConstants.LEFT);
		tfInsee = champ(SwingConstants.LEFT);
		tfDossier = champ(SwingConstants.LEFT);
		tfMinistere = champ(SwingConstants.LEFT);
		tfGrade = champ(SwingConstants.LEFT);
		tfCodeGestion = champ(SwingConstants.LEFT);
		tfMois = champ(SwingConstants.LEFT);
		tfBrut = champ(SwingConstants.RIGHT);
		tfNet = champ(SwingConstants.RIGHT);
		tfCout = champ(SwingConstants.RIGHT);
		// The identity field alone is bold, which sets the agent's name apart.
		tfIdentite.setFont(new Font("Tahoma", Font.BOLD, 11));

		// Labels are right-aligned so they sit against their fields.
		JLabel lblIdentite = label("Agent :"), lblInsee = label("N° INSEE :"), lblDossier = label("N° Dossier :"), lblMinistere = label("Ministère :"), lblGrade = label("Grade :");
		JLabel lblCodeGestion = label("Code gestion :"), lblMois = label("Mois :"), lblBrut = label("Brut :"), lblNet = label("Net :"), lblCout = label("Coût :");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the title stretches beside an 80-pixel button. Below it come four columns:
		// labels of 80 pixels, fields of preferred width 330 that can grow, an 18-pixel gap,
		// labels of 90 pixels, and fields of preferred width 160 that can grow.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(layout.createSequentialGroup()
										.add(jLabel1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonBS, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
								.add(layout.createSequentialGroup()
										.add(layout.createParallelGroup(GroupLayout.TRAILING)
												.add(lblIdentite, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
												.add(lblInsee, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
												.add(lblDossier, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
												.add(lblMinistere, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
												.add(lblGrade, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(layout.createParallelGroup(GroupLayout.LEADING)
												.add(tfIdentite, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
												.add(tfInsee, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
												.add(tfDossier, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
												.add(tfMinistere, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
												.add(tfGrade, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE))
										.add(18, 18, 18)
										.add(layout.createParallelGroup(GroupLayout.TRAILING)
												.add(lblCodeGestion, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
												.add(lblMois, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
												.add(lblBrut, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
												.add(lblNet, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
												.add(lblCout, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(layout.createParallelGroup(GroupLayout.LEADING)
												.add(tfCodeGestion, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(tfMois, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(tfBrut, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(tfNet, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
												.add(tfCout, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))))
						.addContainerGap())
				);
		// Vertically, each BASELINE group aligns one left pair and one right pair, with fields 22
		// pixels high. The final gap can grow without limit, so extra height collects below the
		// last row.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel1).add(buttonBS, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblIdentite).add(tfIdentite, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lblCodeGestion).add(tfCodeGestion, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblInsee).add(tfInsee, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lblMois).add(tfMois, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblDossier).add(tfDossier, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lblBrut).add(tfBrut, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblMinistere).add(tfMinistere, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lblNet).add(tfNet, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblGrade).add(tfGrade, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(lblCout).add(tfCout, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
	}

	/**
	 * Fields are neither editable nor focusable, so tabbing skips them, and they share a pale
	 * yellow background.
	 */
	private JTextField champ(int alignement) {
		JTextField tf = new JTextField();
		tf.setEditable(false);
		tf.setFocusable(false);
		tf.setBackground(new Color(255, 255, 204));
		tf.setHorizontalAlignment(alignement);
		return tf;
	}
	private JLabel label(String texte) {
		JLabel label = new JLabel(texte);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	/**
	 * The button has no action here, so the owner of the panel must register one.
	 */
	public JButton getButtonBS() {
		return buttonBS;
	}
	/**
	 * These getters are the only way to fill the panel; callers set the text on the returned
	 * fields.
	 */
	public JTextField getTfIdentite() {
		return tfIdentite;
	}
	public JTextField getTfInsee() {
		return tfInsee;
	}
	public JTextField getTfDossier() {
		return tfDossier;
	}
	public JTextField getTfMinistere() {
		return tfMinistere;
	}
	public JTextField getTfGrade() {
		return tfGrade;
	}
	public JTextField getTfCodeGestion() {
		return tfCodeGestion;
	}
	public JTextField getTfMois() {
		return tfMois;
	}
	public JTextField getTfBrut() {
		return tfBrut;
	}
	public JTextField getTfNet() {
		return tfNet;
	}
	public JTextField getTfCout() {
		return tfCout;
	}
}
