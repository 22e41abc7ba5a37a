/*
 * Builds a selection dialog that shows a caller-supplied EODisplayGroup in a sortable table of
 * four columns: the year reached through the exercice relationship, the index, the object and the
 * external reference. Three search text fields sit above the table and two buttons below it. The
 * constructor stores the group, initComponents creates and positions the widgets, and initGui then
 * adds icons and puts a scrolled ZEOTable into the table panel. This order is required, because
 * initGui works on widgets that exist only after initComponents. The search fields, table and
 * cancel button are exposed through getters; only the Sélectionner button is wired here, and it
 * disposes the dialog.
 */
package org.zalmerix.kaki.client.gui.select;

import com.webobjects.eoapplication.client.EOClientResourceBundle;
import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;

/**
 * Vue pour le choix des conventions
 *
 */
public class ConventionSelectView extends javax.swing.JDialog {
	
	private static final long serialVersionUID = 3732619167295967884L;

	/**
	 * Source of every row and column value; initGui reads it when it builds the columns and the
	 * model, so it must be assigned before initGui runs.
	 */
	protected EODisplayGroup eod;

    private JButton buttonAnnuler;
    private JButton buttonSelectionner;

	/**
	 * Search fields placed in one row above the table; this class only lays them out and exposes
	 * them through getters.
	 */
	private JTextField tfFindIndex;
    private JTextField tfFindObjet;
    private JTextField tfFindReference;


	/**
	 * Chain built in initGui: the model reads the display group, the sorter wraps the model, and
	 * the table renders the sorter's rows.
	 */
	protected ZEOTable myEOTable;
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

	private JPanel viewTable;

	
    public ConventionSelectView(Frame parent, boolean modal, EODisplayGroup dg) {
        super(parent, modal);
		this.eod = dg;
		
		initComponents();
		
		// Runs after initComponents because it sets icons on the buttons and fills viewTable,
		// which are still null until initComponents creates them.
		initGui();
    }


	private void initComponents() {

        viewTable = new JPanel();
        tfFindObjet = new JTextField();
        buttonSelectionner = new JButton();
        buttonAnnuler = new JButton();
        tfFindIndex = new JTextField();
        tfFindReference = new JTextField();

        // With DO_NOTHING_ON_CLOSE, the title-bar close button starts no built-in action; only a
        // WindowListener, like the one in main, responds to it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Sélection CONVENTION");
        setResizable(false);

        // initGui later replaces this etched border with an empty 2-pixel border.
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

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the table takes the full width (718 preferred, growing without limit) with
        // the buttons right-aligned at 100 and 110 pixels. The search row uses fixed gaps of 67,
        // 65 and 24 pixels around fields of 48, 284 and 205 pixels, and a flexible gap of at least
        // 35 pixels between the first two fields takes up any spare width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(buttonAnnuler, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(buttonSelectionner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 110, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
                    .add(layout.createSequentialGroup()
                        .add(67, 67, 67)
                        .add(tfFindIndex, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 48, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 35, Short.MAX_VALUE)
                        .add(tfFindObjet, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 284, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(65, 65, 65)
                        .add(tfFindReference, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 205, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(24, 24, 24))))
        );
        // Vertically: a baseline-aligned row of 15-pixel search fields, the table at 430 preferred
        // height and able to grow, then the 24-pixel buttons and a container gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(tfFindReference, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(tfFindObjet, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(tfFindIndex, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(buttonAnnuler, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(buttonSelectionner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Centres the fixed 754 x 542 dialog with integer division; on a 1280 x 1024 screen the
        // origin is ((1280-754)/2, (1024-542)/2) = (263, 241).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-754)/2, (screenSize.height-542)/2, 754, 542);
    }                        

    /**
     * Only disposes the dialog; for a modal dialog this returns control to the caller blocked in
     * setVisible(true).
     */
    private void buttonSelectionnerActionPerformed(java.awt.event.ActionEvent evt) {                                                   
        dispose();
    }                                                  

    /**
     * Standalone launcher: creates the dialog on the event dispatch thread with a new, unshown
     * JFrame as owner and a null display group, and exits the JVM when the window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ConventionSelectView dialog = new ConventionSelectView(new javax.swing.JFrame(), true, null);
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


	/**
	 * Replaces only the field; the table already placed in viewTable by initGui stays on screen.
	 * The other setters in this class work the same way for their components.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}


	public JTextField getTfFindIndex() {
		return tfFindIndex;
	}


	public void setTfFindIndex(JTextField tfFindIndex) {
		this.tfFindIndex = tfFindIndex;
	}


	public JTextField getTfFindObjet() {
		return tfFindObjet;
	}


	public void setTfFindObjet(JTextField tfFindObjet) {
		this.tfFindObjet = tfFindObjet;
	}


	public JTextField getTfFindReference() {
		return tfFindReference;
	}


	public void setTfFindReference(JTextField tfFindReference) {
		this.tfFindReference = tfFindReference;
	}


	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}


	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}


	/**
	 * Takes both button icons from the client resource bundle, defines four columns, then builds
	 * model, sorter and table in sequence, since each constructor needs the object built just
	 * before it.
	 */
	private void initGui() {
		EOClientResourceBundle bundle = new EOClientResourceBundle();
		
		buttonSelectionner.setIcon((ImageIcon) bundle.getObject("cktl_valid_16"));
		buttonAnnuler.setIcon((ImageIcon) bundle.getObject("cktl_cancel_16"));
		
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
		ZEOTableModelColumn col;

		// Dotted key path: the column shows exeExercice of the object reached through exercice.
		col = new ZEOTableModelColumn(eod, "exercice.exeExercice", "Exercice", 50);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);

		col = new ZEOTableModelColumn(eod, "conIndex", "Index", 50);
		col.setAlignment(JLabel.CENTER);
		myCols.add(col);
		
		col = new ZEOTableModelColumn(eod, "conObjet", "Libellé", 350);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eod, "conReferenceExterne", "Référence", 230);
		col.setAlignment(JLabel.LEFT);
		myCols.add(col);
		
		
		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		// The table header exists only after the table is constructed, which is why the sorter
		// receives it here and not earlier.
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// Clears the panel so that the scrolled table becomes its only child, even if initGui had
		// already filled it.
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

	}




}
