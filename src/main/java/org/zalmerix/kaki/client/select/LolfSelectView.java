/*
 * Builds a fixed-size dialog that lists rows of a display group in a sortable two-column table
 * (lolfCode and lolfLibelle), with two search text fields above it and Annuler / Sélectionner
 * buttons below. The constructor stores the display group, then initComponents lays out an empty
 * panel and the controls with GroupLayout, and only then initGui places the table in that panel,
 * so initGui depends on viewTable already existing. Callers reach the table, the search fields and
 * the cancel button through the accessors and attach their own behaviour. The Sélectionner button
 * just disposes the dialog.
 */
package org.zalmerix.kaki.client.select;

import com.webobjects.eoapplication.client.EOClientResourceBundle;
import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;

public class LolfSelectView extends javax.swing.JDialog {

	private static final long serialVersionUID = -5361619409649961834L;
	
	/**
	 * Source of the rows; the same display group is handed to every column and to the table model,
	 * so selection and displayed rows are shared with whoever passed it in.
	 */
	protected EODisplayGroup eod;
    /**
     * Created in initGui, not initComponents; it is null until the constructor has run both steps.
     */
    protected ZEOTable myEOTable;
    protected ZEOTableModel myTableModel;
    /**
     * Sits between the model and the table, so the row indexes seen by the table are sorted view
     * indexes rather than model indexes.
     */
    protected TableSorter myTableSorter;

    public LolfSelectView(java.awt.Frame parent, boolean modal,EODisplayGroup eod) {
        super(parent, modal);
        this.eod = eod;
        // Order matters: initComponents creates viewTable and the buttons that initGui then
        // decorates and fills.
        initComponents();
        initGui();
    }

    private void initComponents() {

        viewTable = new javax.swing.JPanel();
        tfFindCode = new javax.swing.JTextField();
        tfFindLibelle = new javax.swing.JTextField();
        buttonSelectionner = new javax.swing.JButton();
        buttonAnnuler = new javax.swing.JButton();

        // The window close button does nothing by itself; closing happens through dispose or
        // through a listener added by the caller, as main does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Sélection Plan Comptable");
        // The size is fixed by the setBounds call at the end of initComponents.
        setResizable(false);

        viewTable.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        viewTable.setLayout(new java.awt.BorderLayout());

        buttonSelectionner.setText("Sélectionner");
        buttonSelectionner.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSelectionnerActionPerformed(evt);
            }
        });

        buttonAnnuler.setText("Annuler");

        // GroupLayout from the swing-layout library: the search fields share one row, the table
        // takes the remaining height, and the buttons are right-aligned at the bottom.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(tfFindCode, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 66, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(tfFindLibelle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 339, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(buttonAnnuler, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(buttonSelectionner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 129, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(tfFindLibelle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(tfFindCode, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(viewTable, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 533, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(buttonSelectionner)
                    .add(buttonAnnuler))
                .add(11, 11, 11))
        );

        // Centres a 456 x 639 window on the screen with integer division; on a 1920 x 1080 screen
        // this gives x = (1920-456)/2 = 732 and y = (1080-639)/2 = 220.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-456)/2, (screenSize.height-639)/2, 456, 639);
    }

    /**
     * Only closes the dialog; any row selection stays in the display group for the caller to read
     * after a modal setVisible(true) returns.
     */
    private void buttonSelectionnerActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Stand-alone launch for viewing the layout, run on the event dispatch thread as Swing
        // requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Passes a null display group, so the columns and model are built with no data
                // source.
                LolfSelectView dialog = new LolfSelectView(new javax.swing.JFrame(), true,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Needed because the dialog ignores the close button on its own; here
                        // closing it ends the program.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }


    /**
	 * @return the myEOTable
	 */
	public ZEOTable getMyEOTable() {
		return myEOTable;
	}


	/**
	 * @param myEOTable the myEOTable to set
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		// Only replaces the stored reference; the table already added to viewTable by initGui
		// stays the one on screen.
		this.myEOTable = myEOTable;
	}


	/**
	 * @return the tfFindCode
	 */
	public JTextField getTfFindCode() {
		return tfFindCode;
	}


	/**
	 * @param tfFindCode the tfFindCode to set
	 */
	public void setTfFindCode(JTextField tfFindCode) {
		// Same as the other setters: the field already placed by GroupLayout stays visible, only
		// the reference returned by the getter changes.
		this.tfFindCode = tfFindCode;
	}


	/**
	 * @return the tfFindLibelle
	 */
	public JTextField getTfFindLibelle() {
		return tfFindLibelle;
	}


	/**
	 * @param tfFindLibelle the tfFindLibelle to set
	 */
	public void setTfFindLibelle(JTextField tfFindLibelle) {
		this.tfFindLibelle = tfFindLibelle;
	}


	/**
	 * @return the buttonAnnuler
	 */
	public JButton getButtonAnnuler() {
		return buttonAnnuler;
	}


	/**
	 * @param buttonAnnuler the buttonAnnuler to set
	 */
	public void setButtonAnnuler(JButton buttonAnnuler) {
		this.buttonAnnuler = buttonAnnuler;
	}


	/**
	 * The Swing controls are created in initComponents; the getters return null if called before
	 * the constructor has finished.
	 */
	private javax.swing.JButton buttonAnnuler;
    private javax.swing.JButton buttonSelectionner;
    private javax.swing.JTextField tfFindCode;
    private javax.swing.JTextField tfFindLibelle;
    private javax.swing.JPanel viewTable;

    private void initGui() {

        // Icons are looked up by key in the client resource bundle and cast to ImageIcon, so a
        // missing key gives a null icon and a non-icon resource gives a ClassCastException.
        EOClientResourceBundle leBundle = new EOClientResourceBundle();

        buttonSelectionner.setIcon((ImageIcon)leBundle.getObject("cktl_valid_16"));
        buttonAnnuler.setIcon((ImageIcon)leBundle.getObject("cktl_cancel_16"));

        Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();

        // Each column binds a display group key to a header and a width in pixels; 70 + 375 = 445
        // fits inside the 456-pixel dialog.
        ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "lolfCode", "Compte", 70);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "lolfLibelle", "Libellé", 375);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        myTableModel = new ZEOTableModel(eod, myCols);

        // The sorter wraps the model and is given the table header so that clicking a header sorts
        // the rows.
        myTableSorter = new TableSorter(myTableModel);
        myEOTable = new ZEOTable(myTableSorter);
        myTableSorter.setTableHeader(myEOTable.getTableHeader());
        myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
        myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
        // Allows several rows at once, even though the Sélectionner handler itself does not read
        // the selection.
        myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Replaces the etched border and layout set in initComponents, and removeAll clears the
        // panel before the scroll pane containing the table becomes its only child.
        viewTable.setLayout(new BorderLayout());
        viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        viewTable.removeAll();
        viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

    }

}
