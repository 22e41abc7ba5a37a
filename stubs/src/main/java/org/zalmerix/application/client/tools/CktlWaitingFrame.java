// Replaces the maker's framework class CktlWaitingFrame for this project (stand-in written from its callers).
package org.zalmerix.application.client.tools;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A small undecorated "please wait" window with a title line and a message line.
 */
public class CktlWaitingFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	private final JLabel lblTitre = new JLabel("", SwingConstants.CENTER);
	private final JLabel lblMessage = new JLabel("", SwingConstants.CENTER);

	public CktlWaitingFrame(String titre, String message) {
		super(titre);
		setUndecorated(true);
		setAlwaysOnTop(true);
		JPanel panel = new JPanel(new BorderLayout(4, 8));
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
				BorderFactory.createEmptyBorder(12, 24, 12, 24)));
		lblTitre.setFont(lblTitre.getFont().deriveFont(java.awt.Font.BOLD));
		panel.add(lblTitre, BorderLayout.NORTH);
		panel.add(lblMessage, BorderLayout.CENTER);
		setContentPane(panel);
		setSize(380, 80);
		setLocationRelativeTo(null);
		setMessages(titre, message);
	}

	public void open() {
		setVisible(true);
		toFront();
		paintNow();
	}

	/** Called between long calls on the event thread, so the text is painted at once. */
	public void setMessages(String titre, String message) {
		setTitle(titre);
		lblTitre.setText(titre);
		lblMessage.setText(message);
		paintNow();
	}

	public void close() {
		setVisible(false);
	}

	private void paintNow() {
		if (isShowing()) {
			JComponent content = (JComponent) getContentPane();
			content.paintImmediately(content.getBounds());
		}
	}
}
