/*
 * Fetches every export document record through the editing context, sorted by the entity's code
 * sort, and returns an empty array if the fetch throws.
 */
package org.zalmerix.kaki.common.finder.jefy_paf;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.kaki.common.metier.jefy_paf.EOExportDocuments;

/**
 * Finder documents d'export
 */
public class FinderPafExportDocuments {

    public static NSArray<EOExportDocuments> findDocuments(EOEditingContext edc) {
        try {
            return EOExportDocuments.fetchAll(edc, null, EOExportDocuments.SORT_ARRAY_CODE);
        }
        catch (Exception e) {
            return new NSArray();
        }
    }


}
