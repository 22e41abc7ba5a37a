package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.ApplicationClient;
import org.zalmerix.kaki.client.gui.select.GradeSelectView;
import org.zalmerix.kaki.client.templates.ModelePageCommon;
import org.zalmerix.kaki.common.finder.grhum.FinderLienMenTg;
import org.zalmerix.kaki.common.metier.grhum.EOLienGradeMenTg;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker for one active grade (FinderLienMenTg.findGrades), narrowed by code and libellé.
 */
public class GradeSelectCtrl extends ModelePageCommon {

	private static GradeSelectCtrl sharedInstance;

	private GradeSelectView myView;
	private EODisplayGroup eod = new EODisplayGroup();
	private EOLienGradeMenTg selectedObject;

	public GradeSelectCtrl() {
		super(((ApplicationClient) ApplicationClient.sharedApplication()).getManager());
		myView = new GradeSelectView(new JFrame(), true, eod);
		myView.getButtonAnnuler().addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		myView.getMyEOTable().addListener(new ListenerGrade());
		myView.getTfFindCode().getDocument().addDocumentListener(new ADocumentListener());
		myView.getTfFindLibelle().getDocument().addDocumentListener(new ADocumentListener());
	}

	public static GradeSelectCtrl sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = new GradeSelectCtrl();
		return sharedInstance;
	}

	public EOLienGradeMenTg getGrade() {
		if (eod.allObjects().count() == 0)
			eod.setObjectArray(FinderLienMenTg.findGrades(getEdc()));
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		if (!StringCtrl.chaineVide(myView.getTfFindCode().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOLienGradeMenTg.C_GRADE_TG_KEY, "*" + myView.getTfFindCode().getText() + "*"));
		if (!StringCtrl.chaineVide(myView.getTfFindLibelle().getText()))
			andQualifier.addObject(CocktailFinder.getQualifierLike(EOLienGradeMenTg.LIBELLE_KEY, "*" + myView.getTfFindLibelle().getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myView.getMyEOTable().updateData();
	}

	public void annuler() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
		myView.dispose();
	}

	private class ListenerGrade implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = (EOLienGradeMenTg) eod.selectedObject();
		}
	}

	private class ADocumentListener implements DocumentListener {
		public void changedUpdate(DocumentEvent e) {
			filter();
		}
		public void insertUpdate(DocumentEvent e) {
			filter();
		}
		public void removeUpdate(DocumentEvent e) {
			filter();
		}
	}

	protected void updateInterface() {
	}
	protected void traitementsChangementDate() {
	}
}
