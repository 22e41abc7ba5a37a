/*
 * Builds a Swing dialog for entering or editing a KX element. It has text fields for code, labels,
 * validity months and counterpart, four combo boxes (caisse, nature, budget, periodicity), three
 * type radio buttons, and Valider/Annuler buttons. The constructor first creates and lays out
 * every widget in initComponents, then initGui adds icons and refills the periodicity list.
 * setTypes fills the nature list from a WebObjects NSArray. Each protected widget field has a
 * public getter and setter, which is how code outside the class reads and replaces the widgets.
 * main opens the dialog on its own.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.foundation.NSArray;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.zalmerix.kaki.client.templates.JDialogCktl;
import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Saisie/Modification d'un element KX
 */
public class SaisieKxElementsView extends JDialogCktl {

	/**
	 * JDialog is Serializable, so a fixed id keeps the serialized form stable when the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -7274843962894206085L;
	/**
	 * Button shown beside tfContrepartie with the same 16-pixel select icon as buttonGetCode, set
	 * in initGui.
	 */
	protected JButton btnGetContrepartie;
	protected JComboBox budget;
    protected JButton buttonAnnuler;
    protected JButton buttonGetCode;
    /**
     * Created in initComponents, but none of the three radio buttons is added to it, so each type
     * button toggles on its own.
     */
    private ButtonGroup buttonGroup1;
    protected JButton buttonValider;
    protected JComboBox caisse;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Hint label jLabel1 next to this field asks for a year and month written as YYYYMM, for
     * example 202401; no check of the format happens in this class.
     */
    protected JTextField moisDebut;
    /**
     * Same YYYYMM hint as moisDebut, shown by jLabel2.
     */
    protected JTextField moisFin;
    protected JComboBox nature;
    /**
     * After construction this list holds the strings "1", "3", "6" and "12", placed by initGui.
     */
    protected JComboBox periodicite;
    /**
     * The three tem* buttons are independent JRadioButtons; read each one's isSelected state
     * separately rather than expecting exactly one to be on.
     */
    protected JRadioButton temBaseRafp;
    protected JRadioButton temCotRafp;
    protected JRadioButton temPrime;
    protected JTextField tfCode;
    protected JTextField tfContrepartie;
    protected JTextField tfLibelle;
    protected JTextField tfLibelleCourt;

    /** 
     * Cree le dialogue
     * @param modal
     */
    public SaisieKxElementsView(boolean modal) {
        // Passes the modality flag up to JDialogCktl before any widget exists.
        super(modal);
        // initComponents must run first: initGui dereferences buttonValider, buttonAnnuler,
        // buttonGetCode, btnGetContrepartie and periodicite, which are still null until
        // initComponents creates them, so swapping these two calls would throw a
        // NullPointerException.
        initComponents();
        initGui();
    }

    /**
     * Construit les composants de l'interface
     */
    private void initComponents() {
        // Every widget is created before any property is set or the layout is built, because the
        // GroupLayout calls below refer to all of them at once.
        buttonGroup1 = new ButtonGroup();
        tfLibelle = new JTextField();
        buttonValider = new JButton();
        jLabel6 = new JLabel();
        tfCode = new JTextField();
        buttonGetCode = new JButton();
        buttonAnnuler = new JButton();
        nature = new JComboBox();
        jLabel8 = new JLabel();
        budget = new JComboBox();
        periodicite = new JComboBox();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        tfLibelleCourt = new JTextField();
        jLabel13 = new JLabel();
        temPrime = new JRadioButton();
        temCotRafp = new JRadioButton();
        temBaseRafp = new JRadioButton();
        caisse = new JComboBox();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        moisDebut = new JTextField();
        moisFin = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel7 = new JLabel();
        tfContrepartie = new JTextField();
        btnGetContrepartie = new JButton();

        // Closing the window disposes the dialog and releases its native resources instead of only
        // hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Saisie / Modification d'un élément KX");

        tfLibelle.setToolTipText("Libellé du code");

        buttonValider.setText("Valider");
        // Each listener only forwards the event to a private handler method of the same name, so
        // behaviour for a widget lives in that handler.
        buttonValider.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonValiderActionPerformed(evt);
            }
        });

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel6.setText("Code :");

        tfCode.setToolTipText("Code Element");

        buttonAnnuler.setText("Annuler");
        buttonAnnuler.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonAnnulerActionPerformed(evt);
            }
        });

        // This initial list is replaced at runtime: setTypes clears it and adds one entry per
        // element of the array it receives.
        nature.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        nature.setToolTipText("Nature");
        nature.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                natureActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel8.setText("Libellé :");

        // These four initial strings stay in budget until something else changes the model through
        // getBudget.
        budget.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        budget.setToolTipText("Budget");
        budget.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                budgetActionPerformed(evt);
            }
        });

        // initGui removes these four entries right after construction and inserts the four period
        // values instead.
        periodicite.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        periodicite.setToolTipText("Périodicité");
        periodicite.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                periodiciteActionPerformed(evt);
            }
        });

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel9.setText("Nature :");

        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel10.setText("Budget :");

        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel11.setText("Périodicité :");

        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel12.setText("Libellé Court :");

        tfLibelleCourt.setToolTipText("Libellé Court");

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel13.setText("Type :");

        // Together with temCotRafp and temBaseRafp this forms the Type row next to jLabel13.
        temPrime.setText("Prime / Ind.");
        temPrime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                temPrimeActionPerformed(evt);
            }
        });

        temCotRafp.setText("Cot RAFP");
        temCotRafp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                temCotRafpActionPerformed(evt);
            }
        });

        temBaseRafp.setText("Base RAFP");
        temBaseRafp.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                temBaseRafpActionPerformed(evt);
            }
        });

        // Like budget, caisse keeps its initial strings until the model is changed through
        // getCaisse.
        caisse.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        caisse.setToolTipText("Nature");
        caisse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                caisseActionPerformed(evt);
            }
        });

        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel14.setText("Caisse de cotisation :");

        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("Début Validité :");

        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel16.setText("Fin Validité :");

        // Both month fields centre their text; the layout gives moisDebut a fixed width of 83
        // while moisFin can stretch from 83.
        moisDebut.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        moisDebut.setToolTipText("Libellé Court");

        moisFin.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        moisFin.setToolTipText("Libellé Court");

        // RGB 153,153,153 is a mid grey, so the format hints read as secondary text beside the
        // month fields.
        jLabel1.setForeground(new Color(153, 153, 153));
        jLabel1.setText("Format YYYYMM");

        jLabel2.setForeground(new Color(153, 153, 153));
        jLabel2.setText("Format YYYYMM");

        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel7.setText("Contrepartie : ");

        // Counterpart code field; the layout lets it stretch from 313 pixels with
        // btnGetContrepartie to its right.
        tfContrepartie.setToolTipText("Code Element");

        // GroupLayout here comes from the org.jdesktop.layout library, not javax.swing, and must
        // be set on the content pane that holds the widgets.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, each row starts with a label fixed at 138 pixels, and fields then stretch
        // up to Short.MAX_VALUE. The code row ends with buttonGetCode plus a 42-pixel gap, the
        // three text rows share a 108-pixel right margin, and the month rows add an 18-pixel gap,
        // 218-pixel hint labels and a 33-pixel margin. The Annuler and Valider buttons, each 96
        // wide, are right-aligned. A widget added to only one axis would make GroupLayout fail at
        // layout time, so any new widget must also appear in the vertical group.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jLabel13, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(temPrime)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(temCotRafp)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(temBaseRafp))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jLabel6, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfCode, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonGetCode)
                                .add(42, 42, 42))
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jLabel12, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfLibelleCourt, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE))
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jLabel8, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfLibelle, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)))
                        .add(108, 108, 108))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jLabel16, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(moisFin, GroupLayout.DEFAULT_SIZE, 83, Short.MAX_VALUE))
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jLabel15, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(moisDebut, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)))
                        .add(18, 18, 18)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel2, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))
                        .add(33, 33, 33))
                    .add(layout.createSequentialGroup()
                        .add(jLabel14, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(caisse, 0, 352, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(jLabel10, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(budget, 0, 352, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(jLabel9, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(nature, 0, 352, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(jLabel11, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(periodicite, 0, 352, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(buttonAnnuler, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonValider, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(jLabel7, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfContrepartie, GroupLayout.DEFAULT_SIZE, 313, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(btnGetContrepartie)))
                .addContainerGap())
        );
        // Vertically, rows run: code, libellé, libellé court, start month, end month, caisse,
        // nature, budget, periodicity, counterpart, type, then buttons. The gap before the button
        // row starts at 55 pixels and may grow to Short.MAX_VALUE, so it absorbs any extra height
        // and the buttons stay at the bottom. The select buttons are fixed at 22 pixels high to
        // match their text fields.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(tfCode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(buttonGetCode, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel8)
                    .add(tfLibelle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(11, 11, 11)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(tfLibelleCourt, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel15)
                    .add(moisDebut, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel16)
                    .add(moisFin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .add(11, 11, 11)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel14)
                    .add(caisse, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel9)
                    .add(nature, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel10)
                    .add(budget, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(periodicite, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(tfContrepartie, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel7))
                    .add(btnGetContrepartie, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(temPrime)
                    .add(temCotRafp)
                    .add(temBaseRafp)
                    .add(jLabel13))
                .addPreferredGap(LayoutStyle.RELATED, 55, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonValider)
                    .add(buttonAnnuler))
                .addContainerGap())
        );

        // The dialog is sized with setBounds instead of pack, so it opens at exactly 530 by 479
        // whatever the preferred sizes above.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog using integer division: on a 1920 by 1080 screen, x = (1920 - 530) /
        // 2 = 695 and y = (1080 - 479) / 2 = 300, with 601 / 2 rounded down.
        setBounds((screenSize.width-530)/2, (screenSize.height-479)/2, 530, 479);
    }

    /**
     * Called from the ActionListener registered on buttonValider in initComponents.
     */
    private void buttonValiderActionPerformed(ActionEvent evt) {
    }

    /**
     * Called from the ActionListener registered on buttonAnnuler in initComponents.
     */
    private void buttonAnnulerActionPerformed(ActionEvent evt) {
    }

    /**
     * Reached whenever nature fires an action event, which includes selection changes caused by
     * setTypes.
     */
    private void natureActionPerformed(ActionEvent evt) {
    }

    private void budgetActionPerformed(ActionEvent evt) {
    }

    /**
     * Reached when the periodicity selection changes, including while initGui rebuilds the list.
     */
    private void periodiciteActionPerformed(ActionEvent evt) {
    }

    private void temPrimeActionPerformed(ActionEvent evt) {
    }

    private void temCotRafpActionPerformed(ActionEvent evt) {
    }

    private void temBaseRafpActionPerformed(ActionEvent evt) {
    }

    private void caisseActionPerformed(ActionEvent evt) {
    }

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Swing widgets are built and shown on the event dispatch thread, so construction is
        // queued there instead of running on the main thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
            	// Built as modal, so setVisible below does not return until the dialog is closed.
            	SaisieKxElementsView dialog = new SaisieKxElementsView(true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // In this standalone run the JVM ends as soon as the user closes the
                        // window, before the dispose set by DISPOSE_ON_CLOSE runs.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

	/**
	 * Clears nature, then adds each element of types in array order as the item object itself, so
	 * the list shows each object's toString. An empty array leaves nature empty, and a null array
	 * throws NullPointerException at types.count(). Adding the first item to the emptied list
	 * makes it the selection, which can fire natureActionPerformed.
	 */
	protected void setTypes(NSArray types) {
		nature.removeAllItems();
		// count and objectAtIndex are the NSArray equivalents of size and get; indexes run from 0
		// to count - 1.
		for (int i = 0; i < types.count(); i++) {
			nature.addItem(types.objectAtIndex(i));
		}
	}
	
	/**
	 * Runs after initComponents and finishes the widgets: it sets icons from KakiIcones, then
	 * replaces the periodicity list.
	 */
	private void initGui() {
		buttonValider.setIcon(KakiIcones.ICON_VALID);
		buttonAnnuler.setIcon(KakiIcones.ICON_CANCEL);
		buttonGetCode.setIcon(KakiIcones.ICON_SELECT_16);
		btnGetContrepartie.setIcon(KakiIcones.ICON_SELECT_16);
		
		// The current items are removed first, so the result is exactly four entries and never the
		// initial strings plus these.
		periodicite.removeAllItems();
		// Values are stored as Strings, not numbers: selecting the third entry makes
		// getSelectedItem return "6", which a caller must parse to get the integer 6.
		periodicite.addItem(String.valueOf(1));
		periodicite.addItem(String.valueOf(3));
		periodicite.addItem(String.valueOf(6));
		periodicite.addItem(String.valueOf(12));
	}

	/**
	 * @return the budget
	 */
	public JComboBox getBudget() {
		// Returns the live component held by the field, so changes made through it show up in the
		// dialog at once.
		return budget;
	}

	/**
	 * @param budget the budget to set
	 */
	public void setBudget(JComboBox budget) {
		// Only reassigns the field. The layout and the ActionListener built in initComponents
		// still refer to the combo box first created there, so a replacement passed here is not
		// displayed by this method.
		this.budget = budget;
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
		// Same rule as every setter in this class: the field now points to the new button, while
		// the dialog keeps showing and listening to the original one.
		this.buttonAnnuler = buttonAnnuler;
	}

	/**
	 * @return the buttonGetCode
	 */
	public JButton getButtonGetCode() {
		return buttonGetCode;
	}

	/**
	 * @param buttonGetCode the buttonGetCode to set
	 */
	public void setButtonGetCode(JButton buttonGetCode) {
		this.buttonGetCode = buttonGetCode;
	}

	/**
	 * @return the buttonValider
	 */
	public JButton getButtonValider() {
		return buttonValider;
	}

	/**
	 * @param buttonValider the buttonValider to set
	 */
	public void setButtonValider(JButton buttonValider) {
		this.buttonValider = buttonValider;
	}

	/**
	 * @return the caisse
	 */
	public JComboBox getCaisse() {
		// Returns the caisse combo box, whose model still holds the strings set in initComponents
		// unless it has been changed since.
		return caisse;
	}

	/**
	 * @param caisse the caisse to set
	 */
	public void setCaisse(JComboBox caisse) {
		this.caisse = caisse;
	}

	/**
	 * @return the moisDebut
	 */
	public JTextField getMoisDebut() {
		return moisDebut;
	}

	/**
	 * @param moisDebut the moisDebut to set
	 */
	public void setMoisDebut(JTextField moisDebut) {
		this.moisDebut = moisDebut;
	}

	/**
	 * @return the moisFin
	 */
	public JTextField getMoisFin() {
		return moisFin;
	}

	/**
	 * @param moisFin the moisFin to set
	 */
	public void setMoisFin(JTextField moisFin) {
		this.moisFin = moisFin;
	}

	/**
	 * @return the nature
	 */
	public JComboBox getNature() {
		// Returns the list that setTypes fills, so items read from it are the objects taken from
		// the NSArray.
		return nature;
	}

	/**
	 * @param nature the nature to set
	 */
	public void setNature(JComboBox nature) {
		this.nature = nature;
	}

	/**
	 * @return the periodicite
	 */
	public JComboBox getPeriodicite() {
		// Its items are the Strings "1", "3", "6" and "12" placed by initGui.
		return periodicite;
	}

	/**
	 * @param periodicite the periodicite to set
	 */
	public void setPeriodicite(JComboBox periodicite) {
		this.periodicite = periodicite;
	}

	/**
	 * @return the temBaseRafp
	 */
	public JRadioButton getTemBaseRafp() {
		// The state of each type button must be read separately, since the three buttons are not
		// grouped.
		return temBaseRafp;
	}

	/**
	 * @param temBaseRafp the temBaseRafp to set
	 */
	public void setTemBaseRafp(JRadioButton temBaseRafp) {
		this.temBaseRafp = temBaseRafp;
	}

	/**
	 * @return the temCotRafp
	 */
	public JRadioButton getTemCotRafp() {
		return temCotRafp;
	}

	/**
	 * @param temCotRafp the temCotRafp to set
	 */
	public void setTemCotRafp(JRadioButton temCotRafp) {
		this.temCotRafp = temCotRafp;
	}

	/**
	 * @return the temPrime
	 */
	public JRadioButton getTemPrime() {
		return temPrime;
	}

	/**
	 * @param temPrime the temPrime to set
	 */
	public void setTemPrime(JRadioButton temPrime) {
		this.temPrime = temPrime;
	}

	/**
	 * @return the tfCode
	 */
	public JTextField getTfCode() {
		// Returns the code field; its text is whatever the user typed, with no trimming or format
		// check in this class.
		return tfCode;
	}

	/**
	 * @param tfCode the tfCode to set
	 */
	public void setTfCode(JTextField tfCode) {
		this.tfCode = tfCode;
	}

	/**
	 * @return the tfLibelle
	 */
	public JTextField getTfLibelle() {
		return tfLibelle;
	}

	/**
	 * @param tfLibelle the tfLibelle to set
	 */
	public void setTfLibelle(JTextField tfLibelle) {
		this.tfLibelle = tfLibelle;
	}

	/**
	 * @return the btnGetContrepartie
	 */
	public JButton getBtnGetContrepartie() {
		return btnGetContrepartie;
	}

	/**
	 * @param btnGetContrepartie the btnGetContrepartie to set
	 */
	public void setBtnGetContrepartie(JButton btnGetContrepartie) {
		this.btnGetContrepartie = btnGetContrepartie;
	}

	/**
	 * @return the tfContrepartie
	 */
	public JTextField getTfContrepartie() {
		return tfContrepartie;
	}

	/**
	 * @param tfContrepartie the tfContrepartie to set
	 */
	public void setTfContrepartie(JTextField tfContrepartie) {
		// Reassigns only the field; the layout still holds the original counterpart text field
		// created in initComponents.
		this.tfContrepartie = tfContrepartie;
	}

	/**
	 * @return the tfLibelleCourt
	 */
	public JTextField getTfLibelleCourt() {
		return tfLibelleCourt;
	}

	/**
	 * @param tfLibelleCourt the tfLibelleCourt to set
	 */
	public void setTfLibelleCourt(JTextField tfLibelleCourt) {
		// Like the other setters, this does not touch the layout, so the short-label field on
		// screen stays the original one.
		this.tfLibelleCourt = tfLibelleCourt;
	}

}
