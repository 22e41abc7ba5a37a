// Replaces the maker's framework class CocktailFinder for this project (stand-in written from its callers).
package org.zalmerix.application.common.utilities;

import com.webobjects.eocontrol.EOKeyValueQualifier;
import com.webobjects.eocontrol.EOQualifier;

/**
 * Qualifier helpers shared by the finders (which extend this class).
 */
public class CocktailFinder {

	public static EOQualifier getQualifierEqual(String key, Object value) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorEqual, value);
	}

	public static EOQualifier getQualifierNotEqual(String key, Object value) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorNotEqual, value);
	}

	public static EOQualifier getQualifierNotNull(String key) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorNotEqual, null);
	}

	/** The pattern is used as given: '*' matches any run of characters, '?' one character. */
	public static EOQualifier getQualifierLike(String key, String pattern) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorCaseInsensitiveLike, pattern);
	}

	public static EOQualifier getQualifierAfterEq(String key, Object value) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorGreaterThanOrEqualTo, value);
	}

	public static EOQualifier getQualifierBeforeEq(String key, Object value) {
		return new EOKeyValueQualifier(key, EOQualifier.QualifierOperatorLessThanOrEqualTo, value);
	}
}
