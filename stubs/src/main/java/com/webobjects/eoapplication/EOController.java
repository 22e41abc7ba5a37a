// Replaces the WebObjects class EOController for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

/** A node of the controller hierarchy. */
public class EOController {

	private EOController supercontroller;

	public EOController supercontroller() {
		return supercontroller;
	}
}
