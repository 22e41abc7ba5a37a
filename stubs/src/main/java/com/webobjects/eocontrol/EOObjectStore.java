// Replaces the WebObjects class EOObjectStore for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

public abstract class EOObjectStore {

	/** Rows as EOs registered in ec (one per global id), qualifier evaluated in memory, sorted. */
	public abstract NSArray objectsWithFetchSpecification(EOFetchSpecification fs, EOEditingContext ec);

	public abstract boolean isRelationship(String entityName, String key);

	/** To-one: the EO or null; to-many: an NSArray. */
	public abstract Object valueForRelationship(EOEnterpriseObject eo, String key);

	/** Writes ec's inserted, updated and deleted objects in one transaction, recording new global ids. */
	public abstract void saveChangesInEditingContext(EOEditingContext ec);
}
