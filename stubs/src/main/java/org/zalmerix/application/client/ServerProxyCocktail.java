// Replaces the maker's framework class ServerProxyCocktail for this project (stand-in written from its callers).
package org.zalmerix.application.client;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eodistribution.client.EODistributedObjectStore;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

/**
 * Remote calls shared by every application; each runs the session method of the same name.
 */
public class ServerProxyCocktail {

	private static final String SESSION_STR = "session";

	/** One NSDictionary per row, keyed by the upper-case column labels. */
	public static NSArray<NSDictionary> clientSideRequestSqlQuery(EOEditingContext ec, String sql) {
		return (NSArray<NSDictionary>) ((EODistributedObjectStore) ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
				SESSION_STR, "clientSideRequestSqlQuery", new Class[] {String.class}, new Object[] {sql}, false);
	}

	/** The primary key values of the object, keyed by primary key attribute name. */
	public static NSDictionary clientSideRequestPrimaryKeyForObject(EOEditingContext ec, EOEnterpriseObject eo) {
		return (NSDictionary) ((EODistributedObjectStore) ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
				SESSION_STR, "clientSideRequestPrimaryKeyForObject", new Class[] {EOEnterpriseObject.class}, new Object[] {eo}, false);
	}
}
