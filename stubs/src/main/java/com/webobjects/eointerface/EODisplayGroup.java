// Replaces the WebObjects class EODisplayGroup for this project (stand-in written from its callers).
package com.webobjects.eointerface;

import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

/** The objects behind a table: all objects, those the qualifier keeps (sorted), and the selection. */
public class EODisplayGroup {

	private NSMutableArray<Object> allObjects = new NSMutableArray<Object>();
	private NSMutableArray<Object> displayedObjects = new NSMutableArray<Object>();
	private NSMutableArray<Integer> selectionIndexes = new NSMutableArray<Integer>();
	private EOQualifier qualifier;
	private NSArray sortOrderings;

	public EODisplayGroup() {
	}

	/** Replaces the objects, refreshes the displayed objects and clears the selection. */
	public void setObjectArray(NSArray objects) {
		allObjects = new NSMutableArray<Object>(objects);
		selectionIndexes = new NSMutableArray<Integer>();
		updateDisplayedObjects();
	}

	public NSArray allObjects() {
		return new NSArray<Object>(allObjects);
	}

	public NSArray displayedObjects() {
		return new NSArray<Object>(displayedObjects);
	}

	public void setQualifier(EOQualifier qualifier) {
		this.qualifier = qualifier;
	}

	public EOQualifier qualifier() {
		return qualifier;
	}

	public void setSortOrderings(NSArray sortOrderings) {
		this.sortOrderings = sortOrderings;
	}

	/** Filters all objects through the qualifier and sorts them; selected objects still displayed stay selected. */
	public void updateDisplayedObjects() {
		NSArray selected = selectedObjects();
		displayedObjects = new NSMutableArray<Object>(EOQualifier.filteredArrayWithQualifier(allObjects, qualifier));
		EOSortOrdering.sortArrayUsingKeyOrderArray(displayedObjects, sortOrderings);
		setSelectedObjects(selected);
	}

	private int indexOfIdentical(Object object) {
		for (int i = 0; i < displayedObjects.size(); i++) {
			if (displayedObjects.get(i) == object) {
				return i;
			}
		}
		return -1;
	}

	public Object selectedObject() {
		NSArray selected = selectedObjects();
		return selected.isEmpty() ? null : selected.get(0);
	}

	public NSArray selectedObjects() {
		NSMutableArray<Object> selected = new NSMutableArray<Object>();
		for (Integer i : selectionIndexes) {
			selected.add(displayedObjects.get(i));
		}
		return selected;
	}

	/** Selects the displayed objects at these Integer indexes (others are ignored). */
	public boolean setSelectionIndexes(NSArray indexes) {
		NSMutableArray<Integer> valid = new NSMutableArray<Integer>();
		if (indexes != null) {
			for (Object o : indexes) {
				int i = ((Number) o).intValue();
				if (i >= 0 && i < displayedObjects.size() && !valid.contains(i)) {
					valid.add(i);
				}
			}
		}
		selectionIndexes = valid;
		return true;
	}

	public boolean setSelectedObject(Object object) {
		return setSelectedObjects(object == null ? null : new NSArray<Object>(object));
	}

	public boolean setSelectedObjects(NSArray objects) {
		NSMutableArray<Integer> indexes = new NSMutableArray<Integer>();
		if (objects != null) {
			for (Object o : objects) {
				int i = indexOfIdentical(o);
				if (i >= 0) {
					indexes.add(i);
				}
			}
		}
		return setSelectionIndexes(indexes);
	}
}
