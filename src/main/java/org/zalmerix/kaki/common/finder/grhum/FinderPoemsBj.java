/*
 * Returns every EOPoemsBj record, with no filter or sort applied by this finder.
 */
package org.zalmerix.kaki.common.finder.grhum;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;

import org.zalmerix.kaki.common.metier.grhum.EOPoemsBj;

public class FinderPoemsBj {
	
	public static NSArray<EOPoemsBj> rechercherCodesBjs(EOEditingContext ec) {
		return EOPoemsBj.fetchAll(ec);
		
		
	}

}
