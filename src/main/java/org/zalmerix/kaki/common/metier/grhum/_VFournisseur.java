// Generated-style superclass of VFournisseur (entity "VFournisseur"); edit VFournisseur.java instead.
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * Getters and setters for the fouCode and fouValide attributes of VFournisseur, with a first-match
 * fetch.
 */
public abstract class _VFournisseur extends EOGenericRecord {

	public static final String ENTITY_NAME = "VFournisseur";
	public static final String FOU_CODE_KEY = "fouCode";
	public static final String FOU_VALIDE_KEY = "fouValide";

	public String fouCode() { return (String) storedValueForKey(FOU_CODE_KEY); }
	/**
	 * The setters write stored values directly through takeStoredValueForKey. Both values are
	 * Strings, so fouValide holds a text flag, not a Boolean.
	 */
	public void setFouCode(String value) { takeStoredValueForKey(value, FOU_CODE_KEY); }
	public String fouValide() { return (String) storedValueForKey(FOU_VALIDE_KEY); }
	public void setFouValide(String value) { takeStoredValueForKey(value, FOU_VALIDE_KEY); }

	/**
	 * Returns null when no row matches, otherwise the first row in unsorted fetch order.
	 */
	public static VFournisseur fetchFirstByQualifier(EOEditingContext ec, EOQualifier qualifier) {
		NSArray<?> objects = ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, null));
		return objects.count() == 0 ? null : (VFournisseur) objects.objectAtIndex(0);
	}
}
