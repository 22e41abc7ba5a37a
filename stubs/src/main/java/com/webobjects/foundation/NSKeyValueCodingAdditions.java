// Replaces the WebObjects class NSKeyValueCodingAdditions for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.util.List;

public interface NSKeyValueCodingAdditions {

	Object valueForKeyPath(String keyPath);

	public static class Utility {

		/**
		 * Walks the dotted path; an array met on the way gets the rest of the path applied to each
		 * element (the result is an NSArray); a null step gives null.
		 */
		public static Object valueForKeyPath(Object object, String keyPath) {
			if (keyPath == null) {
				return null;
			}
			Object current = object;
			String[] keys = keyPath.split("\\.");
			for (int i = 0; i < keys.length; i++) {
				if (current == null) {
					return null;
				}
				if (current instanceof List) {
					String rest = String.join(".", java.util.Arrays.copyOfRange(keys, i, keys.length));
					NSMutableArray<Object> values = new NSMutableArray<Object>();
					for (Object o : (List<?>) current) {
						values.add(valueForKeyPath(o, rest));
					}
					return values;
				}
				current = NSKeyValueCoding.Utility.valueForKey(current, keys[i]);
			}
			return current;
		}
	}
}
