/*
 * A Swing panel that lists mandate pieces from an EODisplayGroup in a sortable table, with a row
 * of search filters above it and action buttons and a total field below it. The constructor stores
 * the display group, then initComponents creates every widget and lays them out with GroupLayout,
 * and initGui adds icons and builds the table chain that initComponents left empty. The panel
 * handles no search, print or export work itself. Other code reaches the buttons, filter fields,
 * total field and table through the getters, attaches its own listeners and fills tfTotal.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableCellRenderer;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class PiecesMandatsView extends JPanel {
	private static final long serialVersionUID = -3572129758078072380L;
	
	ZEOTableCellRenderer myRenderer;
    /**
     * Data source for every column and for the table model, so the table shows whatever objects
     * this display group holds.
     */
    protected EODisplayGroup         eod;
    /**
     * Built in initGui around myTableSorter, which wraps myTableModel; all three are null until
     * initGui has run.
     */
    protected ZEOTable          		myEOTable;
    protected ZEOTableModel     		myTableModel;
    protected TableSorter       		myTableSorter;
    
    protected JButton 	btnPrintBordereauMandat;
    protected JButton 	btnPrintMandat;
    private JButton 	buttonExporter;
    private JButton 	buttonFind;
    private JButton 	buttonImprimer;
    protected JButton 	buttonPreparer;
    private JTextField 	filtreImputation;
    private JTextField 	filtreNom;
    private JTextField 	filtrePrenom;
    private JLabel 		jLabel2;
    private JLabel 		jLabel3;
    private JLabel 		jLabel4;
    private JLabel 		jLabel5;
    private JTextField 	jTextField1;
    private JTextField 	jTextField2;
    /**
     * Read-only and right-aligned; nothing in this class writes to it, so callers set the total
     * through getTfTotal.
     */
    private JTextField 	tfTotal;
    /**
     * Container for the scroll pane holding myEOTable; its size in the layout decides how much
     * room the table gets.
     */
    protected JPanel 	viewTable;
	/**
	 * Callers use this table to read the user's selection, which can span several separate row
	 * ranges (see initGui).
	 */
	public ZEOTable getMyEOTable() {
		return myEOTable;
	}
	/**
	 * Only the field changes; the scroll pane already placed in viewTable keeps showing the table
	 * built in initGui.
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		this.myEOTable = myEOTable;
	}
	public ZEOTableModel getMyTableModel() {
		return myTableModel;
	}
	public void setMyTableModel(ZEOTableModel myTableModel) {
		this.myTableModel = myTableModel;
	}
	public JButton getButtonPreparer() {
		return buttonPreparer;
	}
	
	public JButton getButtonFind() {
		return buttonFind;
	}
	public void setButtonFind(JButton buttonFind) {
		this.buttonFind = buttonFind;
	}
	public JTextField getFiltreImputation() {
		return filtreImputation;
	}
	public void setFiltreImputation(JTextField filtreImputation) {
		this.filtreImputation = filtreImputation;
	}
	public JTextField getFiltreNom() {
		return filtreNom;
	}

	public JTextField getFiltrePrenom() {
		return filtrePrenom;
	}
	public void setFiltrePrenom(JTextField filtrePrenom) {
		this.filtrePrenom = filtrePrenom;
	}
	public void setFiltreNom(JTextField filtreNom) {
		this.filtreNom = filtreNom;
	}
	public void setButtonPreparer(JButton buttonPreparer) {
		this.buttonPreparer = buttonPreparer;
	}

    /**
     * The order matters: initComponents must run first because initGui sets icons on the buttons
     * and adds the table to viewTable, and all of them are created there; swapping the calls would
     * throw a NullPointerException.
     */
    public PiecesMandatsView(EODisplayGroup eod_, ZEOTableCellRenderer myRenderer_) {
    	this.eod = eod_;
    	this.myRenderer = myRenderer_;
        
        initComponents();
        initGui();
        
    }

    
    // METHODES PRIVEES
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

    	// Every widget is created before any is configured, because the GroupLayout below
    	// references all of them at once.
    	tfTotal = new JTextField();
    	jLabel2 = new JLabel();
    	viewTable = new JPanel();
    	buttonPreparer = new JButton();
    	buttonImprimer = new JButton();
    	buttonExporter = new JButton();
    	jTextField1 = new JTextField();
    	jTextField2 = new JTextField();
    	buttonFind = new JButton();
    	jLabel3 = new JLabel();
    	filtreImputation = new JTextField();
    	jLabel4 = new JLabel();
    	filtreNom = new JTextField();
    	jLabel5 = new JLabel();
    	filtrePrenom = new JTextField();
    	btnPrintMandat = new JButton();
    	btnPrintBordereauMandat = new JButton();

    	tfTotal.setEditable(false);
    	tfTotal.setHorizontalAlignment(SwingConstants.RIGHT);

    	jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    	jLabel2.setText("Total");

    	viewTable.setLayout(new BorderLayout());

    	// Text uses a Unicode escape so the accented character survives any source-file encoding.
    	buttonPreparer.setText("Pr\u00e9parer Pieces");
    	// Clicks go to buttonPreparerActionPerformed; further listeners can be attached through
    	// getButtonPreparer.
    	buttonPreparer.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt) {
    			buttonPreparerActionPerformed(evt);
    		}
    	});

    	// Drawn without a filled background so only the printer icon added in initGui shows; the
    	// button has no text.
    	buttonImprimer.setContentAreaFilled(false);

    	buttonExporter.setContentAreaFilled(false);

    	// Used as a coloured, non-editable title banner; the layout places it just above the
    	// table.
    	jTextField1.setBackground(new Color(204, 204, 255));
    	jTextField1.setEditable(false);
    	jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
    	jTextField1.setText("Pi\u00e8ces Mandats");
    	jTextField1.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt) {
    			jTextField1ActionPerformed(evt);
    		}
    	});

    	// Second banner, heading the filter row at the top of the panel.
    	jTextField2.setBackground(new Color(204, 204, 255));
    	jTextField2.setEditable(false);
    	jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
    	jTextField2.setText("Filtres de recherche");
    	jTextField2.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt) {
    			jTextField2ActionPerformed(evt);
    		}
    	});

    	// No listener is attached here; the search action is wired by other code through
    	// getButtonFind.
    	buttonFind.setText("Rechercher");
    	buttonFind.setToolTipText("Recherche des pi\u00e8ces mandats");

    	jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    	// Label for filtreImputation, which the layout places directly to its right.
    	jLabel3.setText("Compte 6 :");

    	filtreImputation.setHorizontalAlignment(SwingConstants.CENTER);

    	jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    	jLabel4.setText("Nom :");

    	filtreNom.setHorizontalAlignment(SwingConstants.LEFT);

    	jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    	jLabel5.setText("Pr\u00e9nom :");

    	filtrePrenom.setHorizontalAlignment(SwingConstants.LEFT);

    	btnPrintMandat.setText("Mandat");
    	btnPrintMandat.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt) {
    			btnPrintMandatActionPerformed(evt);
    		}
    	});

    	btnPrintBordereauMandat.setText("Bordereau mandat");
    	btnPrintBordereauMandat.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent evt) {
    			btnPrintBordereauMandatActionPerformed(evt);
    		}
    	});

    	// Uses the swing-layout GroupLayout, in which each component must appear in both the
    	// horizontal and the vertical group, or the layout throws an exception when the panel is
    	// laid out.
    	GroupLayout layout = new GroupLayout(this);
    	this.setLayout(layout);
    	// Horizontally, everything shares one leading-aligned column. The filter row, the banner,
    	// the table, the button row and the bottom banner each span the width, with the banners
    	// and table at a default of 855 pixels that stretch to Short.MAX_VALUE. In the button row,
    	// the gap between btnPrintBordereauMandat and buttonImprimer is 41 pixels by default and
    	// can grow without limit. That gap is what pushes the icon buttons and the total to the
    	// right edge when the panel widens.
    	layout.setHorizontalGroup(
    			layout.createParallelGroup(GroupLayout.LEADING)
    			.add(layout.createSequentialGroup()
    					.addContainerGap()
    					.add(layout.createParallelGroup(GroupLayout.LEADING)
    							.add(layout.createSequentialGroup()
    									.add(10, 10, 10)
    									.add(jLabel3)
    									.addPreferredGap(LayoutStyle.RELATED)
    									.add(filtreImputation, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
    									.addPreferredGap(LayoutStyle.RELATED)
    									.add(jLabel4, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
    									.addPreferredGap(LayoutStyle.RELATED)
    									.add(filtreNom, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
    									.addPreferredGap(LayoutStyle.UNRELATED)
    									.add(jLabel5, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
    									.addPreferredGap(LayoutStyle.RELATED)
    									.add(filtrePrenom, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
    									.add(18, 18, 18)
    									.add(buttonFind, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
    									.add(jTextField2, GroupLayout.DEFAULT_SIZE, 855, Short.MAX_VALUE)
    									.add(viewTable, GroupLayout.DEFAULT_SIZE, 855, Short.MAX_VALUE)
    									.add(layout.createSequentialGroup()
    											.add(buttonPreparer, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(btnPrintMandat, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(btnPrintBordereauMandat, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED, 41, Short.MAX_VALUE)
    											.add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(buttonExporter, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(jLabel2, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.UNRELATED)
    											.add(tfTotal, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE))
    											.add(jTextField1, GroupLayout.DEFAULT_SIZE, 855, Short.MAX_VALUE))
    											.addContainerGap())
    			);
    	// Vertically, the order is jTextField2, then the filter row, an 18-pixel gap, jTextField1,
    	// the table and the button row. So jTextField1, although listed last horizontally, sits
    	// above the table. The table alone grows with height, from 418 pixels to Short.MAX_VALUE,
    	// while the banners stay at preferred size.
    	layout.setVerticalGroup(
    			layout.createParallelGroup(GroupLayout.LEADING)
    			.add(layout.createSequentialGroup()
    					.addContainerGap()
    					.add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    					.addPreferredGap(LayoutStyle.RELATED)
    					.add(layout.createParallelGroup(GroupLayout.TRAILING, false)
    							.add(GroupLayout.LEADING, layout.createParallelGroup(GroupLayout.BASELINE)
    									.add(filtreImputation)
    									.add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    									.add(GroupLayout.LEADING, layout.createParallelGroup(GroupLayout.BASELINE)
    											.add(filtreNom)
    											.add(jLabel4)
    											.add(jLabel5)
    											.add(filtrePrenom, GroupLayout.PREFERRED_SIZE, 18, Short.MAX_VALUE))
    											.add(GroupLayout.LEADING, buttonFind, 0, 0, Short.MAX_VALUE))
    											.add(18, 18, 18)
    											.add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(viewTable, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
    											.addPreferredGap(LayoutStyle.RELATED)
    											.add(layout.createParallelGroup(GroupLayout.BASELINE)
    													.add(buttonPreparer)
    													.add(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    													.add(jLabel2)
    													.add(buttonExporter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
    													.add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
    													.add(btnPrintMandat)
    													.add(btnPrintBordereauMandat))
    													.addContainerGap())
    			);
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {
	}


	private void buttonPreparerActionPerformed(ActionEvent evt) {
	}


	private void jTextField2ActionPerformed(ActionEvent evt) {
	}


	private void btnPrintMandatActionPerformed(ActionEvent evt) {
	}

	private void btnPrintBordereauMandatActionPerformed(ActionEvent evt) {
	}


	/**
	 * Runs after initComponents. It adds icons to the buttons and builds the model, sorter and
	 * table that fill viewTable.
	 */
	private void initGui() {
    	
    	buttonPreparer.setIcon(KakiIcones.ICON_PARAMS_16);
    	
    	buttonImprimer.setIcon(KakiIcones.ICON_PRINTER_22);
    	buttonExporter.setIcon(KakiIcones.ICON_EXCEL_22);
    	btnPrintBordereauMandat.setIcon(KakiIcones.ICON_PRINTER_22);
    	btnPrintMandat.setIcon(KakiIcones.ICON_PRINTER_22);
    	buttonFind.setIcon(KakiIcones.ICON_LOUPE_22);
    	
        //    Configuration de la table
        Vector<ZEOTableModelColumn>  myCols = new Vector<ZEOTableModelColumn>();
       	ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "NOM", "Nom", 100);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
       	col = new ZEOTableModelColumn(eod, "PRENOM", "Pr\u00e9nom", 100);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
       	col = new ZEOTableModelColumn(eod, "GES_CODE", "UB", 50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
       	col = new ZEOTableModelColumn(eod, "PCO_NUM", "Compte", 75);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
       	// The amount column is right-aligned and displayed through FORMAT_DECIMAL; its declared
       	// class is BigDecimal rather than String.
       	col = new ZEOTableModelColumn(eod, "PPM_MONTANT", "MONTANT", 75);
        col.setAlignment(SwingConstants.RIGHT);
        col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
        col.setColumnClass(BigDecimal.class);
        myCols.add(col);
        
        // The chain runs from model to sorter to table: the model reads eod, the sorter wraps the
        // model, and the table displays the sorter. Once a sort is active, a row index in the
        // table can differ from the index in the model.
        myTableModel = new ZEOTableModel(eod, myCols);
        myTableSorter = new TableSorter(myTableModel);
        myEOTable = new ZEOTable(myTableSorter);
        // Giving the sorter the table header lets clicks on column titles change the sort order.
        myTableSorter.setTableHeader(myEOTable.getTableHeader());
        myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
        // Lets the user select several non-adjacent rows, so code reading the selection must
        // handle more than one row.
        myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
        // Resets the layout and border that initComponents set. The removeAll call below means
        // viewTable holds exactly one scroll pane, even if this code runs again.
        viewTable.setLayout(new BorderLayout());
        viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        viewTable.removeAll();
        viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
    	
    }

    // Getters et Setteurs
    public JButton getButtonExporter() {
        return buttonExporter;
    }
    /**
     * Replaces only the field; the button already placed in the layout stays where it is.
     */
    public void setButtonExporter(JButton buttonExporter) {
        this.buttonExporter = buttonExporter;
    }
    public JButton getButtonImprimer() {
        return buttonImprimer;
    }
    /**
     * As with the other setters, the component shown in the panel is not swapped.
     */
    public void setButtonImprimer(JButton buttonImprimer) {
        this.buttonImprimer = buttonImprimer;
    }
	public JTextField getTfTotal() {
		return tfTotal;
	}
	/**
	 * Only the reference changes; text written to a replacement field will not appear in the
	 * panel's total area.
	 */
	public void setTfTotal(JTextField tfTotal) {
		this.tfTotal = tfTotal;
	}
	/**
	 * Returned so other code can attach the printing action for the slip of mandates.
	 */
	public JButton getBtnPrintBordereauMandat() {
		return btnPrintBordereauMandat;
	}
	public void setBtnPrintBordereauMandat(JButton btnPrintBordereauMandat) {
		this.btnPrintBordereauMandat = btnPrintBordereauMandat;
	}
	/**
	 * Returned so other code can attach the printing action for individual mandates.
	 */
	public JButton getBtnPrintMandat() {
		return btnPrintMandat;
	}
	public void setBtnPrintMandat(JButton btnPrintMandat) {
		this.btnPrintMandat = btnPrintMandat;
	} 
}
