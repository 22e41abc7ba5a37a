// Replaces the WebObjects client launcher for this project (stand-in written from its callers): opens the server stand-in in this JVM, then starts the application.
package com.webobjects.eoapplication.client;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eodistribution.client.EODistributedObjectStore;

import server.DataStore;
import server.Session;

public class EOClientApplicationSupport {

	private static EODistributedObjectStore store;

	/** Opens the H2 database of -Dkaki.db (default ~/.kaki/jefy_paf) once and makes it the default parent object store. */
	public static synchronized EODistributedObjectStore openServer() {
		if (store == null) {
			DataStore data = new DataStore(System.getProperty("kaki.db", "~/.kaki/jefy_paf"));
			store = new EODistributedObjectStore(data, new Session(data));
			EOEditingContext.setDefaultParentObjectStore(store);
		}
		return store;
	}

	/** args[0]: the application class, created by its no-arg constructor, then finishInitialization(). */
	public static void main(String[] args) throws Exception {
		openServer();
		Object application = Class.forName(args[0]).getDeclaredConstructor().newInstance();
		application.getClass().getMethod("finishInitialization").invoke(application);
	}
}
