// Replaces the WebObjects class NSKeyValueCoding for this project (stand-in written from its callers).
package com.webobjects.foundation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public interface NSKeyValueCoding {

	Object valueForKey(String key);

	void takeValueForKey(Object value, String key);

	public static class Utility {

		/** KVC object -> its valueForKey; Map -> get; else a public method key()/getKey(), else a public field; else null. */
		public static Object valueForKey(Object object, String key) {
			if (object == null || key == null) {
				return null;
			}
			if (object instanceof NSKeyValueCoding) {
				return ((NSKeyValueCoding) object).valueForKey(key);
			}
			if (object instanceof Map) {
				return ((Map<?, ?>) object).get(key);
			}
			try {
				Method m = accessor(object.getClass(), key);
				if (m != null) {
					return m.invoke(object);
				}
				Field f = object.getClass().getField(key);
				if (!Modifier.isStatic(f.getModifiers())) {
					return f.get(object);
				}
			}
			catch (NoSuchFieldException e) {
				// no such key
			}
			catch (ReflectiveOperationException e) {
				throw new IllegalStateException("valueForKey(" + key + ") on " + object.getClass().getName() + ": " + e, e);
			}
			// An unknown key gives null in this stub, unlike WebObjects, which throws
			// NSKeyValueCoding.UnknownKeyException. takeValueForKey likewise ignores an unknown
			// key without an error.
			return null;
		}

		public static void takeValueForKey(Object object, Object value, String key) {
			if (object == null || key == null) {
				return;
			}
			if (object instanceof NSKeyValueCoding) {
				((NSKeyValueCoding) object).takeValueForKey(value, key);
				return;
			}
			if (object instanceof Map) {
				((Map<Object, Object>) object).put(key, value);
				return;
			}
			try {
				Method m = setter(object.getClass(), key, value);
				if (m != null) {
					m.invoke(object, value);
					return;
				}
				Field f = object.getClass().getField(key);
				if (!Modifier.isStatic(f.getModifiers())) {
					f.set(object, value);
				}
			}
			catch (NoSuchFieldException e) {
				// no such key
			}
			catch (ReflectiveOperationException e) {
				throw new IllegalStateException("takeValueForKey(" + key + ") on " + object.getClass().getName() + ": " + e, e);
			}
		}

		static String capitalized(String key) {
			return key.isEmpty() ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1);
		}

		/** Public non-static no-argument, non-void method named key or getKey, or null. */
		public static Method accessor(Class<?> c, String key) {
			// This stub tries only public methods named key and getKey. WebObjects also looks for
			// isKey and underscore-prefixed methods and fields.
			for (String name : new String[] {key, "get" + capitalized(key)}) {
				try {
					Method m = c.getMethod(name);
					if (!Modifier.isStatic(m.getModifiers()) && m.getReturnType() != void.class) {
						m.setAccessible(true);
						return m;
					}
				}
				catch (NoSuchMethodException | RuntimeException e) {
					// try the next form
				}
			}
			return null;
		}

		/** Public non-static one-argument method setKey accepting value, or null. */
		public static Method setter(Class<?> c, String key, Object value) {
			String name = "set" + capitalized(key);
			for (Method m : c.getMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
					Class<?> p = m.getParameterTypes()[0];
					if (value == null ? !p.isPrimitive() : (p.isPrimitive() || p.isInstance(value))) {
						m.setAccessible(true);
						return m;
					}
				}
			}
			return null;
		}
	}
}
