/*
 * Builds a fixed-size dialog for entering one budget line: organ and credit-type combos, three
 * read-only text fields (action, convention, canal) each with a select button, clear buttons for
 * convention and canal, an editable quotité field and an availability label, with cancel and
 * validate below. All components are created and laid out in initComponents, called once from the
 * constructor; a GroupLayout lines up right-aligned labels against the field column and puts the
 * two buttons in a trailing row. No listeners are attached here, so filling the combos, the select
 * and clear actions and reading the fields all go through the getters.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/** Saisie d'une ligne budgétaire (organ, type de crédit, action, convention, canal, quotité) */
public class SaisieLbudView extends javax.swing.JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * All these fields are assigned only in initComponents; the getters return them once the
	 * constructor has run.
	 */
	private JComboBox listeOrgans, listeTypesCredit;
	private JTextField tfAction, tfConvention, tfCanal, tfQuotite;
	private JButton buttonGetAction, buttonGetConvention, buttonDelConvention, buttonGetCanal, buttonDelCanal;
	private JButton buttonAnnuler, buttonValider;
	private JLabel lblDisponible;

	public SaisieLbudView(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		listeOrgans = new JComboBox();
		listeTypesCredit = new JComboBox();
		tfAction = new JTextField();
		tfConvention = new JTextField();
		tfCanal = new JTextField();
		tfQuotite = new JTextField();
		buttonGetAction = new JButton();
		buttonGetConvention = new JButton();
		buttonDelConvention = new JButton();
		buttonGetCanal = new JButton();
		buttonDelCanal = new JButton();
		buttonAnnuler = new JButton("Annuler");
		buttonValider = new JButton("Valider");
		lblDisponible = new JLabel();

		// Closing the window disposes the dialog; the cancel button itself has no listener here.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Saisie d'une ligne budgétaire");
		// Not resizable, so the size computed by pack from the fixed preferred widths below is
		// final.
		setResizable(false);

		// The action, convention and canal fields are display-only and greyed; nothing here sets
		// them, so their text is written through the getters.
		for (JTextField tf : new JTextField[] {tfAction, tfConvention, tfCanal}) {
			tf.setEditable(false);
			tf.setBackground(new Color(204, 204, 204));
		}
		// Right alignment, as for a numeric quotité value.
		tfQuotite.setHorizontalAlignment(JTextField.RIGHT);
		// Dark blue text sets the availability value apart from the labels.
		lblDisponible.setForeground(new Color(0, 0, 153));

		buttonGetAction.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetConvention.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetCanal.setIcon(KakiIcones.ICON_SELECT_16);
		buttonDelConvention.setIcon(KakiIcones.ICON_DELETE);
		buttonDelCanal.setIcon(KakiIcones.ICON_DELETE);
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
		buttonValider.setIcon(KakiIcones.ICON_VALID);
		// Only the three select buttons get tooltips; the two clear buttons show only their icon.
		buttonGetAction.setToolTipText("Choix de l'action LOLF");
		buttonGetConvention.setToolTipText("Choix de la convention");
		buttonGetCanal.setToolTipText("Choix du code analytique");

		// Each label is right-aligned by the helper, so the captions end flush against the field
		// column of the TRAILING group below.
		JLabel lblOrgan = label("UB / CR / Sous CR :"), lblType = label("Type de crédit :"), lblAction = label("Action :");
		JLabel lblConvention = label("Convention :"), lblCanal = label("Canal :"), lblQuotite = label("Quotité (%) :"), lblDispo = label("Disponible :");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, one sequential row holds a column of seven 120-pixel labels, a related
		// gap, then the field column (organ 330, credit type 120, text fields 250 each with
		// 23-pixel buttons beside them, quotité 70, availability 200). The closing container gap
		// can stretch up to Short.MAX_VALUE, so any extra width goes to the right, and the cancel
		// and validate buttons (100 each) form a second, right-aligned row.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.TRAILING)
								.add(lblOrgan, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblType, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblAction, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblConvention, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblCanal, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblQuotite, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(lblDispo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(listeOrgans, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE)
								.add(listeTypesCredit, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
								.add(layout.createSequentialGroup()
										.add(tfAction, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonGetAction, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
								.add(layout.createSequentialGroup()
										.add(tfConvention, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonGetConvention, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonDelConvention, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
								.add(layout.createSequentialGroup()
										.add(tfCanal, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonGetCanal, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(buttonDelCanal, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
								.add(tfQuotite, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
								.add(lblDisponible, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(GroupLayout.TRAILING, layout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonValider, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);
		// Vertically, each of the seven rows pairs a label with its controls at height 22; rows
		// with buttons align on CENTER, the others on BASELINE. A fixed 18-pixel gap precedes the
		// 24-high buttons. Every component must appear in both the horizontal and the vertical
		// groups, so a new field has to be added to both.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblOrgan).add(listeOrgans, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblType).add(listeTypesCredit, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.CENTER).add(lblAction).add(tfAction, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(buttonGetAction, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.CENTER).add(lblConvention).add(tfConvention, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(buttonGetConvention, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(buttonDelConvention, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.CENTER).add(lblCanal).add(tfCanal, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(buttonGetCanal, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).add(buttonDelCanal, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblQuotite).add(tfQuotite, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(lblDispo).add(lblDisponible))
						.add(18, 18, 18)
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
								.add(buttonValider, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
						.addContainerGap())
				);
		// pack computes the size from the preferred sizes given above, so it must run after the
		// layout is set.
		pack();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring uses the size from pack; e.g. a 500-pixel-wide dialog on a 1920-pixel screen
		// gets x = (1920-500)/2 = 710.
		setLocation((screenSize.width-getWidth())/2, (screenSize.height-getHeight())/2);
	}

	/**
	 * Creates a label whose text is right-aligned, used for every caption of the form.
	 */
	private JLabel label(String texte) {
		JLabel label = new JLabel(texte);
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		return label;
	}

	public JComboBox getListeOrgans() {
		return listeOrgans;
	}
	public JComboBox getListeTypesCredit() {
		return listeTypesCredit;
	}
	public JTextField getTfAction() {
		return tfAction;
	}
	public JTextField getTfConvention() {
		return tfConvention;
	}
	public JTextField getTfCanal() {
		return tfCanal;
	}
	public JTextField getTfQuotite() {
		return tfQuotite;
	}
	public JButton getButtonGetAction() {
		return buttonGetAction;
	}
	public JButton getButtonGetConvention() {
		return buttonGetConvention;
	}
	public JButton getButtonDelConvention() {
		return buttonDelConvention;
	}
	public JButton getButtonGetCanal() {
		return buttonGetCanal;
	}
	public JButton getButtonDelCanal() {
		return buttonDelCanal;
	}
	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}
	public JButton getButtonValider() {
		return buttonValider;
	}
	public JLabel getLblDisponible() {
		return lblDisponible;
	}
}
