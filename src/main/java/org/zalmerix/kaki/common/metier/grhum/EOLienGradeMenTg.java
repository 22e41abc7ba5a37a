/*
 * Provides a shared sort ordering that sorts links ascending by the grade's lcGrade value, reached
 * through the grade key path.
 */
package org.zalmerix.kaki.common.metier.grhum;

import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.foundation.NSArray;

public class EOLienGradeMenTg extends _EOLienGradeMenTg {

    public static final EOSortOrdering SORT_GRADE = new EOSortOrdering("grade.lcGrade", EOSortOrdering.CompareAscending);
    public static final NSArray<EOSortOrdering> SORT_ARRAY_GRADE = new NSArray(SORT_GRADE);
    private static final long serialVersionUID = 6318205005984255476L;

}
