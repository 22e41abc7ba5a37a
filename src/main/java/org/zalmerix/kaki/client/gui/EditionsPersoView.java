/*
 * Builds a dialog with a row of four combo boxes (exercice, first month, last month, ministry)
 * above an initially empty tab pane, with a close button at the bottom. The setters refill the
 * combos from NSArray values, and the ministry setter puts "*" in front of the given values. The
 * combos and the tab pane are protected and also returned by getters, so reading the chosen values
 * and filling the tabs happen through them. Closing only hides the dialog, so the same instance
 * keeps its combo contents and its tabs and can be shown again.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Custom editions: exercice, period (first and last month), ministry ("*" first) above the tabs
 * that EditionsPersoCtrl adds.
 */
public class EditionsPersoView extends JDialog {

	private static final long serialVersionUID = 1L;

	protected JComboBox listeExercices = new JComboBox();
	protected JComboBox periodeDebut = new JComboBox();
	protected JComboBox periodeFin = new JComboBox();
	protected JComboBox listeMinisteres = new JComboBox();
	protected JTabbedPane onglets = new JTabbedPane();
	/**
	 * Private with no getter: the hide action attached in the constructor is all it ever does.
	 */
	private JButton btnFermer = new JButton("Fermer");

	public EditionsPersoView(Frame parent, boolean modal) {
		super(parent, modal);
		setTitle("KAKI - Editions personnalisées");
		JPanel filtres = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filtres.add(new JLabel("Exercice :"));
		filtres.add(listeExercices);
		filtres.add(new JLabel("Période du"));
		filtres.add(periodeDebut);
		filtres.add(new JLabel("au"));
		filtres.add(periodeFin);
		filtres.add(new JLabel("Ministère :"));
		filtres.add(listeMinisteres);
		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnFermer.setIcon(KakiIcones.ICON_CLOSE);
		btnFermer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hiding rather than disposing keeps the filled combos and the added tabs for the
				// next time the dialog is shown.
				setVisible(false);
			}
		});
		boutons.add(btnFermer);
		// A 4-pixel empty margin on each side keeps the tab pane's content off the dialog edges.
		onglets.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		getContentPane().add(filtres, BorderLayout.NORTH);
		getContentPane().add(onglets, BorderLayout.CENTER);
		getContentPane().add(boutons, BorderLayout.SOUTH);
		// Fixed 1010x720 size; passing null to setLocationRelativeTo centres the dialog on the
		// screen.
		setSize(1010, 720);
		setLocationRelativeTo(null);
	}

	/**
	 * Clears the combo before adding, so each call replaces the list rather than appending to it;
	 * e.g. an NSArray of 12 months gives exactly 12 items, in the array's order. An empty array
	 * leaves the combo empty, and a null array fails on count().
	 */
	private void remplir(JComboBox combo, NSArray valeurs) {
		combo.removeAllItems();
		for (int i = 0; i < valeurs.count(); i++)
			combo.addItem(valeurs.objectAtIndex(i));
	}

	public void setListeExercices(NSArray exercices) {
		remplir(listeExercices, exercices);
	}
	/**
	 * For a non-editable JComboBox, setSelectedItem leaves the current selection unchanged when
	 * the object is not among the items, so the exercices must be set before selecting one.
	 */
	public void setSelectedExercice(Object exercice) {
		listeExercices.setSelectedItem(exercice);
	}
	public void setPeriodeDebut(NSArray mois) {
		remplir(periodeDebut, mois);
	}
	public void setPeriodeFin(NSArray mois) {
		remplir(periodeFin, mois);
	}
	/** Index 0 is "*": every ministry. */
	public void setListeMinisteres(NSArray ministeres) {
		// Clearing first and then adding "*" ahead of the loop means N ministries give N+1 items,
		// with each real ministry one index higher than in the array; the first item added to an
		// empty combo becomes its selection, so "*" starts out selected.
		listeMinisteres.removeAllItems();
		listeMinisteres.addItem("*");
		for (int i = 0; i < ministeres.count(); i++)
			listeMinisteres.addItem(ministeres.objectAtIndex(i));
	}

	public JComboBox getListeExercices() { return listeExercices; }
	public JComboBox getPeriodeDebut() { return periodeDebut; }
	public JComboBox getPeriodeFin() { return periodeFin; }
	public JComboBox getListeMinisteres() { return listeMinisteres; }
	public JTabbedPane getOnglets() { return onglets; }
}
