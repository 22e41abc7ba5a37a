// Generated-style superclass of EOExportDocuments (entity "ExportDocuments"); edit EOExportDocuments.java instead.
package org.zalmerix.kaki.common.metier.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOGenericRecord;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSArray;

/**
 * EOF record for entity ExportDocuments; docCode can be read and written, while docType and
 * docValide can only be written through this class.
 */
public abstract class _EOExportDocuments extends EOGenericRecord {

	public static final String ENTITY_NAME = "ExportDocuments";
	/**
	 * Key names for storedValueForKey and takeStoredValueForKey; DOC_CODE_KEY is also the sort key
	 * of EOExportDocuments.SORT_CODE.
	 */
	public static final String DOC_CODE_KEY = "docCode";
	public static final String DOC_TYPE_KEY = "docType";
	public static final String DOC_VALIDE_KEY = "docValide";

	public String docCode() { return (String) storedValueForKey(DOC_CODE_KEY); }
	public void setDocCode(String value) { takeStoredValueForKey(value, DOC_CODE_KEY); }
	public void setDocType(String value) { takeStoredValueForKey(value, DOC_TYPE_KEY); }
	public void setDocValide(String value) { takeStoredValueForKey(value, DOC_VALIDE_KEY); }

	/**
	 * Returns every row matching the qualifier, or all rows when it is null, ordered by
	 * sortOrderings such as EOExportDocuments.SORT_ARRAY_CODE, or unordered when that is null.
	 */
	@SuppressWarnings("unchecked")
	public static NSArray<EOExportDocuments> fetchAll(EOEditingContext ec, EOQualifier qualifier, NSArray sortOrderings) {
		return ec.objectsWithFetchSpecification(new EOFetchSpecification(ENTITY_NAME, qualifier, sortOrderings));
	}
}
