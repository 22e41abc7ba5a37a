// Replaces the WebObjects class NSMutableDictionary for this project (stand-in written from its callers).
package com.webobjects.foundation;

public class NSMutableDictionary<K, V> extends NSDictionary<K, V> {

	public NSMutableDictionary() {
		super();
	}

	public void setObjectForKey(V value, K key) {
		if (key == null) {
			throw new IllegalArgumentException("Attempt to insert null key into an NSMutableDictionary");
		}
		if (value == null) {
			throw new IllegalArgumentException("Attempt to insert null value into an NSMutableDictionary (key " + key + ")");
		}
		put(key, value);
	}
}
