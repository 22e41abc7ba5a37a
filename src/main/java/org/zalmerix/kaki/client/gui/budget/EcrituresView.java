/*
 * A Swing panel that shows accounting entries as two side-by-side tables, debits on the left and
 * credits on the right. Each table has a header strip, a search field and a total label. The
 * constructor stores the two display groups that feed the tables, then initComponents creates and
 * lays out every widget, then initGui sets the icons and builds each table inside its holder
 * panel. The getters expose the widgets, so other code can wire actions, read the search text and
 * option choice, and write the totals.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.application.common.utilities.CocktailFormats;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Panel pairing a debit table and a credit table. Each table is built the same way from its own
 * display group, and both sit in one GroupLayout.
 */
public class EcrituresView extends JPanel {

    private static final long serialVersionUID = 2710790863571163637L;

    /**
     * Row sources supplied by the caller. initGui builds every table column from these, so they
     * must be set before initGui runs, which the constructor guarantees.
     */
    protected EODisplayGroup eodDebit, eodCredit;
    /**
     * Each side forms a chain: a ZEOTableModel over the display group, wrapped by a TableSorter,
     * shown by a ZEOTable. A setter swaps only the stored reference, not the component already
     * placed in the panel.
     */
    protected ZEOTable myEOTableDebit, myEOTableCredit;
    protected ZEOTableModel myTableModelDebit, myTableModelCredit;
    protected TableSorter myTableSorterDebit, myTableSorterCredit;

    /**
     * Print and export buttons. initComponents only turns off their content-area fill; initGui
     * gives them their icons.
     */
    private JButton buttonExporter;
    private ButtonGroup buttonGroup1;
    private JButton buttonImprimer;
    /**
     * Protected, unlike the other buttons, so subclasses can reach it directly as well as through
     * getButtonPreparer.
     */
    protected JButton buttonPreparer;
    /**
     * Three radio options placed in buttonGroup1, so at most one is selected at a time; no option
     * is selected when the panel is built.
     */
    private JRadioButton check18;
    private JRadioButton check45;
    private JRadioButton check64;
    /**
     * Read-only coloured strips labelled DEBITS and CREDITS that head the two table columns.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;

    /**
     * Small search fields above each table. Their text is read through the getters; nothing in
     * this class listens to them.
     */
    private JTextField tfFindCompteCredit;
    private JTextField tfFindCompteDebit;

    /**
     * Total labels under the tables. They keep the text set in initComponents until code using
     * getTfTotalDebit or getTfTotalCredit replaces it.
     */
    private JLabel tfTotalCredit;
    private JLabel tfTotalDebit;

    /**
     * Holder panels that stay empty until initGui puts a scrolling table into each one.
     */
    private JPanel viewTableCredit;
    private JPanel viewTableDebit;

    /**
     * Order matters here: fields first, then widgets, then tables. initGui fills panels that
     * initComponents creates and reads the display groups stored just above.
     */
    public EcrituresView(EODisplayGroup eodDebit, EODisplayGroup eodCredit) {
        this.eodDebit = eodDebit;
        this.eodCredit = eodCredit;
        initComponents();
        initGui();
    }

    /**
     * Creates every widget, sets its fixed look, and places it with a GroupLayout: two columns of
     * header, search field, table, total and controls.
     */
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        buttonPreparer = new JButton();
        tfTotalCredit = new JLabel();
        tfTotalDebit = new JLabel();
        buttonExporter = new JButton();
        buttonImprimer = new JButton();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        viewTableDebit = new JPanel();
        viewTableCredit = new JPanel();
        tfFindCompteDebit = new JTextField();
        tfFindCompteCredit = new JTextField();
        check64 = new JRadioButton();
        check45 = new JRadioButton();
        check18 = new JRadioButton();

        // Clicks are forwarded to buttonPreparerActionPerformed. Other code can add further
        // listeners through getButtonPreparer.
        buttonPreparer.setText("Préparer Ecritures");
        buttonPreparer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonPreparerActionPerformed(evt);
            }
        });

        // Both totals use the same blue 12-point font and right alignment, so amounts line up at
        // the right edge under each table.
        tfTotalCredit.setFont(new Font("Tahoma", Font.PLAIN, 12));
        tfTotalCredit.setForeground(new Color(51, 51, 255));
        tfTotalCredit.setHorizontalAlignment(SwingConstants.RIGHT);
        tfTotalCredit.setText("jLabel5");

        tfTotalDebit.setFont(new Font("Tahoma", Font.PLAIN, 12));
        tfTotalDebit.setForeground(new Color(51, 51, 255));
        tfTotalDebit.setHorizontalAlignment(SwingConstants.RIGHT);
        tfTotalDebit.setText("jLabel5");

        // With the fill turned off, these buttons draw only the 22-pixel icons set in initGui.
        buttonExporter.setContentAreaFilled(false);

        buttonImprimer.setContentAreaFilled(false);

        jTextField1.setBackground(new Color(255, 204, 204));
        jTextField1.setEditable(false);
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setText("DEBITS");

        jTextField2.setBackground(new Color(204, 255, 204));
        jTextField2.setEditable(false);
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField2.setText("CREDITS");

        // initGui sets this BorderLayout again before adding the scroll pane, so the table
        // placement does not depend on this line.
        viewTableDebit.setLayout(new BorderLayout());

        viewTableCredit.setLayout(new BorderLayout());

        tfFindCompteDebit.setFont(new Font("Tahoma", Font.PLAIN, 10));
        tfFindCompteDebit.setMargin(new Insets(0, 0, 0, 0));

        tfFindCompteCredit.setFont(new Font("Tahoma", Font.PLAIN, 10));
        tfFindCompteCredit.setMargin(new Insets(0, 0, 0, 0));

        // Adding all three radio buttons to one ButtonGroup makes their selection mutually
        // exclusive.
        buttonGroup1.add(check64);
        check64.setText("Visas");

        buttonGroup1.add(check45);
        check45.setText("Paiement");

        buttonGroup1.add(check18);
        check18.setText("Sacd");
        // Of the three options, only this one gets a listener here; it calls
        // check18ActionPerformed on each click.
        check18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                check18ActionPerformed(evt);
            }
        });

        // Horizontally there are two main columns. The left one holds the debit table and header
        // (default 422, growable), the debit total (130) and a row of the prepare button (185), a
        // fixed 165 gap and check64. The right one holds the credit table and header (default
        // 438), the credit total (124) and a row of check45, check18, a stretchable gap, then
        // print and export (40 each). The search fields form a separate row offset 75 from the
        // left and followed by a fixed 292 trailing gap.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(viewTableDebit, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                                        .add(jTextField1, GroupLayout.DEFAULT_SIZE, 422, Short.MAX_VALUE)
                                        .add(GroupLayout.TRAILING, tfTotalDebit, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(buttonPreparer, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                                                .add(165, 165, 165)
                                                .add(check64, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(layout.createSequentialGroup()
                                                .add(check45)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(check18)
                                                .addPreferredGap(LayoutStyle.RELATED, 186, Short.MAX_VALUE)
                                                .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
                                        .add(viewTableCredit, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, jTextField2, GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE)
                                        .add(tfTotalCredit, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
                        .add(layout.createSequentialGroup()
                                .add(75, 75, 75)
                                .add(tfFindCompteDebit, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, 408, Short.MAX_VALUE)
                                .add(tfFindCompteCredit, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                                .add(292, 292, 292))
        );
        // Vertically, from top to bottom: headers 17 high, a 2-pixel gap, the search fields, a
        // 1-pixel gap, then the tables. The tables start at 317 and absorb any extra height. The
        // totals follow (debit fixed at 15), then one baseline-aligned row of buttons and radio
        // options.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)

                        .add(layout.createSequentialGroup()
                                .addContainerGap()

                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextField1, GroupLayout.PREFERRED_SIZE, 17, Short.MAX_VALUE)
                                        .add(jTextField2, GroupLayout.PREFERRED_SIZE, 17, Short.MAX_VALUE))
                                .add(2, 2, 2)

                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(tfFindCompteDebit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(tfFindCompteCredit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(1, 1, 1)

                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(viewTableDebit, GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
                                        .add(viewTableCredit, GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(tfTotalDebit, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                        .add(tfTotalCredit))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(buttonExporter, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .add(buttonImprimer, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .add(buttonPreparer)
                                        .add(check45)
                                        .add(check64)
                                        .add(check18))
                                .addContainerGap())
        );
    }

    /**
     * Called by the listener registered on buttonPreparer in initComponents, once per click.
     */
    private void buttonPreparerActionPerformed(ActionEvent evt) {
    }

    /**
     * Called by the listener registered on check18 in initComponents whenever that option is
     * clicked.
     */
    private void check18ActionPerformed(ActionEvent evt) {
    }
    public JButton getButtonExporter() {
        return buttonExporter;
    }

    /**
     * Replacing a widget through a setter like this one changes only the field; the component
     * already added to the layout stays on screen.
     */
    public void setButtonExporter(JButton buttonExporter) {
        this.buttonExporter = buttonExporter;
    }
    public JButton getButtonImprimer() {
        return buttonImprimer;
    }

    public void setButtonImprimer(JButton buttonImprimer) {
        this.buttonImprimer = buttonImprimer;
    }
    public JTextField getTfFindCompteCredit() {
        return tfFindCompteCredit;
    }

    public void setTfFindCompteCredit(JTextField tfFindCompteCredit) {
        this.tfFindCompteCredit = tfFindCompteCredit;
    }
    public JTextField getTfFindCompteDebit() {
        return tfFindCompteDebit;
    }
    public void setTfFindCompteDebit(JTextField tfFindCompteDebit) {
        this.tfFindCompteDebit = tfFindCompteDebit;
    }
    /**
     * Sets the button icons, then builds the debit and the credit tables the same way. Each gets
     * the same four columns, a sorter and a scroll pane inside its holder panel.
     */
    private void initGui() {

        buttonPreparer.setIcon(KakiIcones.ICON_PARAMS_16);
        buttonImprimer.setIcon(KakiIcones.ICON_PRINTER_22);
        buttonExporter.setIcon(KakiIcones.ICON_EXCEL_22);

        // Column keys are read from each row of the display group. A dotted key such as
        // planComptable.pcoNum follows the row's planComptable relation to reach the account
        // number and label.
        Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();
        ZEOTableModelColumn col = new ZEOTableModelColumn(eodDebit, "gesCode", "UB", 45);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eodDebit, "planComptable.pcoNum", "Compte", 65);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eodDebit, "planComptable.pcoLibelle", "Libellé", 175);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        // The amount column is declared as BigDecimal, right-aligned and shown with
        // FORMAT_DECIMAL, unlike the three left-aligned text columns.
        col = new ZEOTableModelColumn(eodDebit, "ecrMont", "Montant", 75);
        col.setAlignment(SwingConstants.RIGHT);
        col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
        col.setColumnClass(BigDecimal.class);
        myCols.add(col);

        // Model, then sorter, then table. The sorter is handed the table's header, and the table
        // displays the sorter rather than the raw model.
        myTableModelDebit = new ZEOTableModel(eodDebit, myCols);
        myTableSorterDebit = new TableSorter(myTableModelDebit);
        myEOTableDebit = new ZEOTable(myTableSorterDebit);
        myTableSorterDebit.setTableHeader(myEOTableDebit.getTableHeader());
        myEOTableDebit.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTableDebit.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
        // Multiple-interval selection lets the user pick several non-adjacent entries at once; the
        // selection is read through getMyEOTableDebit.
        myEOTableDebit.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        viewTableDebit.setLayout(new BorderLayout());
        viewTableDebit.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // removeAll before add leaves the scroll pane as the holder's only child, even if the
        // panel already held something.
        viewTableDebit.removeAll();
        viewTableDebit.add(new JScrollPane(myEOTableDebit), BorderLayout.CENTER);

        // A fresh Vector is created rather than clearing the old one, so the list already passed
        // to the debit model is not modified when the credit columns are added.
        myCols = new Vector<ZEOTableModelColumn>();
        col = new ZEOTableModelColumn(eodCredit, "gesCode", "UB", 45);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eodCredit, "planComptable.pcoNum", "Compte", 65);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eodCredit, "planComptable.pcoLibelle", "Libellé", 175);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);
        col = new ZEOTableModelColumn(eodCredit, "ecrMont", "Montant", 75);
        col.setAlignment(SwingConstants.RIGHT);
        col.setFormatDisplay(CocktailFormats.FORMAT_DECIMAL);
        col.setColumnClass(BigDecimal.class);
        myCols.add(col);

        // Same chain as on the debit side, but bound to eodCredit, so the two tables sort and
        // select independently.
        myTableModelCredit = new ZEOTableModel(eodCredit, myCols);
        myTableSorterCredit = new TableSorter(myTableModelCredit);
        myEOTableCredit = new ZEOTable(myTableSorterCredit);
        myTableSorterCredit.setTableHeader(myEOTableCredit.getTableHeader());
        myEOTableCredit.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
        myEOTableCredit.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);
        myEOTableCredit.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        viewTableCredit.setLayout(new BorderLayout());
        viewTableCredit.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        // As on the debit side, the holder is emptied before the scroll pane is added.
        viewTableCredit.removeAll();
        viewTableCredit.add(new JScrollPane(myEOTableCredit), BorderLayout.CENTER);

    }
    /**
     * The radio getters let callers test which option is selected; they return the same objects
     * that were placed in buttonGroup1.
     */
    public JRadioButton getCheck45() {
        return check45;
    }
    public void setCheck45(JRadioButton check45) {
        this.check45 = check45;
    }
    public JRadioButton getCheck64() {
        return check64;
    }

    public void setCheck64(JRadioButton check64) {
        this.check64 = check64;
    }
    /**
     * Callers write the formatted credit total through this label; it is a JLabel, so the user
     * cannot edit it.
     */
    public JLabel getTfTotalCredit() {
        return tfTotalCredit;
    }

    public void setTfTotalCredit(JLabel tfTotalCredit) {
        this.tfTotalCredit = tfTotalCredit;
    }

    public JLabel getTfTotalDebit() {
        return tfTotalDebit;
    }

    public void setTfTotalDebit(JLabel tfTotalDebit) {
        this.tfTotalDebit = tfTotalDebit;
    }
    public JRadioButton getCheck18() {
        return check18;
    }
    public void setCheck18(JRadioButton check18) {
        this.check18 = check18;
    }

    /**
     * Callers use the table getters to read the selected rows or to refresh the display after the
     * display groups change.
     */
    public ZEOTable getMyEOTableDebit() {
        return myEOTableDebit;
    }

    public void setMyEOTableDebit(ZEOTable myEOTableDebit) {
        this.myEOTableDebit = myEOTableDebit;
    }
    public ZEOTable getMyEOTableCredit() {
        return myEOTableCredit;
    }
    public void setMyEOTableCredit(ZEOTable myEOTableCredit) {
        this.myEOTableCredit = myEOTableCredit;
    }
    /**
     * Gives outside code the prepare button so it can attach its own action to it.
     */
    public JButton getButtonPreparer() {
        return buttonPreparer;
    }
    public void setButtonPreparer(JButton buttonPreparer) {
        this.buttonPreparer = buttonPreparer;
    }

}
