/*
 * Builds a dialog for searching bordereaux, with a combo box of management codes, a first-name
 * text field, and Close and Find buttons. Close disposes the dialog; Find has no listener in this
 * class and is left to callers or subclasses through the getters or protected fields.
 * setListeCodesGestion(NSArray) refills the combo with a leading "*" followed by the given codes.
 * main shows the dialog on its own and exits the JVM when the window is closed.
 */
package org.zalmerix.kaki.client.gui.budget;

import com.webobjects.foundation.NSArray;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The dialog content is fixed at construction time. Only the combo items change afterwards,
 * through setListeCodesGestion.
 */
public class LiquidatFinderView extends JDialog {


	
	private static final long serialVersionUID = -3031174563594420277L;
	private JButton buttonClose;
    /**
     * These fields are protected rather than private, so a subclass can wire the search action and
     * read the filter values directly.
     */
    protected JButton buttonFind;
    private JLabel jLabel1;
    private JLabel jLabel13;
    private JLabel jLabel7;
    private JSeparator jSeparator3;
    protected JComboBox listeCodesGestion;
    protected JTextField tfFiltrePrenom;
    
    /**
     * A true modal makes setVisible(true) block the caller until the dialog is closed. parent is
     * the frame passed to the JDialog constructor as the owner.
     */
    public LiquidatFinderView(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initGui();
    }

    private void initComponents() {

        listeCodesGestion = new JComboBox<>();
        jSeparator3 = new JSeparator();
        jLabel13 = new JLabel();
        jLabel1 = new JLabel();
        buttonFind = new JButton();
        buttonClose = new JButton();
        jLabel7 = new JLabel();
        tfFiltrePrenom = new JTextField();

        // DISPOSE_ON_CLOSE makes the window close button free the dialog, the same as the Close
        // button does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bordereaux - Recherche Avancée");

        // These four items only fill the combo until setListeCodesGestion(NSArray) removes them
        // and loads the real codes.
        listeCodesGestion.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        jLabel13.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        jLabel13.setText("Bordereau - Recherche détaillée");

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("Code Gestion :");

        buttonFind.setText("Rechercher");

        buttonClose.setText("Fermer");
        // Close is the only button with a listener attached in this class.
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("Prénom :");

        // Fires when the user presses Enter in the first-name field. The handler it calls has an
        // empty body.
        tfFiltrePrenom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfFiltrePrenomActionPerformed(evt);
            }
        });

        // The labels are right-aligned in a column with a 57 px left indent. The name field is 75
        // px wide and the combo 204 px. Close and Find are pushed right by a container gap that
        // prefers 254 px.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(57, 57, 57)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel7, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel1, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(tfFiltrePrenom, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                            .add(listeCodesGestion, GroupLayout.PREFERRED_SIZE, 204, GroupLayout.PREFERRED_SIZE)))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(254, Short.MAX_VALUE)
                        .add(buttonClose, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(buttonFind, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel13, GroupLayout.DEFAULT_SIZE, 513, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jSeparator3, GroupLayout.DEFAULT_SIZE, 513, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The title and separator come first, then the two label/field rows aligned on baseline. A
        // gap that prefers 24 px and can grow keeps the buttons at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel13, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSeparator3, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .add(22, 22, 22)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(listeCodesGestion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel7)
                    .add(tfFiltrePrenom, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, 24, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonClose)
                    .add(buttonFind))
                .addContainerGap())
        );

        // Centres a fixed 549×215 window on the screen. On a 1920×1080 screen the origin is
        // ((1920-549)/2, (1080-215)/2) = (685, 432), with the integer division rounding down.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-549)/2, (screenSize.height-215)/2, 549, 215);
    }

    /**
     * Releases the dialog's window resources. The instance can be shown again, but the caller
     * would have to make it visible again.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void tfFiltrePrenomActionPerformed(ActionEvent evt) {
    }

    /**
     * Creates and shows the dialog on the event dispatch thread, owned by a new unshown frame.
     * Closing the window ends the whole JVM through System.exit.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                LiquidatFinderView dialog = new LiquidatFinderView(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
  
    /**
     * Needs the buttons created by initComponents, which the constructor calls first.
     */
    private void initGui() {
    	this.buttonClose.setIcon(KakiIcones.ICON_CLOSE);
    	this.buttonFind.setIcon(KakiIcones.ICON_LOUPE_16);
	}

	public JButton getButtonClose() {
		return buttonClose;
	}


	public void setButtonClose(JButton buttonClose) {
		this.buttonClose = buttonClose;
	}

	public JButton getButtonFind() {
		return buttonFind;
	}
	
	public void setButtonFind(JButton buttonFind) {
		this.buttonFind = buttonFind;
	}
	/**
	 * Returns the raw, untyped combo. Its items can be the "*" string or the objects added from an
	 * NSArray.
	 */
	public JComboBox getListeCodesGestion() {
		return listeCodesGestion;
	}

	public void setListeCodesGestion(JComboBox listeCodesGestion) {
		this.listeCodesGestion = listeCodesGestion;
	}
	
	public JTextField getTfFiltrePrenom() {
		return tfFiltrePrenom;
	}


	public void setTfFiltrePrenom(JTextField tfFiltrePrenom) {
		this.tfFiltrePrenom = tfFiltrePrenom;
	}

	/**
	 * This overload takes an NSArray, so Java picks it over the JComboBox setter by the argument's
	 * type. It clears the combo, then adds "*" and each element in index order. An empty array
	 * leaves only "*", and a null array throws a NullPointerException at count().
	 */
	protected void setListeCodesGestion(NSArray codesGestion) {
	    listeCodesGestion.removeAllItems();
	    // "*" is always the first entry, at index 0, before any code from the array.
	    listeCodesGestion.addItem("*");
		for ( int i = 0; i < codesGestion.count(); i++) {
			listeCodesGestion.addItem(codesGestion.objectAtIndex(i));
		}
	}

}
