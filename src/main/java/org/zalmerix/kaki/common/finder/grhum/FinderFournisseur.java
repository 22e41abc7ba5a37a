/*
 * Looks up a supplier view record by its code, keeping only records whose validity flag is "O".
 */
package org.zalmerix.kaki.common.finder.grhum;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.foundation.NSMutableArray;

import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.common.metier.grhum.VFournisseur;

public class FinderFournisseur extends CocktailFinder{
	
	public static VFournisseur findFournisForCode(EOEditingContext ec, String code) {
		VFournisseur fournisseur = null;
		try {
			NSMutableArray<EOQualifier> and = new NSMutableArray<EOQualifier>();
			and.addObject(FinderFournisseur.getQualifierEqual("fouCode", code));
			and.addObject(FinderFournisseur.getQualifierEqual("fouValide", "O"));
			// Both conditions are combined with AND and the first matching record is kept; any
			// exception during the fetch is swallowed, so callers get null both when nothing
			// matches and when the fetch fails.
			fournisseur = VFournisseur.fetchFirstByQualifier(ec, new EOAndQualifier(and));	
		}catch(Exception e) {
			fournisseur = null;
		}
		return fournisseur;
	}

}
