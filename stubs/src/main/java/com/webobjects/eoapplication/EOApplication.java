// Replaces the WebObjects class EOApplication for this project (stand-in written from its callers).
package com.webobjects.eoapplication;

/** The client application; the last one constructed is the shared instance. */
public class EOApplication {

	private static EOApplication sharedApplication;

	public EOApplication() {
		sharedApplication = this;
	}

	public static EOApplication sharedApplication() {
		return sharedApplication;
	}

	/** Called by the launcher once the application object exists; subclasses start the program here. */
	public void finishInitialization() {
	}

	public void quit() {
		System.exit(0);
	}
}
