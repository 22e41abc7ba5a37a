/*
 * Gives each subclass the application's main frame as owner, leaving only modality to the caller.
 */
package org.zalmerix.kaki.client.templates;

import javax.swing.JDialog;

import org.zalmerix.kaki.client.ApplicationClient;

/**
 * Dialog owned by the main window.
 */
public class JDialogCktl extends JDialog {

	private static final long serialVersionUID = 1L;

	public JDialogCktl(boolean modal) {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).mainFrame(), modal);
	}
}
