// Replaces the WebObjects class EOEnterpriseObject for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSKeyValueCodingAdditions;
import com.webobjects.foundation.NSValidation;

public interface EOEnterpriseObject extends NSKeyValueCoding, NSKeyValueCodingAdditions, NSValidation {

	String entityName();

	EOEditingContext editingContext();

	Object storedValueForKey(String key);

	void takeStoredValueForKey(Object value, String key);

	void validateForInsert();

	void validateForUpdate();

	void validateForDelete();

	void validateForSave();
}
