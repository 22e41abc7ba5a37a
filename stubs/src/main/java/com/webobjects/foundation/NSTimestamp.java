// Replaces the WebObjects class NSTimestamp for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.sql.Timestamp;
import java.util.Date;

public class NSTimestamp extends Timestamp {

	public NSTimestamp() {
		this(System.currentTimeMillis());
	}

	public NSTimestamp(long millis) {
		super(millis);
	}

	public NSTimestamp(Date date) {
		this(date.getTime());
		if (date instanceof Timestamp) {
			setNanos(((Timestamp) date).getNanos());
		}
	}
}
