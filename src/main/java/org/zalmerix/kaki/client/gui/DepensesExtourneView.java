/*
 * Builds a dialog that lists the display group's rows in a sortable table, with a delete button
 * beside it and a close button below. The constructor passes the parent and modality to JDialog
 * and keeps the display group. It then calls initComponents, which creates the widgets, the layout
 * and a centred fixed size, and initGui, which sets the title, icons and eight table columns. The
 * close button disposes the dialog, while the delete button gets no listener here and is reached
 * through its getter. main opens the dialog on its own with a null display group.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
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

public class DepensesExtourneView extends JDialog {

	private static final long serialVersionUID = 75089577772567331L;

	/** EODisplayGroup */
	protected EODisplayGroup eod;
	protected ZEOTable myEOTable;

	/** Swing */
	protected ZEOTableModel myTableModel;
	protected TableSorter myTableSorter;

	private JButton btnFermer;
	private JButton btnSupprimer;
	private JPanel viewTable;

	public DepensesExtourneView(Frame parent, boolean modal, EODisplayGroup eod) {
		// The parent frame owns the dialog, and modal decides whether it blocks input to the
		// application's other windows while shown.
		super(parent, modal);
		this.eod = eod;
		initComponents();
		initGui();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		viewTable = new JPanel();
		btnFermer = new JButton();
		btnSupprimer = new JButton();

		//======== this ========
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// The close box is disabled by the line above, so closing relies on the Fermer button or a
		// window listener such as the one in main; initGui later overwrites this title.
		setTitle("S\u00e9lection Types de Cr\u00e9dit");
		// Because the dialog cannot be resized, the 850 by 396 bounds set below are its final
		// size.
		setResizable(false);

		//======== viewTable ========
		{
			viewTable.setBorder(BorderFactory.createEtchedBorder());
			viewTable.setLayout(new BorderLayout());
		}

		//---- btnFermer ----
		btnFermer.setToolTipText("Valider la s\u00e9lection");
		btnFermer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFermerActionPerformed(evt);
			}
		});

		//---- btnSupprimer ----
		
		btnSupprimer.setToolTipText("Ajout d'une nouvelle charge \u00e0 payer");

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// Horizontally, the table panel prefers 785 pixels with the 23-pixel delete button beside
		// it, and the 93-pixel close button is right-aligned below.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(GroupLayout.TRAILING, btnFermer, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
						.add(GroupLayout.TRAILING, layout.createSequentialGroup()
							.add(viewTable, GroupLayout.DEFAULT_SIZE, 785, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.RELATED)
							.add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// Vertically, the delete button is top-aligned with the table panel, which prefers 309
		// pixels, and the 21-pixel close button sits underneath.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(btnSupprimer, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
						.add(viewTable, GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(btnFermer, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog: on a 1920 by 1080 screen, x is (1920-850)/2 = 535 and y is
		// (1080-396)/2 = 342.
		setBounds((screenSize.width-850)/2, (screenSize.height-396)/2, 850, 396);
	}


	private void btnFermerActionPerformed(ActionEvent evt) {
		// Disposing a modal dialog also returns control to the code that called setVisible(true).
		dispose();
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		// Builds the dialog on the event dispatch thread. Because it is modal, setVisible blocks
		// inside this Runnable until the dialog closes. The window listener still receives
		// windowClosing despite DO_NOTHING_ON_CLOSE, so the close box ends the JVM.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				DepensesExtourneView dialog = new DepensesExtourneView(new JFrame(), true, null);
				dialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private void initGui() {
		
		// Runs after initComponents, so this title replaces the one set there.
		setTitle("EXTOURNE - Visualisation des d\u00e9penses d\u00e9finitives");
		btnSupprimer.setIcon(KakiIcones.ICON_DELETE);
		btnSupprimer.setToolTipText("Suppression de la depense selectionn\u00e9e");
		btnFermer.setIcon(KakiIcones.ICON_CLOSE);

		// Each column key is a dot-separated path followed from the displayed object. For example,
		// toDepense.engage.organ.orgUb passes through three relationships before reading orgUb,
		// and the last column starts from toLolf instead of toDepense.
		Vector<ZEOTableModelColumn> myCols = new Vector<ZEOTableModelColumn>();

		ZEOTableModelColumn col = null; 
		col = new ZEOTableModelColumn(eod,"toDepense.exercice.exeExercice","Ann\u00e9e",50);
		col.setAlignment(SwingConstants.CENTER);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.depensePapier.dppNumeroFacture","Libell\u00e9",150);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.engage.organ.orgUb","UB",60);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.engage.organ.orgCr","CR",100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.engage.organ.orgSouscr","SOUS CR",100);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.depTtcSaisie","Montant",100);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toDepense.depensePapier.toModePaiement.modCode","Mode",75);
		col.setAlignment(SwingConstants.RIGHT);
		myCols.add(col);
		col = new ZEOTableModelColumn(eod,"toLolf.lolfCode","Lolf",75);
		col.setAlignment(SwingConstants.LEFT);
		myCols.add(col);
		
		// Selection indexes read from this table refer to the sorted view, which may differ from
		// the model order.
		myTableModel = new ZEOTableModel(eod, myCols);
		myTableSorter = new TableSorter(myTableModel);
		myEOTable = new ZEOTable(myTableSorter);
		myTableSorter.setTableHeader(myEOTable.getTableHeader());
		myEOTable.setBackground(KakiConstantes.COLOR_BKG_TABLE_VIEW);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

		myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Swaps the etched border from initComponents for a 2-pixel empty one; removeAll empties
		// the panel before the table's scroll pane is added in the centre.
		viewTable.setLayout(new BorderLayout());
		viewTable.setBorder( BorderFactory.createEmptyBorder(2,2,2,2) );
		viewTable.removeAll();
		viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);

	}

	public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	public void setMyEOTable(ZEOTable myEOTable) {
		// Changing the field does not swap the table already shown in viewTable.
		this.myEOTable = myEOTable;
	}

	public JButton getBtnFermer() {
		return btnFermer;
	}

	public void setBtnFermer(JButton btnFermer) {
		this.btnFermer = btnFermer;
	}

	public JButton getBtnSupprimer() {
		// Exposed so outside code can attach the delete action, which this class does not define.
		return btnSupprimer;
	}

	public void setBtnSupprimer(JButton btnSupprimer) {
		this.btnSupprimer = btnSupprimer;
	}
	
	
}
