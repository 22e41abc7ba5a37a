// Replaces the WebObjects class NSArray for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The WebObjects NSArray is immutable and refuses null elements. This stub keeps ArrayList's add,
 * remove and nulls, and only the one-object constructor rejects null.
 */
public class NSArray<E> extends ArrayList<E> implements NSKeyValueCoding, NSKeyValueCodingAdditions {

	public NSArray() {
		super();
	}

	public NSArray(E object) {
		super();
		if (object == null) {
			throw new IllegalArgumentException("Attempt to insert null into an NSArray");
		}
		add(object);
	}

	public NSArray(E[] objects) {
		super();
		if (objects != null) {
			for (E o : objects) {
				add(o);
			}
		}
	}

	public NSArray(Collection<? extends E> collection) {
		super(collection == null ? new ArrayList<E>() : collection);
	}

	public int count() {
		return size();
	}

	public E objectAtIndex(int index) {
		if (index < 0 || index >= size()) {
			throw new IllegalArgumentException("Index (" + index + ") out of bounds [0, " + (size() - 1) + "]");
		}
		return get(index);
	}

	public boolean containsObject(Object object) {
		return contains(object);
	}

	/** The value of each element for the key, in order. */
	public NSArray valueForKey(String key) {
		NSMutableArray<Object> values = new NSMutableArray<Object>();
		for (E o : this) {
			values.add(NSKeyValueCoding.Utility.valueForKey(o, key));
		}
		return values;
	}

	public void takeValueForKey(Object value, String key) {
		for (E o : this) {
			NSKeyValueCoding.Utility.takeValueForKey(o, value, key);
		}
	}

	public NSArray valueForKeyPath(String keyPath) {
		NSMutableArray<Object> values = new NSMutableArray<Object>();
		for (E o : this) {
			values.add(NSKeyValueCodingAdditions.Utility.valueForKeyPath(o, keyPath));
		}
		return values;
	}

	public String componentsJoinedByString(String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < size(); i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(get(i));
		}
		return sb.toString();
	}

	public static NSArray<String> componentsSeparatedByString(String string, String separator) {
		NSMutableArray<String> parts = new NSMutableArray<String>();
		if (string == null) {
			return parts;
		}
		if (separator == null || separator.length() == 0) {
			parts.add(string);
			return parts;
		}
		int start = 0;
		int pos;
		while ((pos = string.indexOf(separator, start)) >= 0) {
			parts.add(string.substring(start, pos));
			start = pos + separator.length();
		}
		parts.add(string.substring(start));
		return parts;
	}
}
