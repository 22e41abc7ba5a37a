/*
 * Shows two sortable tables in one window, each bound to its own caller-supplied EODisplayGroup,
 * with a single close button below them. Both tables list the initial, consumed and available
 * amounts; the upper one adds a year and UB column, the lower one adds UB and CR columns, each
 * read through a related object. The constructor stores both groups, then initComponents creates
 * and positions the panels and the button, and initGui sets the final title and icon and fills
 * each panel with its table. initGui depends on the panels that initComponents creates, so the two
 * calls cannot be swapped.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;

public class EnveloppesSelectView extends javax.swing.JDialog {


	private static final long serialVersionUID = 75089577772567331L;

	/**
	 * The two display groups feed the upper and lower tables; each column in initGui names the
	 * group it reads.
	 */
	protected EODisplayGroup eodUb;
	protected EODisplayGroup eodCr;


	/**
	 * Each table sits on a sorter that wraps a model reading its display group; initGui builds one
	 * such chain per group.
	 */
	protected ZEOTable myEOTableUb;
	protected ZEOTable myEOTableCr;

	protected ZEOTableModel myTableModelUb;
	protected ZEOTableModel myTableModelCr;

	protected TableSorter myTableSorterUb;
	protected TableSorter myTableSorterCr;


	private JPanel viewTableUb;
	private JButton btnFermer;
	private JPanel viewTableCr;

	public EnveloppesSelectView(java.awt.Frame parent, boolean modal, EODisplayGroup dgUb, EODisplayGroup dgCr) {
		super(parent, modal);

		this.eodUb = dgUb;
		this.eodCr = dgCr;

		initComponents();
		// Must follow initComponents, which creates the panels and the button that initGui fills
		// and decorates.
		initGui();
	}


	private void initComponents() {

		viewTableUb = new JPanel();
		btnFermer = new JButton();
		viewTableCr = new JPanel();

		// Unlike the two other select dialogs, closing from the title bar disposes this window
		// directly.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Overwritten when initGui sets the final title.
		setTitle("Sélection Types de Crédit");
		setResizable(false);

		viewTableUb.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		viewTableUb.setLayout(new java.awt.BorderLayout());

		// The button carries only a tooltip and, from initGui, an icon; its listener disposes the
		// dialog.
		btnFermer.setToolTipText("Valider la sélection");
		btnFermer.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFermerActionPerformed(evt);
			}
		});

		viewTableCr.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		viewTableCr.setLayout(new java.awt.BorderLayout());

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Both tables share the width (605 preferred, growing without limit) and the 50-pixel
		// close button is right-aligned under them.
		layout.setHorizontalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
								.add(viewTableCr, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 605, Short.MAX_VALUE)
								.add(viewTableUb, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 605, Short.MAX_VALUE)
								.add(org.jdesktop.layout.GroupLayout.TRAILING, btnFermer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
								.addContainerGap())
				);
		// Vertically: the upper table (145 preferred), a fixed 18-pixel gap, the lower table (153
		// preferred), then the 21-pixel button.
		layout.setVerticalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(viewTableUb, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
						.add(18, 18, 18)
						.add(viewTableCr, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 153, Short.MAX_VALUE)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnFermer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 21, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);

		// Centres the fixed 641 x 403 dialog with integer division; on a 1920 x 1080 screen the
		// origin is (1279/2, 677/2) = (639, 338).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-641)/2, (screenSize.height-403)/2, 641, 403);
	}

	private void btnFermerActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}


	/**
	 * Standalone launcher: builds the dialog on the event dispatch thread with null display groups
	 * and a new, unshown JFrame as owner, and exits the JVM when the window closes.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				EnveloppesSelectView dialog = new EnveloppesSelectView(new javax.swing.JFrame(), true, null, null);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private void initGui() {
		setTitle("Visualisation des enveloppes d'extourne");

		btnFermer.setIcon(KakiIcones.ICON_CLOSE);

		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col;

		// The upper table's five columns: the year through exercice, orgUb through toOrganUb, and
		// three amounts that are right-aligned like the lower table's.
		col = new ZEOTableModelColumn(eodUb, "exercice.exeExercice", "Année", 50);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodUb, "toOrganUb.orgUb", "UB", 60);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eodUb, "vecMontantBudInitial", "Initial", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodUb, "vecMontantBudConsomme", "Consomme", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodUb, "vecMontantBudDispoReel", "Disponible", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);


		// Model, sorter and table are built in this order because each constructor takes the
		// previous object, and the header exists only once the table does.
		myTableModelUb = new ZEOTableModel(eodUb, myCols);
		myTableSorterUb = new TableSorter(myTableModelUb);
		myEOTableUb = new ZEOTable(myTableSorterUb);
		myTableSorterUb.setTableHeader(myEOTableUb.getTableHeader());
		myEOTableUb.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTableUb.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTableUb.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTableUb.setLayout(new BorderLayout());
		viewTableUb.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		viewTableUb.removeAll();
		viewTableUb.add(new JScrollPane(myEOTableUb), BorderLayout.CENTER);


		// A new vector is created instead of clearing the old one, which the upper model received
		// at construction.
		myCols = new Vector<ZEOTableModelColumn>();
		// Both UB and CR come from the same related object, reached through toOrganCr.
		col = new ZEOTableModelColumn(eodCr, "toOrganCr.orgUb", "UB", 60);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodCr, "toOrganCr.orgCr", "CR", 60);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodCr, "vecMontantBudInitial", "Initial", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodCr, "vecMontantBudConsomme", "Consomme", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eodCr, "vecMontantBudDispoReel", "Disponible", 100);
		col.setAlignment(JLabel.RIGHT);
		myCols.add(col);


		myTableModelCr = new ZEOTableModel(eodCr, myCols);
		myTableSorterCr = new TableSorter(myTableModelCr);
		myEOTableCr = new ZEOTable(myTableSorterCr);
		myTableSorterCr.setTableHeader(myEOTableCr.getTableHeader());
		myEOTableCr.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTableCr.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTableCr.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		viewTableCr.setLayout(new BorderLayout());
		viewTableCr.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// Clears the lower panel so that its scrolled table is its only child; the upper panel is
		// cleared the same way above.
		viewTableCr.removeAll();
		viewTableCr.add(new JScrollPane(myEOTableCr), BorderLayout.CENTER);


	}	






	public ZEOTable getMyEOTableUb() {
		return myEOTableUb;
	}


	/**
	 * Setters only reassign fields; the tables and the button placed in the layout remain the ones
	 * on screen.
	 */
	public void setMyEOTableUb(ZEOTable myEOTableUb) {
		this.myEOTableUb = myEOTableUb;
	}


	public ZEOTable getMyEOTableCr() {
		return myEOTableCr;
	}


	public void setMyEOTableCr(ZEOTable myEOTableCr) {
		this.myEOTableCr = myEOTableCr;
	}


	public JButton getBtnFermer() {
		return btnFermer;
	}


	public void setBtnFermer(JButton btnFermer) {
		this.btnFermer = btnFermer;
	}



}
