/*
 * Builds a one-value input dialog in Swing: a right-aligned label, a centred text field, and
 * Annuler and Valider buttons. A GroupLayout arranges them, and the dialog is centred on screen at
 * a fixed 365 by 142 pixels. The constructor creates and lays out the widgets, then adds the
 * shared icons to the two buttons. The dialog's own button handlers are empty, so any response to
 * Valider or Annuler has to come from listeners that callers add through the getters. A main
 * method opens the dialog on its own.
 */
package org.zalmerix.kaki.common.utilities;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class AskForStringView extends JDialog {
	private static final long serialVersionUID = -1373634604940400129L;

	protected JButton buttonAnnuler;

	protected JButton buttonValider;

	private JLabel lblTitre;

	public JTextField tfLibelle;

	/**
	 * @param parent
	 * @param modal
	 */
	public AskForStringView(Frame parent, boolean modal) {
		// initComponents must run before initGui, which sets icons on the buttons that
		// initComponents creates.
		super(parent, modal);
		initComponents();
		initGui();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		buttonValider = new JButton();
		lblTitre = new JLabel();
		tfLibelle = new JTextField();
		buttonAnnuler = new JButton();

		// Closing the window disposes the dialog instead of only hiding it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Saisie / Modification d'un v\u00e9hicule");
		setResizable(false);
		buttonValider.setText("Valider");
		buttonValider.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonValiderActionPerformed(evt);
			}
		});

		lblTitre.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblTitre.setText("Valeur :");

		tfLibelle.setHorizontalAlignment(JTextField.CENTER);
		tfLibelle.setToolTipText("Code Element");

		buttonAnnuler.setText("Annuler");
		buttonAnnuler.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonAnnulerActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		this.getContentPane().setLayout(layout);
		// Horizontally: a 148 px label, a 4 px gap, then the field, which starts at 185 px and
		// stretches to fill. Below that row, two 96 px buttons are aligned to the right edge.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(layout.createSequentialGroup()
						.add(lblTitre, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
						.add(4, 4, 4)
						.add(tfLibelle, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
					.add(GroupLayout.TRAILING, layout.createSequentialGroup()
						.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(buttonValider, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Vertically: a 24 px top gap, then the label and field on a shared baseline, then a gap
		// that prefers 31 px and may grow, then both buttons on one baseline.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(24, 24, 24)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(lblTitre)
					.add(tfLibelle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED, 31, Short.MAX_VALUE)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(buttonValider)
					.add(buttonAnnuler))
				.addContainerGap())
		);
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // Sets a fixed 365 x 142 size centred on screen. On a 1920 x 1080 display the origin is
	    // (777, 469), with integer division dropping the half pixel.
	    setBounds((screenSize.width-365)/2, (screenSize.height-142)/2, 365, 142);
	}

	private void buttonValiderActionPerformed(ActionEvent evt) {
	}

	private void buttonAnnulerActionPerformed(ActionEvent evt) {
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Creates and shows the dialog on the event dispatch thread, with a throwaway frame as
		// owner; closing it ends the JVM.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				AskForStringView dialog = new AskForStringView(new JFrame(), true);
				dialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	

	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}

	/**
	 * The setters only replace the field reference; the component already in the layout, with its
	 * listener, stays on screen.
	 */
	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}

	public JButton getButtonValider() {
		return buttonValider;
	}

	public void setButtonValider(JButton buttonValider) {
		this.buttonValider = buttonValider;
	}

	public JLabel getLblTitre() {
		return lblTitre;
	}

	public void setLblTitre(JLabel lblTitre) {
		this.lblTitre = lblTitre;
	}

	public JTextField getTfLibelle() {
		return tfLibelle;
	}

	public void setTfLibelle(JTextField tfLibelle) {
		this.tfLibelle = tfLibelle;
	}


	private void initGui() {
		buttonValider.setIcon(KakiIcones.ICON_VALID);
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
	}


}
