/*
 * Shows a window listing the display group's rows in a sortable table, with add, update and
 * initialise buttons beside it and a close button below. The constructor keeps the display group.
 * initComponents then builds the buttons, a placeholder table panel and the window layout. initGui
 * afterwards sets icons and fills that panel with a table whose model reads six columns from the
 * display group. The close button disposes the frame, and the getters expose the buttons and the
 * table so outside code can attach further behaviour.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.application.client.swing.TableSorter;
import org.zalmerix.application.client.swing.ZEOTable;
import org.zalmerix.application.client.swing.ZEOTableModel;
import org.zalmerix.application.client.swing.ZEOTableModelColumn;
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class CodesGestionView extends JFrame {
	
	private static final long serialVersionUID = -8125942375615395077L;
	
	/** EODisplayGroup */
	protected EODisplayGroup eod;
	/**
	 * The table actually shown; initGui builds it over myTableSorter, which wraps myTableModel.
	 */
	protected ZEOTable myEOTable;
	
    /** Swing */
 	protected ZEOTableModel myTableModel;
	/**
	 * Because the sorter sits between model and table, a row index seen by the table can differ
	 * from the model index of the same row once a sort is applied.
	 */
	protected TableSorter myTableSorter;

    protected JButton buttonAdd;
    private JButton buttonClose;
    private ButtonGroup buttonGroup1;
    protected JButton buttonInitialiser;
    protected JButton buttonUpdate;
    private JPanel viewTable;

	/**
	 * 
	 * @param myEod
	 */
    public CodesGestionView(EODisplayGroup myEod) {     
        super();
        this.eod = myEod;

        // Initialisations 
        initComponents();
        // initGui uses viewTable and the buttons created by initComponents, so the two calls must
        // stay in this order.
        initGui();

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
		// Only replaces the field: the table already placed in viewTable stays on screen, so a
		// table set here is not displayed unless the caller adds it itself.
		this.myEOTable = myEOTable;
	}
	
	private void initComponents() {
		buttonGroup1 = new ButtonGroup();
		viewTable = new JPanel();
		buttonClose = new JButton();
		buttonAdd = new JButton();
		buttonUpdate = new JButton();
		buttonInitialiser = new JButton();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// With DO_NOTHING_ON_CLOSE set just above, the window's close box neither hides nor
		// disposes the frame; closing goes through the Fermer button, whose listener calls
		// dispose.
		setTitle("Codes Gestion");

		//======== viewTable ========
		{
			viewTable.setBorder(BorderFactory.createLineBorder(Color.BLACK));

			GroupLayout viewTableLayout = new GroupLayout(viewTable);
			viewTable.setLayout(viewTableLayout);
			// The 644 by 507 group only sizes the empty placeholder; initGui later replaces this
			// layout with a BorderLayout holding the table.
			viewTableLayout.setHorizontalGroup(
				viewTableLayout.createParallelGroup(GroupLayout.LEADING)
					.add(0, 644, Short.MAX_VALUE)
			);
			viewTableLayout.setVerticalGroup(
				viewTableLayout.createParallelGroup(GroupLayout.LEADING)
					.add(0, 507, Short.MAX_VALUE)
			);
		}

		//---- buttonClose ----
		buttonClose.setText("Fermer");
		// Each listener forwards the event to a private handler in this class; of these, only the
		// close handler changes anything.
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

		//---- buttonAdd ----
		
		buttonAdd.setMaximumSize(new Dimension(75, 75));
		buttonAdd.setMinimumSize(new Dimension(30, 22));
		buttonAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonAddActionPerformed(evt);
			}
		});

		//---- buttonUpdate ----
		
		buttonUpdate.setMaximumSize(new Dimension(75, 75));
		buttonUpdate.setMinimumSize(new Dimension(30, 22));
		buttonUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonUpdateActionPerformed(evt);
			}
		});

		//---- buttonInitialiser ----
		
		buttonInitialiser.setToolTipText("Synchronisation par rapport au fichier KX");
		buttonInitialiser.setMaximumSize(new Dimension(75, 75));
		buttonInitialiser.setMinimumSize(new Dimension(30, 22));
		buttonInitialiser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonInitialiserActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the table panel takes all spare width. An unrelated gap separates it from
		// a 33-pixel column holding the three small buttons, and the 119-pixel close button is
		// right-aligned underneath.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(GroupLayout.TRAILING, layout.createSequentialGroup()
							.add(viewTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.UNRELATED)
							.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.add(buttonAdd, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.add(buttonInitialiser, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
						.add(GroupLayout.TRAILING, buttonClose, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
					.addContainerGap())
		);
		// Vertically, add and update are stacked at the top and a fixed 71-pixel gap sets
		// initialise apart. The table panel grows with the window height, and the close button
		// stays at the bottom.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
							.add(buttonAdd, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
							.add(71, 71, 71)
							.add(buttonInitialiser, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
						.add(viewTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(buttonClose)
					.addContainerGap())
		);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 725 by 604 window: on a 1280 by 1024 screen, x is (1280-725)/2 = 277 and y is
		// (1024-604)/2 = 210. Integer division drops the half pixel, and on a screen narrower than
		// 725 the x origin becomes negative.
		setBounds((screenSize.width-725)/2, (screenSize.height-604)/2, 725, 604);
	}


	private void buttonCloseActionPerformed(ActionEvent evt) {
		// Releases the frame and its native resources; with the close box disabled, this is the
		// shown way the window goes away.
		dispose();
	}

	private void buttonAddActionPerformed(ActionEvent evt) {
	}

	private void buttonUpdateActionPerformed(ActionEvent evt) {
	}

	private void buttonInitialiserActionPerformed(ActionEvent evt) {
	}

	private void initGui() {
		buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		buttonAdd.setIcon(KakiIcones.ICON_ADD);
		buttonUpdate.setIcon(KakiIcones.ICON_UPDATE);
		buttonInitialiser.setIcon(KakiIcones.ICON_PARAMS_16);
			
		// Columns appear in the order they are added here; each is built over the same display
		// group from a key string, the header text and a number.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();

		ZEOTableModelColumn col = new ZEOTableModelColumn(eod,"gestion","CODE",80);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		
		col = new ZEOTableModelColumn(eod,"temEnseignant","Ens",50);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		
		col = new ZEOTableModelColumn(eod,"siret","Siret",75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		
		col = new ZEOTableModelColumn(eod,"comptableAssign","Comptable Assign",100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);

		col = new ZEOTableModelColumn(eod,"typePopulation","Type Population",75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		
		col = new ZEOTableModelColumn(eod,"libelle","Libell\u00e9",150);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		
		// The model reads the display group through these columns, the sorter wraps the model and
		// the table shows the sorter's view. Linking the sorter to the table header lets the
		// header drive the sort.
		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

		// Several rows, including non-adjacent ones, can be selected together, so code reading the
		// selection must handle more than one row.
		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Replaces the placeholder GroupLayout and black line border from initComponents;
		// removeAll empties the panel before the scroll pane holding the table is put in the
		// centre.
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder( BorderFactory.createEmptyBorder(2,2,2,2) );
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
				
	
}

	
	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	public void setButtonUpdate(JButton buttonUpdate) {
		// This and the other button setters replace only the field: the button already in the
		// layout keeps its icon and listener and stays on screen.
		this.buttonUpdate = buttonUpdate;
	}

	public JButton getButtonAdd() {
		return buttonAdd;
	}

	public void setButtonAdd(JButton buttonAdd) {
		this.buttonAdd = buttonAdd;
	}

	public JButton getButtonClose() {
		return buttonClose;
	}

	public void setButtonClose(JButton buttonClose) {
		this.buttonClose = buttonClose;
	}

	/**
	 * @return the buttonInitialiser
	 */
	public JButton getButtonInitialiser() {
		return buttonInitialiser;
	}

	/**
	 * @param buttonInitialiser the buttonInitialiser to set
	 */
	public void setButtonInitialiser(JButton buttonInitialiser) {
		this.buttonInitialiser = buttonInitialiser;
	}

}
