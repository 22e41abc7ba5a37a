/*
 * Turns an entity name into a new object of its Java class, which is not inserted in ec. The class
 * is first looked up in the Kaki.eomodel classpath resource, then by trying the metier subpackages
 * in order, and the object is built with its no-argument constructor.
 */
package org.zalmerix.kaki.common.factory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;

public class Factory {

	/**
	 * The order here is the search order, so a class in an earlier package hides one of the same
	 * name in a later package.
	 */
	private static final String[] PACKAGES = {"jefy_paf", "jefy_admin", "grhum", "maracuja", "jefy_depense", "jefy_marches"};

	/**
	 * New instance of the class of the entity, as the model Kaki.eomodel names it; not inserted in ec.
	 */
	public static EOEnterpriseObject instanceForEntity(EOEditingContext ec, String entityName) {
		try {
			return (EOEnterpriseObject) classForEntity(entityName).getDeclaredConstructor().newInstance();
		} catch (RuntimeException e) {
			// An unknown entity keeps its IllegalArgumentException. Only checked failures, such as
			// a missing constructor or an unreadable model, are wrapped.
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Impossible de creer une instance de " + entityName, e);
		}
	}

	private static Class<?> classForEntity(String entityName) throws Exception {
		InputStream in = Factory.class.getResourceAsStream("/Kaki.eomodel");
		if (in != null) {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				for (String line; (line = reader.readLine()) != null;) {
					// A line matches when its first word is entity, its second is the name and a
					// third word follows; blank or shorter lines are skipped.
					String[] words = line.trim().split("\\s+");
					if (words.length > 2 && words[0].equals("entity") && words[1].equals(entityName))
						return Class.forName(words[2]);
				}
			}
		}
		for (String pkg : PACKAGES) {
			// For "Exercice", each package is tried as EOExercice, then as Exercice.
			for (String name : new String[] {"EO" + entityName, entityName}) {
				try {
					return Class.forName("org.zalmerix.kaki.common.metier." + pkg + "." + name);
				} catch (ClassNotFoundException e) {
					// next package
				}
			}
		}
		throw new IllegalArgumentException("Entite inconnue : " + entityName);
	}
}
