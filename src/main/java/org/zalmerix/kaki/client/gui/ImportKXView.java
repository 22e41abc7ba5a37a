/*
 * Builds a dialog for importing a pay file: a top row with month and exercice combos, a KX/KA type
 * combo, a read-only path field and a "..." button, then a one-column table of file lines, and a
 * bottom bar with a message label and the delete, import and close buttons. The table reads the
 * key "ligne" from each object of the display group passed to the constructor, which is also kept
 * in the protected field eod. Only the close button gets a listener here, and it disposes the
 * dialog; every other control is reached through its getter.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

/**
 * Import of a month's KX or KA pay file: month, file type and file, the lines read, import and
 * deletion of the month's import.
 */
public class ImportKXView extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the same display group that the table's column reads, so code reaching eod works on
	 * the rows shown.
	 */
	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;

	/**
	 * The type combo starts with "KX" at index 0, so KX is selected by default; the month and
	 * exercice combos start empty and have no setter here, so they are filled through their
	 * getters.
	 */
	private JComboBox listeExercices = new JComboBox(), listeMois = new JComboBox(), popupTypeFichier = new JComboBox(new String[] {"KX", "KA"});
	private JTextField tfFichier = new JTextField(40);
	private JButton buttonFichier = new JButton("..."), buttonImporter = new JButton("Importer"), buttonSupprimer = new JButton("Supprimer l'import du mois"),
			buttonClose = new JButton("Fermer");
	/**
	 * A single space rather than an empty text gives the label a text-high preferred size, so the
	 * bottom bar keeps its height before any message is shown.
	 */
	private JLabel lblMessage = new JLabel(" ");

	public ImportKXView(java.awt.Frame parent, boolean modal, EODisplayGroup displayGroup) {
		super(parent, modal);
		eod = displayGroup;
		setTitle("Import des fichiers KX / KA");
		// The window close box disposes the dialog just as the close button does, so a closed
		// dialog is not reused and a new instance is needed.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Not editable: the path can only be set by code, not typed by the user.
		tfFichier.setEditable(false);
		buttonFichier.setToolTipText("Choisir le fichier à importer");
		buttonImporter.setIcon(KakiIcones.ICON_OUTILS_22);
		buttonSupprimer.setIcon(KakiIcones.ICON_DELETE);
		buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				dispose();
			}
		});

		// The month combo is placed before the exercice combo in the row.
		JPanel haut = new JPanel(new FlowLayout(FlowLayout.LEFT));
		haut.add(listeMois);
		haut.add(listeExercices);
		haut.add(new JLabel("Fichier"));
		haut.add(popupTypeFichier);
		haut.add(tfFichier);
		haut.add(buttonFichier);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		// One wide, left-aligned column (800 px) so each raw file line reads like text.
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "ligne", "Lignes du fichier", 800);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		TableSorter myTableSorter = new TableSorter(new ZEOTableModel(eod, myCols));
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		JPanel viewTable = new JPanel(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

		JPanel boutons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// FlowLayout.RIGHT keeps the buttons at their preferred width on the right, in this order:
		// delete, import, close.
		boutons.add(buttonSupprimer);
		boutons.add(buttonImporter);
		boutons.add(buttonClose);
		JPanel bas = new JPanel(new BorderLayout());
		// The message label sits in CENTER, so it takes all the width left of the buttons.
		bas.add(lblMessage, BorderLayout.CENTER);
		bas.add(boutons, BorderLayout.EAST);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(haut, BorderLayout.NORTH);
		getContentPane().add(viewTable, BorderLayout.CENTER);
		getContentPane().add(bas, BorderLayout.SOUTH);

		java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 881x644 dialog by hand; e.g. on a 1920x1080 screen x = (1920-881)/2 = 519 and
		// y = (1080-644)/2 = 218.
		setBounds((screenSize.width - 881) / 2, (screenSize.height - 644) / 2, 881, 644);
	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	public JComboBox getListeExercices() {
		return listeExercices;
	}
	public JComboBox getListeMois() {
		return listeMois;
	}
	public JComboBox getPopupTypeFichier() {
		return popupTypeFichier;
	}
	public JTextField getTfFichier() {
		return tfFichier;
	}
	public JButton getButtonFichier() {
		return buttonFichier;
	}
	public JButton getButtonImporter() {
		return buttonImporter;
	}
	public JButton getButtonSupprimer() {
		return buttonSupprimer;
	}
	public JLabel getLblMessage() {
		return lblMessage;
	}
}
