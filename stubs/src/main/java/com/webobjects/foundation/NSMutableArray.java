// Replaces the WebObjects class NSMutableArray for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.util.Collection;

public class NSMutableArray<E> extends NSArray<E> {

	public NSMutableArray() {
		super();
	}

	public NSMutableArray(Collection<? extends E> collection) {
		super(collection);
	}

	public void addObject(E object) {
		if (object == null) {
			throw new IllegalArgumentException("Attempt to insert null into an NSMutableArray");
		}
		add(object);
	}

	public void addObjectsFromArray(NSArray<? extends E> array) {
		if (array != null) {
			addAll(array);
		}
	}

	public void removeObject(Object object) {
		while (remove(object)) {
			// WO removes every occurrence
		}
	}
}
