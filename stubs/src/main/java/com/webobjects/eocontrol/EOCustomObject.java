// Replaces the WebObjects class EOCustomObject for this project (stand-in written from its callers).
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSKeyValueCoding;
import com.webobjects.foundation.NSKeyValueCodingAdditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** EO base: attribute values in a map, relationships resolved by the editing context's object store. */
public abstract class EOCustomObject implements EOEnterpriseObject {

	private final HashMap<String, Object> values = new HashMap<String, Object>();
	private EOEditingContext editingContext;

	/**
	 * This stub reads the class's static ENTITY_NAME field and falls back to the simple class
	 * name; WebObjects takes the name from the object's class description.
	 */
	public String entityName() {
		try {
			return (String) getClass().getField("ENTITY_NAME").get(null);
		}
		catch (ReflectiveOperationException | RuntimeException e) {
			return getClass().getSimpleName();
		}
	}

	public EOEditingContext editingContext() {
		return editingContext;
	}

	public void __setEditingContext(EOEditingContext ec) {
		editingContext = ec;
	}

	/** Live attribute map, read by the object store on save. */
	public Map<String, Object> __values() {
		return values;
	}

	/** Replaces the values without recording a change (fetch, refresh, after save, revert). */
	public void __setValuesFromStore(Map<String, Object> newValues) {
		values.clear();
		if (newValues != null) {
			values.putAll(newValues);
		}
	}

	public NSDictionary snapshot() {
		NSDictionary<String, Object> copy = new NSDictionary<String, Object>();
		copy.putAll(values);
		return copy;
	}

	public Object storedValueForKey(String key) {
		if (values.containsKey(key)) {
			return values.get(key);
		}
		EOObjectStore store = editingContext == null ? null : editingContext.parentObjectStore();
		if (store != null && store.isRelationship(entityName(), key)) {
			return store.valueForRelationship(this, key);
		}
		return null;
	}

	public void takeStoredValueForKey(Object value, String key) {
		if (editingContext != null) {
			editingContext.objectWillChange(this);
		}
		values.put(key, value);
	}

	private static boolean isBaseMethod(Method m) {
		Class<?> c = m.getDeclaringClass();
		return (c == EOCustomObject.class || c == EOGenericRecord.class || c == Object.class) && !m.getName().equals("entityName");
	}

	public Object valueForKey(String key) {
		Method m = NSKeyValueCoding.Utility.accessor(getClass(), key);
		if (m != null && !isBaseMethod(m)) {
			return invoke(m, key);
		}
		return storedValueForKey(key);
	}

	public void takeValueForKey(Object value, String key) {
		Method m = NSKeyValueCoding.Utility.setter(getClass(), key, value);
		if (m != null && !isBaseMethod(m)) {
			invoke(m, key, value);
		}
		else {
			takeStoredValueForKey(value, key);
		}
	}

	private Object invoke(Method m, String key, Object... args) {
		try {
			return m.invoke(this, args);
		}
		catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(key + ": " + cause, cause);
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(key + ": " + e, e);
		}
	}

	public Object valueForKeyPath(String keyPath) {
		return NSKeyValueCodingAdditions.Utility.valueForKeyPath(this, keyPath);
	}

	public void validateForInsert() {
		validateForSave();
	}

	public void validateForUpdate() {
		validateForSave();
	}

	/**
	 * Empty in this stub, so a delete never fails validation; WebObjects asks the class
	 * description to validate the delete.
	 */
	public void validateForDelete() {
	}

	/**
	 * Empty in this stub; WebObjects asks the class description to validate the save and validates
	 * each property value, throwing a validation exception on failure.
	 */
	public void validateForSave() {
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(entityName()).append(" {");
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Object v = e.getValue();
			sb.append(e.getKey()).append(" = ").append(v instanceof EOEnterpriseObject ? "<" + ((EOEnterpriseObject) v).entityName() + ">" : v).append("; ");
		}
		return sb.append("}").toString();
	}
}
