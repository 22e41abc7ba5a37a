/*
 * Builds a Swing panel that lists the objects of an EODisplayGroup in a sortable, multi-select
 * table, with read-only fields, a total and action buttons around it. The constructor stores the
 * display group, then initComponents creates the widgets and places them with a GroupLayout, then
 * initGui sets icons and builds the table pipeline (column model over the group, sorter over the
 * model, table over the sorter). initGui reads eod and fills viewTable, so it must run after both
 * are set. Most buttons get no action here: callers reach them and the text fields through the
 * getters to attach behaviour and fill values.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ReversementsView extends JPanel {

	private static final long serialVersionUID = 6321789761362845292L;

	/**
	 * Source of every table row: each column reads a key path against the objects of this group,
	 * so it must be set before initGui builds the columns.
	 */
	protected EODisplayGroup eod;
	/**
	 * The three table fields form one chain built in initGui: the model reads eod, the sorter
	 * wraps the model, and the table displays the sorter.
	 */
	protected ZEOTable  myEOTable;
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

   	protected JButton buttonTraiter;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	protected JPanel viewTable;

    /**
     * Read-only grey field; nothing in this panel writes its text, so outside code fills it.
     */
    protected JTextField tfVentilation;

    protected JTextField tfLbud;
    protected JButton buttonGetLbud;
    protected JButton btnPrint;
    protected JTextField tfImputation;
    protected JButton buttonGetClasse6;
    protected JButton buttonGetClasse4;
    protected JButton btnSupprimer;
    /**
     * Private, unlike the other widgets, so subclasses and callers reach the total only through
     * getTfTotal and setTfTotal.
     */
    private JTextField tfTotal;

    /**
     * Order matters: eod is stored first because initGui builds columns from it, and
     * initComponents must create viewTable before initGui fills it.
     */
    public ReversementsView(EODisplayGroup eod)	{
    	this.eod = eod;
		initComponents();
		initGui();
    }

    /**
     * Creates every widget, sets its look, and places it all with a GroupLayout from the
     * swing-layout library; the table itself is added later by initGui.
     */
    private void initComponents() {

        tfTotal = new JTextField();
        jLabel2 = new JLabel();
        viewTable = new JPanel();
        buttonTraiter = new JButton();
        jLabel3 = new JLabel();
        tfVentilation = new JTextField();
        buttonGetClasse4 = new JButton();
        tfLbud = new JTextField();
        buttonGetLbud = new JButton();
        jLabel4 = new JLabel();
        btnPrint = new JButton();
        tfImputation = new JTextField();
        buttonGetClasse6 = new JButton();
        jLabel5 = new JLabel();
        btnSupprimer = new JButton();

        // Read-only and right-aligned so a computed amount lines up at the right edge like the
        // amount column.
        tfTotal.setEditable(false);
        tfTotal.setHorizontalAlignment(SwingConstants.RIGHT);

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Total");

        viewTable.setLayout(new BorderLayout());

        buttonTraiter.setText("Traiter Reversements");
        // Forwards the click to a private method of this panel; listeners added by callers through
        // getButtonTraiter are registered as well.
        buttonTraiter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonTraiterActionPerformed(evt);
            }
        });

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("Ventilation");

        // Grey and not editable: the value is set by code, not typed, and the select button beside
        // it is the user's way to change it.
        tfVentilation.setBackground(new Color(204, 204, 204));
        tfVentilation.setEditable(false);

        // These bounds are not the ones the layout uses: the horizontal group adds this button
        // with PREFERRED_SIZE as minimum and maximum and 24 as preferred, so its width is fixed at
        // 24, and the vertical group fixes its height at 21 the same way.
        buttonGetClasse4.setMaximumSize(new Dimension(75, 75));
        buttonGetClasse4.setMinimumSize(new Dimension(30, 22));

        tfLbud.setBackground(new Color(204, 204, 204));
        tfLbud.setEditable(false);

        buttonGetLbud.setMaximumSize(new Dimension(75, 75));
        buttonGetLbud.setMinimumSize(new Dimension(30, 22));

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("Budget");

        btnPrint.setText("Imprimer");
        // Same forwarding pattern as the Traiter button: the click goes to a private method of
        // this panel.
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed(evt);
            }
        });

        tfImputation.setBackground(new Color(204, 204, 204));
        tfImputation.setEditable(false);

        buttonGetClasse6.setMaximumSize(new Dimension(75, 75));
        buttonGetClasse6.setMinimumSize(new Dimension(30, 22));

        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("Imputation");

        btnSupprimer.setMaximumSize(new Dimension(75, 75));
        btnSupprimer.setMinimumSize(new Dimension(30, 22));

        // The layout is bound to this panel itself, so every component added to a group below
        // becomes a child of the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Columns, left to right: the Ventilation row (label 70, field 485, button 24); a block
        // holding the Budget row and the Imputation row (which ends with the Total label) beside a
        // column with the Traiter button over the total field; and the table with the delete
        // button at its right. The gap of at least 155 before the print button grows without
        // limit, so the print button moves right as the panel widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfVentilation, GroupLayout.PREFERRED_SIZE, 485, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonGetClasse4, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(jLabel4, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfLbud, GroupLayout.PREFERRED_SIZE, 309, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, 155, Short.MAX_VALUE)
                                .add(btnPrint, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel5, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfImputation, GroupLayout.PREFERRED_SIZE, 485, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetClasse6, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(jLabel2, GroupLayout.DEFAULT_SIZE, 81, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(buttonTraiter)
                            .add(tfTotal, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)))
                    .add(layout.createSequentialGroup()
                        .add(viewTable, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows, top to bottom: the table, which grows with the panel, with the delete button level
        // with its top; then Imputation over Ventilation beside the Total row; then a bottom row
        // holding Traiter, the Budget label, field and button, and Print. BASELINE groups align
        // the text of labels, fields and buttons in each row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(viewTable, GroupLayout.DEFAULT_SIZE, 414, Short.MAX_VALUE)
                    .add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel5)
                            .add(tfImputation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(buttonGetClasse6, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel3)
                            .add(tfVentilation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(buttonGetClasse4, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)))
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(jLabel2)
                        .add(tfTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonTraiter)
                    .add(jLabel4)
                    .add(tfLbud, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(buttonGetLbud, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .add(btnPrint))
                .addContainerGap())
        );
    }

    private void buttonTraiterActionPerformed(ActionEvent evt) {
    }

    private void btnPrintActionPerformed(ActionEvent evt) {
    }

    /**
     * Runs after initComponents: sets icons on the buttons (the select and delete buttons have no
     * text, so the icon is their only visible label), builds the columns, then places the table in
     * viewTable.
     */
    private void initGui() {

    	this.buttonGetClasse4.setIcon(KakiIcones.ICON_SELECT_16);
    	this.buttonGetClasse6.setIcon(KakiIcones.ICON_SELECT_16);
    	this.buttonGetLbud.setIcon(KakiIcones.ICON_SELECT_16);
    	this.buttonTraiter.setIcon(KakiIcones.ICON_CALCULATE_16);
    	this.btnSupprimer.setIcon(KakiIcones.ICON_DELETE);
    	this.btnPrint.setIcon(KakiIcones.ICON_PRINTER_16);

        // Each column takes the display group, a key path read on every row object, a header and a
        // width; a dotted path such as organ.orgUb first follows the organ relationship, then
        // reads orgUb on the related object.
        Vector myCols = new Vector();
        ZEOTableModelColumn col = new ZEOTableModelColumn(eod,"toMois.moisNumero","Mois",40);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"organ.orgUb","UB",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"organ.orgCr","CR",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"organ.orgSouscr","SOUS CR",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"lolf.lolfCode","LOLF",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"canal.canCode","CANAL",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"convention.conIndex","CONV",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"planComptable.pcoNum","COMPTE",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"contrepartie.pcoNum","CONTREPARTIE",50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"planComptable.pcoLibelle","LIBELLE",140);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        // The amount is right-aligned so digits line up; the state column is centered.
        col = new ZEOTableModelColumn(eod,"revMontant","Montant",60);
        col.setAlignment(SwingConstants.RIGHT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eod,"revEtat","ETAT",60);
        col.setAlignment(SwingConstants.CENTER);
        myCols.add(col);

        // Built in this order because each object wraps the previous one; the header can only be
        // given to the sorter once the table that owns it exists.
        myTableModel 	= new ZEOTableModel(eod,myCols);
        myTableSorter	= new TableSorter(myTableModel);
        myEOTable		= new ZEOTable(myTableSorter);
        myTableSorter.setTableHeader(myEOTable.getTableHeader());

        myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
        // Lets the user select several rows, including non-adjacent ones, with the usual Ctrl and
        // Shift clicks.
        myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        viewTable.setLayout(new BorderLayout());
        viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    	// Clears the panel first so that it holds only the scroll pane, which gives the table
    	// scroll bars and a visible header in the CENTER area.
    	viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

    }

	/**
	 * @return the tfTotal
	 */
	public JTextField getTfTotal() {
		// Callers write the computed sum here; nothing in this panel sets its text.
		return tfTotal;
	}

	/**
	 * @param tfTotal the tfTotal to set
	 */
	public void setTfTotal(JTextField tfTotal) {
		// Replaces only the field reference; the component placed in the layout by initComponents
		// stays on screen.
		this.tfTotal = tfTotal;
	}

	/**
	 * @return the btnSupprimer
	 */
	public JButton getBtnSupprimer() {
		// This button gets an icon but no listener in this panel, so the delete action must be
		// attached by the caller through this getter.
		return btnSupprimer;
	}

	/**
	 * @param btnSupprimer the btnSupprimer to set
	 */
	public void setBtnSupprimer(JButton btnSupprimer) {
		this.btnSupprimer = btnSupprimer;
	}

	/**
	 * @return the buttonGetClasse4
	 */
	public JButton getButtonGetClasse4() {
		// Icon-only select button beside the Ventilation field; its action is attached by the
		// caller.
		return buttonGetClasse4;
	}

	/**
	 * @param buttonGetClasse4 the buttonGetClasse4 to set
	 */
	public void setButtonGetClasse4(JButton buttonGetClasse4) {
		// Like the other setters, this swaps the reference only; the button already in the layout
		// is unchanged.
		this.buttonGetClasse4 = buttonGetClasse4;
	}

	/**
	 * @return the tfVentilation
	 */
	public JTextField getTfVentilation() {
		// Callers set the text here, since the field is not editable by the user.
		return tfVentilation;
	}

	/**
	 * @param tfVentilation the tfVentilation to set
	 */
	public void setTfVentilation(JTextField tfVentilation) {
		this.tfVentilation = tfVentilation;
	}

	/**
	 * @return the myEOTable
	 */
	public ZEOTable getMyEOTable() {
		// Returns the table wrapped around the sorter, so its visible row order can differ from
		// the model's order once the user has sorted it.
		return myEOTable;
	}

	/**
	 * @return the buttonGetLbud
	 */
	public JButton getButtonGetLbud() {
		// Select button beside the Budget field; it has an icon but no action here.
		return buttonGetLbud;
	}

	/**
	 * @return the buttonGetClasse6
	 */
	public JButton getButtonGetClasse6() {
		// Select button beside the Imputation field; it has an icon but no action here.
		return buttonGetClasse6;
	}

	/**
	 * @return the tfImputation
	 */
	public JTextField getTfImputation() {
		// Read-only field; callers fill it, typically after the user acts on the select button
		// beside it.
		return tfImputation;
	}

	/**
	 * @param tfImputation the tfImputation to set
	 */
	public void setTfImputation(JTextField tfImputation) {
		this.tfImputation = tfImputation;
	}

	/**
	 * @param buttonGetClasse6 the buttonGetClasse6 to set
	 */
	public void setButtonGetClasse6(JButton buttonGetClasse6) {
		this.buttonGetClasse6 = buttonGetClasse6;
	}

	/**
	 * @return the btnPrint
	 */
	public JButton getBtnPrint() {
		// Already wired to a private handler in this panel; callers may add their own listener
		// through this getter.
		return btnPrint;
	}

	/**
	 * @param btnPrint the btnPrint to set
	 */
	public void setBtnPrint(JButton btnPrint) {
		this.btnPrint = btnPrint;
	}

	/**
	 * @param buttonGetLbud the buttonGetLbud to set
	 */
	public void setButtonGetLbud(JButton buttonGetLbud) {
		this.buttonGetLbud = buttonGetLbud;
	}

	/**
	 * @return the tfLbud
	 */
	public JTextField getTfLbud() {
		// Read-only Budget field shown in the bottom row; its text comes from callers.
		return tfLbud;
	}

	/**
	 * @param tfLbud the tfLbud to set
	 */
	public void setTfLbud(JTextField tfLbud) {
		this.tfLbud = tfLbud;
	}

	/**
	 * @param myEOTable the myEOTable to set
	 */
	public void setMyEOTable(ZEOTable myEOTable) {
		// Changes the field only; the scroll pane in viewTable still shows the table built by
		// initGui.
		this.myEOTable = myEOTable;
	}

	/**
	 * @return the buttonTraiter
	 */
	public JButton getButtonTraiter() {
		// Already wired to a private handler in this panel; callers add their processing through
		// this getter.
		return buttonTraiter;
	}

	/**
	 * @param buttonTraiter the buttonTraiter to set
	 */
	public void setButtonTraiter(JButton buttonTraiter) {
		this.buttonTraiter = buttonTraiter;
	}

}
