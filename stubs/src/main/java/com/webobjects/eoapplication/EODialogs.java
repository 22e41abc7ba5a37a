// Replaces the WebObjects class EODialogs for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JOptionPane;

/** Modal message and confirmation dialogs over the active window. */
public class EODialogs {

	private static Window parent() {
		KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		return kfm.getActiveWindow() != null ? kfm.getActiveWindow() : kfm.getFocusedWindow();
	}

	public static void runErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(parent(), message, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void runInformationDialog(String title, String message) {
		JOptionPane.showMessageDialog(parent(), message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	/** True when the first (ok) button is pressed. */
	public static boolean runConfirmOperationDialog(String title, String message, String okLabel, String cancelLabel) {
		Object[] options = cancelLabel == null ? new Object[] {okLabel} : new Object[] {okLabel, cancelLabel};
		int choice = JOptionPane.showOptionDialog(parent(), message, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		return choice == 0;
	}
}
