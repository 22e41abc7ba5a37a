/*
 * Read-only dialog that shows a two-column "Donnée"/"Valeur" table of an agent's KX05 record above
 * a close button. Callers fill the rows through getModelKx05. The window is centered on the screen
 * at 500 by 560 pixels.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/** Vue - Consultation (lecture seule) de l'enregistrement KX05 d'un agent */
public class AgentDetailKxView extends JDialog {

	private static final long serialVersionUID = 1L;

	private JButton buttonClose;
	private JTable tableKx05;
	private DefaultTableModel modelKx05;

	public AgentDetailKxView(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	private void initComponents() {
		// The model starts with zero rows, and overriding isCellEditable to return false makes
		// every cell read-only.
		modelKx05 = new DefaultTableModel(new Object[] {"Donnée", "Valeur"}, 0) {
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		tableKx05 = new JTable(modelKx05);
		JScrollPane scrollPane = new JScrollPane(tableKx05);
		buttonClose = new JButton();

		// The window is disposed both when it is closed and when Fermer is clicked.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setTitle("Détail KX05");
		buttonClose.setText("Fermer");
		buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The table takes all the extra width, while the button keeps its preferred width of 110
		// and is right-aligned by the TRAILING group.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.TRAILING)
					.add(scrollPane, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
					.add(buttonClose, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(scrollPane, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(buttonClose)
				.addContainerGap())
		);

		// Centers the window: on a 1920×1080 screen, x = (1920−500)/2 = 710 and y = (1080−560)/2 =
		// 260.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-500)/2, (screenSize.height-560)/2, 500, 560);
	}

	/**
	 * Rows added to this model appear directly in the table.
	 */
	public DefaultTableModel getModelKx05() {
		return modelKx05;
	}
}
