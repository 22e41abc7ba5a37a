package org.zalmerix.kaki.client.select;

import com.webobjects.eocontrol.EOAndQualifier;
import com.webobjects.eocontrol.EOQualifier;
import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.common.utilities.CocktailFinder;
import org.zalmerix.kaki.client.gui.select.CodeLibelleSelectView;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Modal picker over a table of objects: they are read once, then narrowed by the text fields given
 * to filtre (the code and libellé of a CodeLibelleSelectView); a double-click keeps the selected
 * object, Annuler gives null.
 */
public abstract class CodeLibelleSelectCtrl {

	private JDialog myView;
	private ZEOTable myTable;
	private EODisplayGroup eod;
	private List<JTextField> champs = new ArrayList<JTextField>();
	private List<String> cles = new ArrayList<String>();
	private List<String> debuts = new ArrayList<String>();
	private Object selectedObject;

	protected CodeLibelleSelectCtrl(JDialog view, ZEOTable table, JButton buttonAnnuler) {
		myView = view;
		myTable = table;
		eod = table.getDataModel().getMyDg();
		buttonAnnuler.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {annuler();}});
		table.addListener(new ListenerSelection());
	}

	protected CodeLibelleSelectCtrl(CodeLibelleSelectView view, String cleCode, String cleLibelle) {
		this(view, view.getMyEOTable(), view.getButtonAnnuler());
		filtre(view.getTfFindCode(), cleCode, "*");
		filtre(view.getTfFindLibelle(), cleLibelle, "*");
	}

	/** The text typed in champ keeps the objects whose cle is like debut + text + "*". */
	protected void filtre(JTextField champ, String cle, String debut) {
		champs.add(champ);
		cles.add(cle);
		debuts.add(debut);
		champ.getDocument().addDocumentListener(new ADocumentListener());
	}

	/** The objects to choose from, read the first time the picker opens. */
	protected abstract NSArray objets();

	/** Reads the objects again. */
	protected void relire() {
		eod.setObjectArray(objets());
	}

	/** Shows the picker and gives the chosen object, or null. */
	protected Object choisir() {
		if (eod.allObjects().count() == 0)
			relire();
		filter();
		myView.setVisible(true);
		return selectedObject;
	}

	private void filter() {
		NSMutableArray<EOQualifier> andQualifier = new NSMutableArray<EOQualifier>();
		for (int i = 0; i < champs.size(); i++)
			if (!StringCtrl.chaineVide(champs.get(i).getText()))
				andQualifier.addObject(CocktailFinder.getQualifierLike(cles.get(i), debuts.get(i) + champs.get(i).getText() + "*"));
		eod.setQualifier(new EOAndQualifier(andQualifier));
		eod.updateDisplayedObjects();
		myTable.updateData();
	}

	/** Forgets the selected object. */
	protected void vider() {
		selectedObject = null;
		eod.setSelectionIndexes(new NSArray());
	}

	public void annuler() {
		vider();
		myView.dispose();
	}

	private class ListenerSelection implements ZEOTable.ZEOTableListener {
		public void onDbClick() {
			myView.dispose();
		}
		public void onSelectionChanged() {
			selectedObject = eod.selectedObject();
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
}
