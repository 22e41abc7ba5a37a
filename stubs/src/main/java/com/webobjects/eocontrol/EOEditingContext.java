// Replaces the WebObjects class EOEditingContext for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Registers the EOs of one editing session (one instance per global id) and tracks their changes. */
public class EOEditingContext {

	private static EOObjectStore defaultParentObjectStore;

	private final EOObjectStore parent;
	private final Map<EOGlobalID, EOEnterpriseObject> objectsByGlobalID = new HashMap<EOGlobalID, EOEnterpriseObject>();
	private final Map<EOEnterpriseObject, EOGlobalID> globalIDsByObject = new IdentityHashMap<EOEnterpriseObject, EOGlobalID>();
	private final List<EOEnterpriseObject> inserted = new ArrayList<EOEnterpriseObject>();
	private final List<EOEnterpriseObject> updated = new ArrayList<EOEnterpriseObject>();
	private final List<EOEnterpriseObject> deleted = new ArrayList<EOEnterpriseObject>();
	private final Map<EOEnterpriseObject, NSDictionary> snapshots = new IdentityHashMap<EOEnterpriseObject, NSDictionary>();

	public static EOObjectStore defaultParentObjectStore() {
		return defaultParentObjectStore;
	}

	public static void setDefaultParentObjectStore(EOObjectStore store) {
		defaultParentObjectStore = store;
	}

	public EOEditingContext() {
		this(defaultParentObjectStore());
	}

	public EOEditingContext(EOObjectStore parent) {
		this.parent = parent;
	}

	public EOObjectStore parentObjectStore() {
		return parent;
	}

	private static boolean containsIdentical(List<EOEnterpriseObject> list, Object eo) {
		for (Object o : list) {
			if (o == eo) {
				return true;
			}
		}
		return false;
	}

	private static void removeIdentical(List<EOEnterpriseObject> list, Object eo) {
		list.removeIf(o -> o == eo);
	}

	private void setContext(EOEnterpriseObject eo, EOEditingContext ec) {
		if (eo instanceof EOCustomObject) {
			((EOCustomObject) eo).__setEditingContext(ec);
		}
	}

	public void insertObject(EOEnterpriseObject eo) {
		if (!containsIdentical(inserted, eo)) {
			setContext(eo, this);
			inserted.add(eo);
		}
	}

	/** Deleting an object inserted in this context just forgets it. */
	public void deleteObject(EOEnterpriseObject eo) {
		// This stub applies no delete rules; WebObjects propagates the class description's delete
		// rules, such as cascade or nullify, to related objects.
		if (containsIdentical(inserted, eo)) {
			forgetObject(eo);
			return;
		}
		removeIdentical(updated, eo);
		if (!containsIdentical(deleted, eo)) {
			deleted.add(eo);
		}
	}

	public NSArray insertedObjects() {
		return new NSArray<EOEnterpriseObject>(inserted);
	}

	public NSArray updatedObjects() {
		return new NSArray<EOEnterpriseObject>(updated);
	}

	public NSArray deletedObjects() {
		return new NSArray<EOEnterpriseObject>(deleted);
	}

	public boolean hasChanges() {
		return !inserted.isEmpty() || !updated.isEmpty() || !deleted.isEmpty();
	}

	/** Called before a registered object changes: records it as updated, with a snapshot for revert. */
	public void objectWillChange(EOEnterpriseObject eo) {
		if (!globalIDsByObject.containsKey(eo) || containsIdentical(inserted, eo) || containsIdentical(deleted, eo)
				|| containsIdentical(updated, eo)) {
			return;
		}
		if (eo instanceof EOCustomObject && !snapshots.containsKey(eo)) {
			snapshots.put(eo, ((EOCustomObject) eo).snapshot());
		}
		updated.add(eo);
	}

	public void saveChanges() {
		for (EOEnterpriseObject eo : new ArrayList<EOEnterpriseObject>(inserted)) {
			eo.validateForInsert();
		}
		for (EOEnterpriseObject eo : new ArrayList<EOEnterpriseObject>(updated)) {
			eo.validateForUpdate();
		}
		for (EOEnterpriseObject eo : new ArrayList<EOEnterpriseObject>(deleted)) {
			eo.validateForDelete();
		}
		if (!hasChanges()) {
			return;
		}
		parent.saveChangesInEditingContext(this);
		for (EOEnterpriseObject eo : new ArrayList<EOEnterpriseObject>(deleted)) {
			forgetObject(eo);
		}
		inserted.clear();
		updated.clear();
		deleted.clear();
		snapshots.clear();
	}

	/** Forgets inserted objects, restores updated ones from their snapshots, undeletes deleted ones. */
	public void revert() {
		for (EOEnterpriseObject eo : new ArrayList<EOEnterpriseObject>(inserted)) {
			forgetObject(eo);
		}
		for (Map.Entry<EOEnterpriseObject, NSDictionary> e : snapshots.entrySet()) {
			((EOCustomObject) e.getKey()).__setValuesFromStore(e.getValue());
		}
		inserted.clear();
		updated.clear();
		deleted.clear();
		snapshots.clear();
	}

	public NSArray objectsWithFetchSpecification(EOFetchSpecification fs) {
		return parent.objectsWithFetchSpecification(fs, this);
	}

	public EOEnterpriseObject objectForGlobalID(EOGlobalID gid) {
		return objectsByGlobalID.get(gid);
	}

	public EOGlobalID globalIDForObject(EOEnterpriseObject eo) {
		return globalIDsByObject.get(eo);
	}

	public void recordObject(EOEnterpriseObject eo, EOGlobalID gid) {
		EOGlobalID old = globalIDsByObject.put(eo, gid);
		if (old != null && !old.equals(gid)) {
			objectsByGlobalID.remove(old);
		}
		objectsByGlobalID.put(gid, eo);
		setContext(eo, this);
	}

	public void forgetObject(EOEnterpriseObject eo) {
		EOGlobalID gid = globalIDsByObject.remove(eo);
		if (gid != null && objectsByGlobalID.get(gid) == eo) {
			objectsByGlobalID.remove(gid);
		}
		removeIdentical(inserted, eo);
		removeIdentical(updated, eo);
		removeIdentical(deleted, eo);
		snapshots.remove(eo);
		setContext(eo, null);
	}

	/**
	 * Drops every pending change, so that the next fetch reads the rows again into the same
	 * objects: the objects that screens hold (an exercice, a month) keep their identity.
	 */
	public void invalidateAllObjects() {
		// This stub only clears the pending lists and leaves the objects' values in place;
		// WebObjects turns the objects into faults to be refetched and passes the invalidation on
		// to the parent store.
		inserted.clear();
		updated.clear();
		deleted.clear();
		snapshots.clear();
	}

	public void invalidateObjectsWithGlobalIDs(NSArray gids) {
		for (Object gid : gids) {
			EOEnterpriseObject eo = objectsByGlobalID.remove(gid);
			if (eo != null) {
				globalIDsByObject.remove(eo);
				removeIdentical(updated, eo);
				removeIdentical(deleted, eo);
				snapshots.remove(eo);
			}
		}
	}
}
