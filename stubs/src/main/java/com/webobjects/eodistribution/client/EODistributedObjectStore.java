// Replaces the WebObjects class EODistributedObjectStore for this project (stand-in written from its callers): the server stand-in runs in the same JVM.
package com.webobjects.eodistribution.client;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOObjectStore;
import com.webobjects.foundation.NSArray;

import java.lang.reflect.InvocationTargetException;

import server.DataStore;
import server.Session;

/** The client's object store: EOF work goes to the data store, remote methods to the session. */
public class EODistributedObjectStore extends EOObjectStore {

	private final DataStore store;
	private final Session session;

	public EODistributedObjectStore(DataStore store, Session session) {
		this.store = store;
		this.session = session;
	}

	public NSArray objectsWithFetchSpecification(EOFetchSpecification fs, EOEditingContext ec) {
		return store.objectsWithFetchSpecification(fs, ec);
	}

	public boolean isRelationship(String entityName, String key) {
		return store.isRelationship(entityName, key);
	}

	public Object valueForRelationship(EOEnterpriseObject eo, String key) {
		return store.valueForRelationship(eo, key);
	}

	public void saveChangesInEditingContext(EOEditingContext ec) {
		store.saveChangesInEditingContext(ec);
	}

	/** Calls the session's public method of that name and parameter classes (only the key path "session" exists). */
	public Object invokeRemoteMethodWithKeyPath(EOEditingContext ec, String keyPath, String methodName, Class[] types, Object[] args, boolean pushChanges) {
		try {
			return Session.class.getMethod(methodName, types).invoke(session, args);
		}
		catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw new RuntimeException(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
		}
		catch (ReflectiveOperationException e) {
			throw new RuntimeException("Methode serveur " + methodName + " : " + e, e);
		}
	}
}
