// Replaces the WebObjects class EOSimpleWindowController for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

import java.awt.Window;

import javax.swing.JFrame;

/** A controller owning a window, created on first use. */
public class EOSimpleWindowController extends EOComponentController {

	private Window window;

	public Window window() {
		if (window == null) {
			window = new JFrame();
		}
		return window;
	}
}
