// Replaces the WebObjects class EOFetchSpecification for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;

/** What to fetch: an entity, a qualifier (null = all rows) and sort orderings (null = unsorted). */
public class EOFetchSpecification {

	private final String entityName;
	private final EOQualifier qualifier;
	private final NSArray sortOrderings;
	private NSArray prefetchingRelationshipKeyPaths;
	private boolean usesDistinct;

	public EOFetchSpecification(String entityName, EOQualifier qualifier, NSArray sortOrderings) {
		this.entityName = entityName;
		this.qualifier = qualifier;
		this.sortOrderings = sortOrderings;
	}

	public String entityName() {
		return entityName;
	}

	public EOQualifier qualifier() {
		return qualifier;
	}

	public NSArray sortOrderings() {
		return sortOrderings;
	}

	public void setPrefetchingRelationshipKeyPaths(NSArray keyPaths) {
		prefetchingRelationshipKeyPaths = keyPaths;
	}

	public void setUsesDistinct(boolean flag) {
		usesDistinct = flag;
	}
}
