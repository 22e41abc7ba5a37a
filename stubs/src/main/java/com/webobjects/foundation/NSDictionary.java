// Replaces the WebObjects class NSDictionary for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.util.LinkedHashMap;

public class NSDictionary<K, V> extends LinkedHashMap<K, V> {

	public NSDictionary() {
		super();
	}

	public V objectForKey(Object key) {
		return get(key);
	}

	public NSArray<V> allValues() {
		return new NSArray<V>(values());
	}

	public int count() {
		return size();
	}

	public Object valueForKey(String key) {
		return get(key);
	}
}
