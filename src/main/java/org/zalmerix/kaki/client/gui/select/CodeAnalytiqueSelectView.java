/*
 * Builds a selection dialog that lists the objects of a caller-supplied EODisplayGroup in a
 * sortable table, with a row of three search text fields above it and two buttons below. The
 * constructor stores the group, then initComponents creates and lays out the Swing widgets, then
 * initGui adds the button icons and fills the table panel with a scrolled ZEOTable wired to that
 * group. The search fields, table and cancel button are reachable through getters; within this
 * class only the Sélectionner button has a listener, and it closes the dialog.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eoapplication.client.EOClientResourceBundle;
import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Vue pour le choix des codes analytiques
 *
 */
public class CodeAnalytiqueSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = -2972020245508804864L;

	
	/**
	 * Display group whose objects fill the table; every column built in initGui reads from it, so
	 * it must be assigned before initGui runs, which the constructor does.
	 */
	protected EODisplayGroup eod;


	/**
	 * Table, model and sorter form a chain built in initGui: the model reads the display group,
	 * the sorter wraps the model, and the table shows the sorter's rows.
	 */
	protected ZEOTable myEOTable;
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

	private JButton buttonAnnuler;
	private JButton buttonSelectionner;
	private JTextField tfFindCode;

	private JTextField tfFindCodePere;
	private JTextField tfFindLibelle;



	/**
	 * Panel that initComponents places in the layout and initGui fills with the scrolled table.
	 */
	private JPanel viewTable;



	public CodeAnalytiqueSelectView(Frame parent, boolean modal, EODisplayGroup dg) {
		super(parent, modal);
		this.eod = dg;
		
		// initComponents must run first: initGui sets icons on the buttons and fills viewTable,
		// and those fields stay null until initComponents creates them.
		initComponents();
		
		initGui();

	}

	private void initComponents() {
		viewTable = new JPanel();
		tfFindCode = new JTextField();
		tfFindLibelle = new JTextField();
		buttonSelectionner = new JButton();
		buttonAnnuler = new JButton();
		tfFindCodePere = new JTextField();

		// Closing from the title bar triggers no built-in action; only a WindowListener, like the
		// one main adds, reacts to it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("Sélection Code Analytique");
		setResizable(false);

		// This etched border is later replaced by the empty 2-pixel border set in initGui.
		viewTable.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		viewTable.setLayout(new java.awt.BorderLayout());

		buttonSelectionner.setText("Sélectionner");
		buttonSelectionner.setIconTextGap(2);
		buttonSelectionner.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonSelectionnerActionPerformed(evt);
			}
		});

		buttonAnnuler.setText("Annuler");
		buttonAnnuler.setIconTextGap(2);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the table spans the full width (718 preferred, growing without limit), the
		// search fields sit in one row at fixed widths of 66, 339 and 66 pixels, and the two
		// buttons are right-aligned at 100 and 110 pixels.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(viewTable, GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
								.add(layout.createSequentialGroup()
										.add(tfFindCode, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(tfFindLibelle, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(tfFindCodePere, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
										.add(GroupLayout.TRAILING, layout.createSequentialGroup()
												.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(buttonSelectionner, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
												.addContainerGap())
				);
		// Vertically: a baseline-aligned row of 15-pixel search fields, then the table (527
		// preferred, able to grow), then the 24-pixel buttons with a fixed 12-pixel bottom gap.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
								.add(tfFindLibelle, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.add(tfFindCode, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.add(tfFindCodePere, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.RELATED)
								.add(viewTable, GroupLayout.DEFAULT_SIZE, 527, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(layout.createParallelGroup(GroupLayout.BASELINE)
										.add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
										.add(buttonSelectionner, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
										.add(12, 12, 12))
				);

		// Centres the fixed 754 x 639 dialog on the screen with integer division: on a 1920 x 1080
		// screen the origin is ((1920-754)/2, (1080-639)/2) = (583, 220); a screen smaller than
		// the dialog gives a negative origin.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((screenSize.width-754)/2, (screenSize.height-639)/2, 754, 639);
	}

	/**
	 * Selecting only disposes the dialog; when it is shown modally, this releases the caller
	 * blocked in setVisible(true).
	 */
	private void buttonSelectionnerActionPerformed(ActionEvent evt) {
		dispose();
	}


	/**
	 * Standalone launcher: builds the dialog on the event dispatch thread with a new, never-shown
	 * JFrame as owner and a null display group, and exits the JVM when the window is closed.
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				CodeAnalytiqueSelectView dialog = new CodeAnalytiqueSelectView(new javax.swing.JFrame(), true, null);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}


	public ZEOTable getMyEOTable() {
		return myEOTable;
	}




	public JTextField getTfFindCodePere() {
		return tfFindCodePere;
	}




	/**
	 * Only reassigns the field; the text field placed in the layout by initComponents stays on
	 * screen, so the getter then returns a component that is not displayed. The other setters here
	 * behave the same way.
	 */
	public void setTfFindCodePere(JTextField tfFindCodePere) {
		this.tfFindCodePere = tfFindCodePere;
	}




	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}




	public JTextField getTfFindCode() {
		return tfFindCode;
	}




	public void setTfFindCode(JTextField tfFindCode) {
		this.tfFindCode = tfFindCode;
	}




	public JTextField getTfFindLibelle() {
		return tfFindLibelle;
	}




	public void setTfFindLibelle(JTextField tfFindLibelle) {
		this.tfFindLibelle = tfFindLibelle;
	}




	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}




	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}







		/**
		 * Loads the two button icons from the client resource bundle, defines five columns over
		 * the display group, then builds model, sorter and table in that order, because each
		 * constructor takes the object built just before it.
		 */
		private void initGui() {
		EOClientResourceBundle bundle = new EOClientResourceBundle();
		
		buttonSelectionner.setIcon((ImageIcon) bundle.getObject("cktl_valid_16"));
		buttonAnnuler.setIcon((ImageIcon) bundle.getObject("cktl_cancel_16"));
		
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col;

		col = new ZEOTableModelColumn(eod, "canCode", "Code", 70);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eod, "canLibelle", "Libellé", 350);
		myCols.add(col);

		// Dotted key path: the column shows canCode of the object reached through
		// codeAnalytiquePere.
		col = new ZEOTableModelColumn(eod, "codeAnalytiquePere.canCode", "Père", 100);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "canNiveau", "Niv", 50);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod, "typeEtatPublic.tyetLibelle", "Public", 50);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);

		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		// The header exists only once the table is built, so the sorter receives it afterwards.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// removeAll clears the panel so that the scrolled table ends up as its only child.
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

	}


}
