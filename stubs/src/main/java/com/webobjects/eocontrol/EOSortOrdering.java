// Replaces the WebObjects class EOSortOrdering for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSMutableArray;
import com.webobjects.foundation.NSSelector;

import java.math.BigDecimal;
import java.util.Comparator;

/** Sorts on the value of a key path, ascending or descending, optionally ignoring case. */
public class EOSortOrdering {

	public static final NSSelector CompareAscending = new NSSelector("compareAscending");
	public static final NSSelector CompareDescending = new NSSelector("compareDescending");
	public static final NSSelector CompareCaseInsensitiveAscending = new NSSelector("compareCaseInsensitiveAscending");
	public static final NSSelector CompareCaseInsensitiveDescending = new NSSelector("compareCaseInsensitiveDescending");

	private final String key;
	private final NSSelector selector;

	public EOSortOrdering(String key, NSSelector selector) {
		this.key = key;
		this.selector = selector;
	}

	/** Nulls first, numbers by value, dates by instant, Comparable, else the strings. */
	static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Number && b instanceof Number) {
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
		}
		if (a instanceof java.util.Date && b instanceof java.util.Date) {
			return Long.compare(((java.util.Date) a).getTime(), ((java.util.Date) b).getTime());
		}
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			return ((Comparable<Object>) a).compareTo(b);
		}
		return a.toString().compareTo(b.toString());
	}

	private int compare(Object o1, Object o2) {
		Object a = NSKeyValueCodingAdditions.Utility.valueForKeyPath(o1, key);
		Object b = NSKeyValueCodingAdditions.Utility.valueForKeyPath(o2, key);
		boolean caseInsensitive = selector.equals(CompareCaseInsensitiveAscending) || selector.equals(CompareCaseInsensitiveDescending);
		int c = caseInsensitive && a instanceof String && b instanceof String ? ((String) a).compareToIgnoreCase((String) b) : compareValues(a, b);
		return selector.equals(CompareDescending) || selector.equals(CompareCaseInsensitiveDescending) ? -c : c;
	}

	private static Comparator<Object> comparator(final NSArray orderings) {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				for (Object ordering : orderings) {
					int c = ((EOSortOrdering) ordering).compare(o1, o2);
					if (c != 0) {
						return c;
					}
				}
				return 0;
			}
		};
	}

	public static NSArray sortedArrayUsingKeyOrderArray(NSArray array, NSArray orderings) {
		NSMutableArray<Object> result = new NSMutableArray<Object>(array);
		sortArrayUsingKeyOrderArray(result, orderings);
		return result;
	}

	public static void sortArrayUsingKeyOrderArray(NSMutableArray array, NSArray orderings) {
		if (array != null && orderings != null && !orderings.isEmpty()) {
			array.sort(comparator(orderings));
		}
	}

	@Override
	public String toString() {
		return "(" + key + ", " + selector + ")";
	}
}
