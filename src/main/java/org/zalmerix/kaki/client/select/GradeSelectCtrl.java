/*
 * Wires a GradeSelectView to CodeLibelleSelectCtrl with contains filters on cGradeTg and libelle;
 * one lazily created instance is shared.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import javax.swing.JFrame;

import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.GradeSelectView;
import org.zalmerix.kaki.common.finder.grhum.FinderLienMenTg;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;

/**
 * Modal picker for one active grade (FinderLienMenTg.findGrades), narrowed by code and libellé.
 */
public class GradeSelectCtrl extends CodeLibelleSelectCtrl {

	private static GradeSelectCtrl sharedInstance;

	public GradeSelectCtrl() {
		// This constructor adds both filters with a * start, so typing AB keeps every grade whose
		// code contains AB, and both fields must match when both are filled.
		super(new GradeSelectView(new JFrame(), true, new EODisplayGroup()), EOLienGradeMenTg.C_GRADE_TG_KEY, EOLienGradeMenTg.LIBELLE_KEY);
	}

	public static GradeSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new GradeSelectCtrl();
		return sharedInstance;
	}

	public EOLienGradeMenTg getGrade() {
		return (EOLienGradeMenTg) choisir();
	}

	protected NSArray objets() {
		// This is read only when the display group is empty, that is at the first opening or after
		// an empty result.
		return FinderLienMenTg.findGrades(((ApplicationClient) ApplicationClient.sharedApplication()).getManager().getEdc());
	}
}
