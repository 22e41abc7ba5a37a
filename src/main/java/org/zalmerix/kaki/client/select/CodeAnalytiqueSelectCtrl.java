/*
 * Picks one code analytique through the CodeLibelleSelectCtrl flow. The codes are fetched from the
 * application's shared editing context, sorted by code. Code and code père are prefix filters, and
 * the libellé is a contains filter.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOFetchSpecification;
import com.webobjects.eocontrol.EOSortOrdering;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.CodeAnalytiqueSelectView;
import org.zalmerix.kaki.common.metier.jefy_admin.EOCodeAnalytique;

/**
 * Modal picker for one code analytique (canal), narrowed live by the code, libellé and code père
 * fields.
 */
public class CodeAnalytiqueSelectCtrl extends CodeLibelleSelectCtrl {

	private static CodeAnalytiqueSelectCtrl sharedInstance;

	public CodeAnalytiqueSelectCtrl() {
		this(new CodeAnalytiqueSelectView(new JFrame(), true, new EODisplayGroup()));
	}

	private CodeAnalytiqueSelectCtrl(CodeAnalytiqueSelectView myView) {
		super(myView, myView.getMyEOTable(), myView.getButtonAnnuler());
		// The empty start makes code and code père prefix searches, so typing 12 keeps a code like
		// 120 but not 312. The libellé's * start matches the text anywhere in it.
		filtre(myView.getTfFindCode(), EOCodeAnalytique.CAN_CODE_KEY, "");
		filtre(myView.getTfFindLibelle(), EOCodeAnalytique.CAN_LIBELLE_KEY, "*");
		filtre(myView.getTfFindCodePere(), EOCodeAnalytique.CODE_ANALYTIQUE_PERE_KEY + "." + EOCodeAnalytique.CAN_CODE_KEY, "");
	}

	/**
	 * The picker is created on first use and then reused, so the fetched codes stay in its display
	 * group between openings.
	 */
	public static CodeAnalytiqueSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new CodeAnalytiqueSelectCtrl();
		return sharedInstance;
	}

	/** Blocks until Sélectionner, a double click or Annuler; null when cancelled. */
	public EOCodeAnalytique getCodeAnalytique() {
		// Clearing first stops a selection left from the previous opening from being returned when
		// the dialog closes without a new choice.
		vider();
		return (EOCodeAnalytique) choisir();
	}

	protected NSArray objets() {
		return ((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc().objectsWithFetchSpecification(new EOFetchSpecification(EOCodeAnalytique.ENTITY_NAME, null,
				new NSArray<EOSortOrdering>(new EOSortOrdering(EOCodeAnalytique.CAN_CODE_KEY, EOSortOrdering.CompareAscending))));
	}
}
