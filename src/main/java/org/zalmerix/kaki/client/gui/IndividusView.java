/*
 * Builds a Swing dialog that shows the records of an EODisplayGroup in a sortable, multi-select
 * table, putting each record's pageNom, pagePrenom, codeGestion and noInsee beside values reached
 * through its individu relationship, with filter combos, a name field and action buttons around
 * it. The constructor keeps the display group, then initComponents creates and lays out every
 * widget, then initGui fills the agent filter, sets icons and builds the ZEOTableModel,
 * TableSorter and ZEOTable chain inside viewTable. initGui depends on both earlier steps. Callers
 * fill and wire the controls through the getters and the NSArray list setters; only the close
 * button acts within this class.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;

import java.awt.BorderLayout;
import java.awt.Dimension;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class IndividusView extends JDialog {
	private static final long serialVersionUID = -8972190139346830660L;

	/**
	 * Every table column is bound to this display group, so it must be set before initGui runs.
	 */
	protected EODisplayGroup eod;
	/**
	 * The table that viewTable displays; it reads rows through myTableSorter, which wraps
	 * myTableModel, so visible row order is the sorter's order, not necessarily the display
	 * group's.
	 */
	protected ZEOTable myEOTable;
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

	/** Creates new form IndividusView */
	public IndividusView(java.awt.Frame parent, boolean modal, EODisplayGroup displayGroup) {

		// The call to the JDialog constructor must come first; modal decides whether setVisible
		// blocks the caller.
		super(parent, modal);

		// Assigned before the two init calls because initGui passes eod to each column; main
		// passes null here.
		eod = displayGroup;

		// initComponents must run first: initGui uses the combos, buttons and viewTable it
		// creates.
		initComponents();

		initGui();

	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	/**
	 * Only swaps the field; the table already placed in viewTable's scroll pane stays on screen
	 * and keeps its sorter.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Widgets are created here and typed in the field block near the end of the class; initGui
		// and every getter rely on them being non-null.
		buttonClose = new JButton();
		viewTable = new JPanel();
		buttonAssocier = new JButton();
		buttonSynchroniser = new JButton();
		listeMois = new JComboBox();
		listeExercices = new JComboBox();
		tfFiltreNom = new JTextField();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		popupFiltreAgents = new JComboBox();
		btnExporter = new JButton();
		jLabel3 = new JLabel();
		popupFiltreGestion = new JComboBox();
		lblMessage = new JLabel();

		// Closing the window frees it instead of hiding it, the same effect as the Fermer button.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Association Individus");

		buttonClose.setText("Fermer");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

		viewTable.setLayout(new BorderLayout());

		buttonAssocier.setToolTipText("Associer UN agent ManGUE à l'agent KX sélectionné");
		buttonAssocier.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAssocierActionPerformed(evt);
			}
		});

		buttonSynchroniser.setToolTipText("Synchroniser la liste des agents KX avec les agentes MANGUE");
		buttonSynchroniser.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonSynchroniserActionPerformed(evt);
			}
		});

		// Placeholder items; setListeMois replaces them, while popupFiltreGestion keeps its
		// placeholders unless a caller refills it through its getter.
		listeMois.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		// Not focusable, so the keyboard focus skips this combo.
		listeMois.setFocusable(false);
		listeMois.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				listeMoisActionPerformed(evt);
			}
		});

		// Replaced by setListeExercices(NSArray); setSelectedExercice can only choose among those
		// items.
		listeExercices.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel1.setText("Nom ?");

		jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel2.setText("Agents");

		// initGui clears these placeholders and puts in the three agent filter choices.
		popupFiltreAgents.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		btnExporter.setText("Exporter");
		btnExporter.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnExporterActionPerformed(evt);
			}
		});

		jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jLabel3.setText("Gestion");

		popupFiltreGestion.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		lblMessage.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
		lblMessage.setForeground(new java.awt.Color(51, 51, 255));
		lblMessage.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		lblMessage.setText("jLabel4");

		// Uses the swing-layout GroupLayout from org.jdesktop, not javax.swing.GroupLayout; the
		// two differ in constants such as LEADING and RELATED.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, viewTable and the gaps marked Short.MAX_VALUE absorb extra width, while
		// the 22-pixel associate and synchronise buttons sit in a narrow column to the right of
		// the table.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
							.addPreferredGap(LayoutStyle.RELATED, 823, Short.MAX_VALUE)
							.add(buttonAssocier, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
						.add(GroupLayout.TRAILING, layout.createSequentialGroup()
							.add(layout.createParallelGroup(GroupLayout.TRAILING)
								.add(layout.createSequentialGroup()
									.add(lblMessage, GroupLayout.PREFERRED_SIZE, 337, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED, 272, Short.MAX_VALUE)
									.add(btnExporter, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(buttonClose, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))
								.add(GroupLayout.LEADING, layout.createSequentialGroup()
									.add(listeMois, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(listeExercices, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(jLabel3, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(popupFiltreGestion, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(jLabel2, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.UNRELATED)
									.add(popupFiltreAgents, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(jLabel1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
								.add(viewTable, GroupLayout.DEFAULT_SIZE, 817, Short.MAX_VALUE))
							.add(6, 6, 6)
							.add(buttonSynchroniser, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// Vertically, the filter row aligns on its baseline at the top, the table takes the free
		// height (preferred 522), and the close, export and message widgets share a baseline under
		// it, followed by a 12-pixel gap.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(listeMois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(listeExercices, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(popupFiltreGestion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(jLabel3)
						.add(tfFiltreNom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(jLabel1)
						.add(popupFiltreAgents, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(jLabel2))
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
							.add(buttonAssocier, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(buttonSynchroniser, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
							.addContainerGap())
						.add(layout.createSequentialGroup()
							.add(viewTable, GroupLayout.DEFAULT_SIZE, 522, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(buttonClose)
								.add(btnExporter)
								.add(lblMessage))
							.add(12, 12, 12)))
			)
		);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres an 881x644 dialog: on a 1920x1080 screen x = (1920-881)/2 = 519 and y =
		// (1080-644)/2 = 218; on a smaller screen the result can be negative.
		setBounds((screenSize.width - 881) / 2, (screenSize.height - 644) / 2, 881, 644);
	}

	public JButton getButtonSynchroniser() {
		return buttonSynchroniser;
	}

	/**
	 * Only swaps the field; the button already laid out in the dialog and its listener are
	 * unaffected, and likewise for the other widget setters below.
	 */
	public void setButtonSynchroniser(JButton buttonSynchroniser) {
		this.buttonSynchroniser = buttonSynchroniser;
	}

	/**
	 * dispose releases the dialog; with modal true it also returns control to the code that called
	 * setVisible.
	 */
	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		// fermer la fenêtre
		dispose();

	}

	private void buttonAssocierActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void buttonSynchroniserActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void listeMoisActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void btnExporterActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Opens the dialog alone for a look at the layout, built on the event dispatch thread with a
	 * hidden JFrame as owner and no display group.
	 */
	public static void main(String args[]) {

		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				IndividusView dialog = new IndividusView(new javax.swing.JFrame(), true, null);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						// Ends the process when the window's close box is used; the Fermer button
						// only disposes, so the JVM may keep running after it.
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	// Variables declaration
	private javax.swing.JButton btnExporter;
	protected javax.swing.JButton buttonAssocier;
	private javax.swing.JButton buttonClose;
	protected javax.swing.JButton buttonSynchroniser;
	protected javax.swing.JComboBox listeExercices;
	protected javax.swing.JComboBox listeMois;
	private javax.swing.JPanel viewTable;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JComboBox popupFiltreAgents;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JComboBox popupFiltreGestion;
	private javax.swing.JLabel lblMessage;
	private javax.swing.JTextField tfFiltreNom;

	// End of variables declaration

	private void initGui() {

		// Les différents filtres

		popupFiltreAgents.removeAllItems();
		// Index 0 is "*", then "Valides", then "Invalides"; code reading the selected index or
		// item depends on this order.
		popupFiltreAgents.addItem("*");
		popupFiltreAgents.addItem("Valides");
		popupFiltreAgents.addItem("Invalides");

		buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		buttonAssocier.setIcon(KakiIcones.ICON_WIZARD_22);
		buttonSynchroniser.setIcon(KakiIcones.ICON_OUTILS_22);
		btnExporter.setIcon(KakiIcones.ICON_EXCEL_16);

		// Each column takes the display group, a key path read from each record, a header title
		// and a preferred width in pixels; the columns appear in the order they are added.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "pageNom", "Nom KX", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "pagePrenom", "Prénom KX", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "codeGestion", "GESTION KX", 75);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "noInsee", "INSEE KX", 90);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);

		// Dotted key paths follow the individu relationship, so these three columns show the
		// related individu's data next to the record's own fields.
		col = new ZEOTableModelColumn(eod, "individu.noInsee", "INSEE MANGUE", 90);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);

		col = new ZEOTableModelColumn(eod, "individu.nomUsuel", "Nom Mangue", 125);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "individu.prenom", "Prénom Mangue", 110);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		myTableModel = new ZEOTableModel(eod, myCols);
		// The sorter wraps the model, and the table is built on the sorter rather than on the
		// model directly.
		myTableSorter = new TableSorter(myTableModel);

		myEOTable = new ZEOTable(myTableSorter);
		// Done after the table exists because the header belongs to the table; the sorter is
		// handed that header.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		// Several disjoint rows can be selected at once, so callers reading the selection must
		// expect more than one row.
		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// initComponents already set a BorderLayout; removeAll clears the panel before adding, so
		// it ends up holding exactly one scroll pane around the table.
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

	}
	public JComboBox getListeExercices() {
		return listeExercices;
	}

	public void setListeExercices(JComboBox listeExercices) {
		this.listeExercices = listeExercices;
	}

	public JComboBox getListeMois() {
		return listeMois;
	}

	public void setListeMois(JComboBox listeMois) {
		this.listeMois = listeMois;
	}

	public JButton getButtonAssocier() {
		return buttonAssocier;
	}

	public void setButtonAssocier(JButton buttonAssocier) {
		this.buttonAssocier = buttonAssocier;
	}
	/**
	 * Overload taking an NSArray: it empties the combo first, then adds the elements in array
	 * order; an empty array leaves the combo with no items.
	 */
	public void setListeExercices(NSArray exercices) {
		listeExercices.removeAllItems();
		for (int i=0;i<exercices.count();i++)listeExercices.addItem(exercices.objectAtIndex(i));
	}
	public void setSelectedExercice(Object exercice) {
		// On this non-editable combo an object that does not equal any loaded item leaves the
		// selection unchanged, so call this after setListeExercices(NSArray).
		listeExercices.setSelectedItem(exercice);
	}
	public void setListeMois(NSArray liste) {
		// Same pattern as for the exercices list: previous items are removed, then the elements
		// are added in order.
		listeMois.removeAllItems();
		for (int i=0;i<liste.count();i++)listeMois.addItem(liste.objectAtIndex(i));
	}
	public JComboBox getPopupFiltreAgents() {
		return popupFiltreAgents;
	}
	public void setPopupFiltreAgents(JComboBox popupFiltreAgents) {
		this.popupFiltreAgents = popupFiltreAgents;
	}
	public JTextField getTfFiltreNom() {
		return tfFiltreNom;
	}
	public void setTfFiltreNom(JTextField tfFiltreNom) {
		this.tfFiltreNom = tfFiltreNom;
	}
	public JButton getBtnExporter() {
		return btnExporter;
	}
	public void setBtnExporter(JButton btnExporter) {
		this.btnExporter = btnExporter;
	}
	public JComboBox getPopupFiltreGestion() {
		return popupFiltreGestion;
	}
	public void setPopupFiltreGestion(JComboBox popupFiltreGestion) {
		this.popupFiltreGestion = popupFiltreGestion;
	}
	public JLabel getLblMessage() {
		return lblMessage;
	}
	public void setLblMessage(JLabel lblMessage) {
		this.lblMessage = lblMessage;
	}

}
