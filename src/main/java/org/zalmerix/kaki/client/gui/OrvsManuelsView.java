/*
 * Opens a dialog with a dark title strip, an empty tabbed pane and a close button, sized and
 * centred on the screen. The constructor lays out the widgets first, then initGui gives the close
 * button its icon. The class adds no tabs and no close action of its own; outside code gets the
 * tab pane and the button through getOnglets and getBtnFermer.
 */
package org.zalmerix.kaki.client.gui;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class OrvsManuelsView extends JDialog {

	private static final long serialVersionUID = -6195866169790317637L;

	/**
	 * Creates new form OrvsManuelsView
	 */
	public OrvsManuelsView(java.awt.Frame parent, boolean modal) {
		// The modal flag comes from the caller; when it is true, setVisible(true) blocks until the
		// dialog closes.
		super(parent, modal);
		initComponents();
		initGui();
	}

	/**
	 * This method is called from within the constructor to initialize the
	 * form.
	 */
	private void initComponents() {

		onglets = new JTabbedPane();
		tfTitre = new JTextField();
		btnFermer = new JButton();

		// Closing the window disposes of the dialog instead of just hiding it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("KAKI - Gestion Budgétaire et comptable");

		tfTitre.setBackground(new java.awt.Color(51, 51, 51));
		tfTitre.setEditable(false);
		tfTitre.setFont(new java.awt.Font("Times New Roman", java.awt.Font.PLAIN, 14));
		tfTitre.setForeground(new java.awt.Color(204, 204, 255));
		tfTitre.setHorizontalAlignment(javax.swing.JTextField.CENTER);
		tfTitre.setText("GESTION DES REVERSEMENTS MANUELS");
		tfTitre.setFocusable(false);

		btnFermer.setText("Fermer");

		// The title strip and the tab pane stretch with the width, and the close button stays
		// right-aligned under the tabs.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(tfTitre, GroupLayout.DEFAULT_SIZE, 903, Short.MAX_VALUE)
				.add(
						layout.createSequentialGroup().add(10, 10, 10).add(onglets, GroupLayout.DEFAULT_SIZE, 883, Short.MAX_VALUE)
								.add(10, 10, 10)).add(
						2,
						layout.createSequentialGroup().addContainerGap(755, Short.MAX_VALUE).add(btnFermer, GroupLayout.PREFERRED_SIZE, 138,
								GroupLayout.PREFERRED_SIZE).addContainerGap()));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().add(tfTitre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED).add(onglets, GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE).addPreferredGap(
								LayoutStyle.RELATED).add(btnFermer).addContainerGap()));

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres a fixed 919 by 801 window. On a 1920 by 1080 screen, integer division gives x =
		// (1920-919)/2 = 500 and y = (1080-801)/2 = 139. On a screen narrower than 919 pixels, x
		// is negative.
		setBounds((screenSize.width - 919) / 2, (screenSize.height - 801) / 2,
				919, 801);
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// Builds and shows the dialog on the event dispatch thread, with a new frame as its
		// parent. The window listener ends the JVM when the user closes the dialog.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				OrvsManuelsView dialog = new OrvsManuelsView(
						new javax.swing.JFrame(), true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	public JTabbedPane getOnglets() {
		return onglets;
	}

	/**
	 * Runs after initComponents, which creates btnFermer.
	 */
	private void initGui() {

		btnFermer.setIcon(KakiIcones.ICON_CLOSE);
	}
	
    /**
     * The setters change only the field; the component already in the content pane stays
     * displayed.
     */
    public void setOnglets(JTabbedPane onglets) {
		this.onglets = onglets;
	}

	public JButton getBtnFermer() {
		return btnFermer;
	}

	public void setBtnFermer(JButton btnFermer) {
		this.btnFermer = btnFermer;
	}

	public JTextField getTfTitre() {
		return tfTitre;
	}

	public void setTfTitre(JTextField tfTitre) {
		this.tfTitre = tfTitre;
	}


	/**
	 * These fields are declared at the end but set in initComponents, so they are null until the
	 * constructor has called it.
	 */
	private JButton btnFermer;
    protected JTabbedPane onglets;
    private JTextField tfTitre;

}
