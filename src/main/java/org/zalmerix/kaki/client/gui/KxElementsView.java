/*
 * Builds a Swing window that lists the records of an EODisplayGroup in a sortable twelve-column
 * table and surrounds it with search fields, two mutually exclusive radio buttons, budget and
 * caisse combo boxes, two read-only account fields and a column of action buttons. The constructor
 * stores the display group, then initComponents creates and lays out every widget, then initGui
 * adds icons and replaces the content of the table panel with the table bound to that group. The
 * getters expose the widgets and the table to code outside the class. Of the handlers wired here,
 * only the close button's does anything: it disposes the frame.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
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
import org.zalmerix.kaki.common.utilities.KakiConstantes;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class KxElementsView extends javax.swing.JFrame {

	private static final long serialVersionUID = 3935829952510594136L;
	
		
	/**
	 * Display group that feeds every table column and the table model built in initGui. The
	 * constructor sets it before initGui runs, because each column reads it when it is created.
	 */
	protected EODisplayGroup  eod;
	/**
	 * Created in initGui on top of the sorter and shown inside a scroll pane in viewTable, so it
	 * is never null once the constructor has returned.
	 */
	protected ZEOTable  		myEOTable;

	protected ZEOTableModel    	myTableModel;
	/**
	 * Sits between myTableModel and myEOTable and receives the table's header in initGui.
	 */
	protected TableSorter myTableSorter;
	
    protected JComboBox budget;
    protected JButton buttonAdd;
    protected JButton buttonAnalyser;
    private JButton buttonClose;
    protected JButton buttonDelClasse4;
    protected JButton buttonDelClasse6;
    protected JButton buttonDelete;
    protected JButton buttonGetClasse4;
    protected JButton buttonGetClasse6;
    /**
     * Groups temValide and temHistorise so that selecting one clears the other. Nothing is
     * selected at first, so both can read as unselected until the user picks one.
     */
    private ButtonGroup buttonGroup1;
    protected JButton buttonSynchroniser;
    protected JButton buttonUpdate;
    protected JComboBox caisse;
    private JTextField codeFinder;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    private JTextField libelleFinder;
    private JTextField natureFinder;
    private JLabel nbElements;
    protected JRadioButton temHistorise;
    protected JRadioButton temValide;
    private JTextField tfFind4;
    private JTextField tfFind6;
    /**
     * Grey and not editable (set in initComponents), so its text can only come from code through
     * getTfImputation, not from typing.
     */
    protected JTextField tfImputation;
    protected JTextField tfVentilation;
    /**
     * Empty panel in the main layout that initGui fills with the scrolling table.
     */
    private JPanel viewTable;

    /**
     * Creates new form KxElementsView
     */
    public KxElementsView(EODisplayGroup myEod) {
        // The order is required. eod must be stored before initGui builds columns from it, and
        // initComponents must run before initGui, which sets icons on buttons and re-lays out
        // viewTable. Both would be null otherwise and throw a NullPointerException.
        this.eod = myEod;
    	initComponents();
    	initGui();
    }

    /**
     * Returns the table built in initGui, not the sorter or the model behind it.
     */
    public ZEOTable getMyEOTable() {
		return myEOTable;
	}

	public void setMyEOTable(ZEOTable myEOTable) {
		// Reassigns the field only. The scroll pane in viewTable keeps showing the table that
		// initGui created.
		this.myEOTable = myEOTable;
	}

	/**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Every component is created before any is configured, so the listeners and the two
        // GroupLayouts below can refer to any of them.
        buttonGroup1 = new ButtonGroup();
        viewTable = new JPanel();
        tfImputation = new JTextField();
        tfVentilation = new JTextField();
        buttonGetClasse6 = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        buttonClose = new JButton();
        buttonGetClasse4 = new JButton();
        codeFinder = new JTextField();
        natureFinder = new JTextField();
        libelleFinder = new JTextField();
        buttonDelClasse6 = new JButton();
        tfFind6 = new JTextField();
        tfFind4 = new JTextField();
        buttonAdd = new JButton();
        buttonUpdate = new JButton();
        buttonDelete = new JButton();
        jLabel10 = new JLabel();
        budget = new JComboBox<>();
        buttonAnalyser = new JButton();
        temValide = new JRadioButton();
        temHistorise = new JRadioButton();
        nbElements = new JLabel();
        buttonDelClasse4 = new JButton();
        buttonSynchroniser = new JButton();
        jLabel11 = new JLabel();
        caisse = new JComboBox<>();

        // The window's close box therefore does nothing. In this class only buttonClose, through
        // buttonCloseActionPerformed, removes the window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Gestion des KX Elements");

        // Only holds until initGui, which swaps this line border for an empty 2-pixel border.
        viewTable.setBorder(BorderFactory.createLineBorder(Color.BLACK));

        // The 909 by 576 gap gives the empty panel its preferred size during the first layout.
        // initGui then replaces this GroupLayout with a BorderLayout, after which the scroll pane
        // decides the size.
        GroupLayout viewTableLayout = new GroupLayout(viewTable);
        viewTable.setLayout(viewTableLayout);
        viewTableLayout.setHorizontalGroup(
            viewTableLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 909, Short.MAX_VALUE)
        );
        viewTableLayout.setVerticalGroup(
            viewTableLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 576, Short.MAX_VALUE)
        );

        // The grey background and setEditable(false) mark the field as display-only. The same pair
        // is applied to tfVentilation below.
        tfImputation.setBackground(new Color(204, 204, 204));
        tfImputation.setEditable(false);
        tfImputation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfImputationActionPerformed(evt);
            }
        });

        tfVentilation.setBackground(new Color(204, 204, 204));
        tfVentilation.setEditable(false);

        // Most small buttons get this 75 by 75 maximum and 30 by 22 minimum. The main layout then
        // fixes them at 33 pixels wide and 21 high.
        buttonGetClasse6.setMaximumSize(new Dimension(75, 75));
        buttonGetClasse6.setMinimumSize(new Dimension(30, 22));
        buttonGetClasse6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonGetClasse6ActionPerformed(evt);
            }
        });

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Imputation :");

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("Ventilation");

        buttonClose.setText("Fermer");
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        // Unlike buttonGetClasse6, no action listener is attached here. Any reaction to this
        // button has to be added through getButtonGetClasse4.
        buttonGetClasse4.setMaximumSize(new Dimension(75, 75));
        buttonGetClasse4.setMinimumSize(new Dimension(30, 22));

        // The other finder fields use the same 10-point font.
        codeFinder.setFont(new Font("Tahoma", Font.PLAIN, 10));

        natureFinder.setFont(new Font("Tahoma", Font.PLAIN, 10));

        libelleFinder.setFont(new Font("Tahoma", Font.PLAIN, 10));

        buttonDelClasse6.setMaximumSize(new Dimension(75, 75));
        buttonDelClasse6.setMinimumSize(new Dimension(30, 22));
        buttonDelClasse6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDelClasse6ActionPerformed(evt);
            }
        });

        tfFind6.setFont(new Font("Tahoma", Font.PLAIN, 10));

        tfFind4.setFont(new Font("Tahoma", Font.PLAIN, 10));

        buttonAdd.setMaximumSize(new Dimension(75, 75));
        buttonAdd.setMinimumSize(new Dimension(30, 22));
        buttonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });

        buttonUpdate.setMaximumSize(new Dimension(75, 75));
        buttonUpdate.setMinimumSize(new Dimension(30, 22));
        buttonUpdate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonUpdateActionPerformed(evt);
            }
        });

        buttonDelete.setMaximumSize(new Dimension(75, 75));
        buttonDelete.setMinimumSize(new Dimension(30, 22));
        buttonDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Budget :");

        // Fills the combo box with four fixed strings. Other code has to replace the model through
        // getBudget to show real choices. The caisse combo box below is filled the same way.
        budget.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        budget.setToolTipText("Budget");
        budget.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                budgetActionPerformed(evt);
            }
        });

        buttonAnalyser.setToolTipText("Contr\u00f4ler la pr\u00e9sence des \u00e9l\u00e9ments KX");
        buttonAnalyser.setMaximumSize(new Dimension(75, 75));
        buttonAnalyser.setMinimumSize(new Dimension(30, 22));
        buttonAnalyser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAnalyserActionPerformed(evt);
            }
        });

        // Adding both radio buttons to buttonGroup1 is what makes them exclusive. Each also has
        // its own listener, so a click fires only the handler of the button clicked.
        buttonGroup1.add(temValide);
        temValide.setText("Valides");
        temValide.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                temValideActionPerformed(evt);
            }
        });

        buttonGroup1.add(temHistorise);
        temHistorise.setText("Historis\u00e9s");
        temHistorise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                temHistoriseActionPerformed(evt);
            }
        });

        // The text set below is shown only until the count is written into the label.
        nbElements.setFont(new Font("Tahoma", Font.BOLD, 14));
        nbElements.setForeground(new Color(102, 102, 255));
        nbElements.setHorizontalAlignment(SwingConstants.RIGHT);
        nbElements.setText("jLabel3");

        buttonDelClasse4.setMaximumSize(new Dimension(75, 75));
        buttonDelClasse4.setMinimumSize(new Dimension(30, 22));
        buttonDelClasse4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonDelClasse4ActionPerformed(evt);
            }
        });

        buttonSynchroniser.setToolTipText("Synchronisation automatique des \u00e9l\u00e9ments KX");
        buttonSynchroniser.setMaximumSize(new Dimension(75, 75));
        buttonSynchroniser.setMinimumSize(new Dimension(30, 22));
        buttonSynchroniser.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSynchroniserActionPerformed(evt);
            }
        });

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Caisse :");

        caisse.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        caisse.setToolTipText("Budget");
        caisse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                caisseActionPerformed(evt);
            }
        });

        // Horizontally, the window is a main band and a bottom band. The main band holds the
        // finder row, the radio buttons, the count label and viewTable, with the 33-pixel button
        // column on the right. The bottom band holds the imputation and ventilation labels and
        // fields, their select and delete buttons, the budget and caisse boxes, and buttonClose.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(tfVentilation)
                    .add(tfImputation, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(buttonGetClasse4, GroupLayout.DEFAULT_SIZE, 33, Short.MAX_VALUE)
                    .add(buttonGetClasse6, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(buttonDelClasse6, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .add(buttonDelClasse4, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel10, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(budget, 0, 283, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(jLabel11, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(caisse, 0, 283, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(buttonClose, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(codeFinder, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(libelleFinder, GroupLayout.PREFERRED_SIZE, 262, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(natureFinder, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFind6, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfFind4, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 201, Short.MAX_VALUE)
                        .add(temValide)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(temHistorise)
                        .add(28, 28, 28))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(nbElements, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE))
                            .add(viewTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)))
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(buttonDelete, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .add(buttonAdd, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .add(buttonSynchroniser, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .add(buttonAnalyser, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Top to bottom: the finder and radio row, then the action buttons beside the stretching
        // viewTable, then the imputation row with budget and nbElements, then the ventilation row
        // with caisse and buttonClose. Only viewTable takes Short.MAX_VALUE here, so extra window
        // height all goes to the table.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(codeFinder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(libelleFinder, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                    .add(natureFinder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(tfFind6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(tfFind4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(temValide)
                    .add(temHistorise))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(buttonAdd, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonUpdate, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonDelete, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .add(17, 17, 17)
                        .add(buttonAnalyser, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonSynchroniser, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .add(viewTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(tfImputation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(buttonGetClasse6, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1)
                    .add(buttonDelClasse6, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(budget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel10)
                        .add(nbElements)))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel2)
                    .add(tfVentilation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonGetClasse4, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .add(buttonDelClasse4, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                        .add(caisse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel11)
                        .add(buttonClose)))
                .addContainerGap())
        );

        // Gives the ventilation label, its field and its select button one shared height so they
        // line up. The next line does the same for the imputation trio.
        layout.linkSize(new Component[] {buttonGetClasse4, jLabel2, tfVentilation}, GroupLayout.VERTICAL);
        layout.linkSize(new Component[] {buttonGetClasse6, jLabel1, tfImputation}, GroupLayout.VERTICAL);

        // Centres the fixed 976 by 719 window on the screen with integer division. For example, on
        // a 1920 by 1080 screen x = (1920-976)/2 = 472 and y = (1080-719)/2 = 180, since 180.5 is
        // truncated. On a screen smaller than the window, the origin goes negative.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-976)/2, (screenSize.height-719)/2, 976, 719);
    }

    private void tfImputationActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
    	// Releases the frame and its native resources. Because the close box is set to
    	// DO_NOTHING_ON_CLOSE, this button is the way this class closes the window.
    	this.dispose();
    }

    private void buttonGetClasse6ActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonDelClasse6ActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonAddActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonUpdateActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonDeleteActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void budgetActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonAnalyserActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void temValideActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void temHistoriseActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonDelClasse4ActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void buttonSynchroniserActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    private void caisseActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    /**
	 * @return the buttonGetClasse4
	 */
	public JButton getButtonGetClasse4() {
		// Returns the button created in initComponents. It has no listener of its own here, so
		// code that needs it to react should attach one through this getter.
		return buttonGetClasse4;
	}

	/**
	 * @param buttonGetClasse4 the buttonGetClasse4 to set
	 */
	public void setButtonGetClasse4(JButton buttonGetClasse4) {
		// Like every setter in this class, it changes only the field. The component already placed
		// by the GroupLayout stays on screen, and initGui, having already run, will not set an
		// icon on the new button.
		this.buttonGetClasse4 = buttonGetClasse4;
	}

	/**
	 * @return the buttonDelClasse6
	 */
	public JButton getButtonDelClasse6() {
		return buttonDelClasse6;
	}

	/**
	 * @param buttonDelClasse6 the buttonDelClasse6 to set
	 */
	public void setButtonDelClasse6(JButton buttonDelClasse6) {
		// The listener added in initComponents stays on the original button. A replacement set
		// here shows no behaviour unless the caller wires its own.
		this.buttonDelClasse6 = buttonDelClasse6;
	}

	/**
	 * @return the tfFind4
	 */
	public JTextField getTfFind4() {
		return tfFind4;
	}

	/**
	 * @return the nbElements
	 */
	public JLabel getNbElements() {
		// Returns the bold blue right-aligned label meant for the element count. Callers change
		// its text rather than replace the label.
		return nbElements;
	}

	/**
	 * @param nbElements the nbElements to set
	 */
	public void setNbElements(JLabel nbElements) {
		// A label set here is not added to the window, so text written to it will not appear on
		// screen.
		this.nbElements = nbElements;
	}

	/**
	 * @param tfFind4 the tfFind4 to set
	 */
	public void setTfFind4(JTextField tfFind4) {
		this.tfFind4 = tfFind4;
	}

	/**
	 * @return the tfFind6
	 */
	public JTextField getTfFind6() {
		// Returns one of the two narrow search fields placed after natureFinder. No listener is
		// attached to it in this class, so filtering on its text is left to the caller.
		return tfFind6;
	}

	/**
	 * @param tfFind6 the tfFind6 to set
	 */
	public void setTfFind6(JTextField tfFind6) {
		this.tfFind6 = tfFind6;
	}

	/**
	 * @return the buttonGetClasse6
	 */
	public JButton getButtonGetClasse6() {
		return buttonGetClasse6;
	}

	/**
	 * @param buttonGetClasse6 the buttonGetClasse6 to set
	 */
	public void setButtonGetClasse6(JButton buttonGetClasse6) {
		this.buttonGetClasse6 = buttonGetClasse6;
	}

	/**
	 * @return the buttonAdd
	 */
	public JButton getButtonAdd() {
		return buttonAdd;
	}

	/**
	 * @param buttonAdd the buttonAdd to set
	 */
	public void setButtonAdd(JButton buttonAdd) {
		this.buttonAdd = buttonAdd;
	}

	/**
	 * @return the budget
	 */
	public JComboBox getBudget() {
		// Returns the combo box whose selection changes call budgetActionPerformed. Changing its
		// model from outside can also fire that listener if the selection changes.
		return budget;
	}

	/**
	 * @param budget the budget to set
	 */
	public void setBudget(JComboBox budget) {
		this.budget = budget;
	}

	/**
	 * @return the buttonAnalyser
	 */
	public JButton getButtonAnalyser() {
		return buttonAnalyser;
	}

	/**
	 * @param buttonAnalyser the buttonAnalyser to set
	 */
	public void setButtonAnalyser(JButton buttonAnalyser) {
		this.buttonAnalyser = buttonAnalyser;
	}

	/**
	 * @return the temHistorise
	 */
	public JRadioButton getTemHistorise() {
		// Returns the second radio button of buttonGroup1. It reads as selected only after a user
		// click or a setSelected call, since neither button is selected at start.
		return temHistorise;
	}

	/**
	 * @return the caisse
	 */
	public JComboBox getCaisse() {
		// Returns the combo box laid out beside the ventilation row. It is filled the same way as
		// budget.
		return caisse;
	}

	/**
	 * @param caisse the caisse to set
	 */
	public void setCaisse(JComboBox caisse) {
		this.caisse = caisse;
	}

	/**
	 * @param temHistorise the temHistorise to set
	 */
	public void setTemHistorise(JRadioButton temHistorise) {
		this.temHistorise = temHistorise;
	}

	/**
	 * @return the temValide
	 */
	public JRadioButton getTemValide() {
		// Returns the first radio button of buttonGroup1. Selecting it through code also clears
		// temHistorise, because they share the group.
		return temValide;
	}

	/**
	 * @param temValide the temValide to set
	 */
	public void setTemValide(JRadioButton temValide) {
		this.temValide = temValide;
	}

	/**
	 * @return the buttonDelete
	 */
	public JButton getButtonDelete() {
		// Returns the third button in the vertical action column, shown under buttonUpdate.
		return buttonDelete;
	}

	/**
	 * @param buttonDelete the buttonDelete to set
	 */
	public void setButtonDelete(JButton buttonDelete) {
		this.buttonDelete = buttonDelete;
	}

	/**
	 * @return the buttonUpdate
	 */
	public JButton getButtonUpdate() {
		return buttonUpdate;
	}

	/**
	 * @param buttonUpdate the buttonUpdate to set
	 */
	public void setButtonUpdate(JButton buttonUpdate) {
		this.buttonUpdate = buttonUpdate;
	}

	
	/**
	 * Must run after initComponents, because it sets icons on the buttons created there and
	 * rebuilds viewTable. The delete icon is shared by buttonDelete and both class-delete buttons,
	 * and the select icon by both class-select buttons.
	 */
	private void initGui() {
    	buttonClose.setIcon(KakiIcones.ICON_CLOSE);
		buttonAdd.setIcon(KakiIcones.ICON_ADD);
		buttonUpdate.setIcon(KakiIcones.ICON_UPDATE);
		buttonDelete.setIcon(KakiIcones.ICON_DELETE);
		buttonAnalyser.setIcon(KakiIcones.ICON_PARAMS_16);
		buttonSynchroniser.setIcon(KakiIcones.ICON_OUTILS_16);
		buttonGetClasse4.setIcon(KakiIcones.ICON_SELECT_16);
		buttonGetClasse6.setIcon(KakiIcones.ICON_SELECT_16);
		buttonDelClasse4.setIcon(KakiIcones.ICON_DELETE);
		buttonDelClasse6.setIcon(KakiIcones.ICON_DELETE);
		
        // on cree le tablemodel
        Vector<ZEOTableModelColumn> myCols = new Vector<>();
        

        // Each column takes the display group, a key read from each record, a header and a width.
        // The dotted keys further down, such as toNature.cNature, follow a relationship and then
        // read an attribute of the related record. Columns appear in the order they are added to
        // myCols.
        ZEOTableModelColumn col = new ZEOTableModelColumn(eod, "idelt", "CODE", 100);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "lElement", "ELEMENT", 300);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "toNature.cNature", "Nat", 50);
        col.setAlignment(SwingConstants.CENTER);
        myCols.add(col);

        // The headers "6" and "4" match the button pairs laid out beside tfImputation (GetClasse6
        // and DelClasse6) and tfVentilation (GetClasse4 and DelClasse4), and the finder fields
        // tfFind6 and tfFind4.
        col = new ZEOTableModelColumn(eod, "compteImputation", "6", 50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "compteVentilation", "4", 50);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        // Starting widths add up to 100+300+50+50+50+175 plus six columns of 75, that is 1175
        // pixels. This is wider than the 909-pixel panel, so the scroll pane may need to scroll
        // sideways depending on the table's resize mode.
        col = new ZEOTableModelColumn(eod, "toBudget.lCategorie", "Budget", 175);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "temPrimeIndemnite", "Prime/Ind.", 75);
        col.setAlignment(SwingConstants.CENTER);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "temRafp", "Base RAFP", 75);
        col.setAlignment(SwingConstants.CENTER);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "temCotRafp", "Cot RAFP", 75);
        col.setAlignment(SwingConstants.CENTER);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "toCaisse.lCaisse", "Caisse", 75);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "toMoisDebut.moisCode", "D\u00e9but", 75);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        col = new ZEOTableModelColumn(eod, "toMoisFin.moisCode", "Fin", 75);
        col.setAlignment(SwingConstants.LEFT);
        myCols.add(col);

        // Builds the chain model, then sorter, then table. The table header exists only once
        // myEOTable has been constructed, so the sorter receives it in a separate step afterwards.
        myTableModel = new ZEOTableModel(eod, myCols);
        myTableSorter = new TableSorter(myTableModel);
        myEOTable = new ZEOTable(myTableSorter);
        myTableSorter.setTableHeader(myEOTable.getTableHeader());
        
		myEOTable.setBackground(KakiConstantes.COLOR_FOND_NOMENCLATURES);
		myEOTable.setSelectionBackground(KakiConstantes.COLOR_SELECTED_ROW);

        // Lets users select several separate row ranges at once. Code that reads the selection
        // must expect more than one record.
        myEOTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Replaces the GroupLayout set up in initComponents with a BorderLayout. removeAll clears
        // any earlier children before the scroll pane is added, so the table fills the whole panel
        // with its header inside the scroll pane.
        viewTable.setLayout(new BorderLayout());
        viewTable.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        viewTable.removeAll();
        viewTable.add(new JScrollPane(myEOTable), BorderLayout.CENTER);
    }

	/**
	 * @return the tfImputation
	 */
	public JTextField getTfImputation() {
		// Returns the read-only imputation field. Its text is set only by code calling this
		// getter, since setEditable(false) blocks typing.
		return tfImputation;
	}

	/**
	 * @param tfImputation the tfImputation to set
	 */
	public void setTfImputation(JTextField tfImputation) {
		// The field set here is not placed in the window, so its grey, read-only look and listener
		// apply only to the original field.
		this.tfImputation = tfImputation;
	}

	/**
	 * @return the tfVentilation
	 */
	public JTextField getTfVentilation() {
		// Returns the read-only ventilation field, which shares its height with jLabel2 and
		// buttonGetClasse4 through linkSize.
		return tfVentilation;
	}

	/**
	 * @param tfVentilation the tfVentilation to set
	 */
	public void setTfVentilation(JTextField tfVentilation) {
		this.tfVentilation = tfVentilation;
	}

	/**
	 * @return the codeFinder
	 */
	public JTextField getCodeFinder() {
		// Returns the first, 79-pixel-wide search field. No listener is attached to it in this
		// class.
		return codeFinder;
	}

	/**
	 * @return the buttonDelClasse4
	 */
	public JButton getButtonDelClasse4() {
		return buttonDelClasse4;
	}

	/**
	 * @param buttonDelClasse4 the buttonDelClasse4 to set
	 */
	public void setButtonDelClasse4(JButton buttonDelClasse4) {
		this.buttonDelClasse4 = buttonDelClasse4;
	}

	/**
	 * @return the buttonSynchroniser
	 */
	public JButton getButtonSynchroniser() {
		// Returns the lowest button in the action column, which has a tooltip and an icon but no
		// text.
		return buttonSynchroniser;
	}

	/**
	 * @param buttonSynchroniser the buttonSynchroniser to set
	 */
	public void setButtonSynchroniser(JButton buttonSynchroniser) {
		this.buttonSynchroniser = buttonSynchroniser;
	}

	/**
	 * @param codeFinder the codeFinder to set
	 */
	public void setCodeFinder(JTextField codeFinder) {
		// The layout keeps the original field, so text typed by users is not in a field set here.
		this.codeFinder = codeFinder;
	}

	/**
	 * @return the libelleFinder
	 */
	public JTextField getLibelleFinder() {
		// Returns the widest, 262-pixel search field, placed between codeFinder and natureFinder.
		// The layout fixes its height at 18 pixels.
		return libelleFinder;
	}

	/**
	 * @param libelleFinder the libelleFinder to set
	 */
	public void setLibelleFinder(JTextField libelleFinder) {
		this.libelleFinder = libelleFinder;
	}

	/**
	 * @return the natureFinder
	 */
	public JTextField getNatureFinder() {
		// Returns the 61-pixel search field that follows libelleFinder in the top row.
		return natureFinder;
	}

	/**
	 * @param natureFinder the natureFinder to set
	 */
	public void setNatureFinder(JTextField natureFinder) {
		// Reassigns only the field. The search row keeps showing the field created in
		// initComponents.
		this.natureFinder = natureFinder;
	}
}
