/*
 * Builds a dialog that shows one budget commitment: read-only text fields for a budget line, an
 * identifier, a number and a label; three bold amount labels; one editable amount field with a
 * footnote under it; and three buttons. The constructor calls initComponents, which creates and
 * styles every component, lays them out with GroupLayout and centres the dialog, and then calls
 * initGui, which adds button icons. Clicks on the buttons, and Enter in the title field, go
 * through anonymous listeners to private handler methods. Other classes fill and read the dialog
 * through the getters, and subclasses can also reach the protected fields directly.
 */
package org.zalmerix.kaki.client.gui.budget;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.zalmerix.kaki.common.utilities.KakiIcones;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Subclass of JDialog. Its owner frame and modality come from the constructor, and its size is
 * fixed at 424 by 367 pixels.
 */
public class DetailEngagementView extends JDialog {

	/**
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Protected, so a subclass or another class in this package can attach behaviour to the
     * buttons without using the getters.
     */
    protected JButton buttonClose;
    protected JButton buttonModifier;
    protected JButton buttonSolder;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Declared as a JLabel, not a text field, so callers can only set its text; the user cannot
     * type into it.
     */
    private JLabel tfDisponible;
    protected JTextField tfIdEngagement;
    protected JTextField tfLibelleEngagement;
    protected JTextField tfLigneBudgetaire;
    private JLabel tfMontant;
    protected JTextField tfNumeroEngagement;
    private JLabel tfReste;
    /**
     * The only text field whose setEditable is never set to false in initComponents, so it is the
     * one place where the user can type a value.
     */
    private JTextField tfSommeAEngager;
    private JTextField tfTitre;

    /**
     * The order matters: initGui calls setIcon on the buttons that initComponents creates, so
     * running it first would throw a NullPointerException.
     */
    public DetailEngagementView(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        initGui();
    }

    /**
     * Creates every component before any property or layout call uses it, then builds the
     * horizontal and vertical groups, then sets the dialog bounds. The layout refers to each
     * component by field, so a field left null here fails when the layout is built.
     */
    private void initComponents() {

        tfIdEngagement = new JTextField();
        buttonClose = new JButton();
        jLabel6 = new JLabel();
        tfLigneBudgetaire = new JTextField();
        buttonSolder = new JButton();
        jLabel8 = new JLabel();
        jLabel12 = new JLabel();
        tfLibelleEngagement = new JTextField();
        tfNumeroEngagement = new JTextField();
        jLabel14 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        buttonModifier = new JButton();
        jLabel11 = new JLabel();
        tfMontant = new JLabel();
        tfDisponible = new JLabel();
        tfTitre = new JTextField();
        tfReste = new JLabel();
        jLabel13 = new JLabel();
        tfSommeAEngager = new JTextField();
        jLabel1 = new JLabel();

        // Closing the window releases the dialog's resources but still fires windowClosing, which
        // the demo in main relies on to exit.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Détail Engagement");
        // The fixed pixel widths and offsets in the layout below assume this non-resizable,
        // fixed-size window.
        setResizable(false);

        tfIdEngagement.setEditable(false);
        tfIdEngagement.setHorizontalAlignment(SwingConstants.CENTER);
        tfIdEngagement.setToolTipText("Libellé du code");

        buttonClose.setText("Fermer");
        // The anonymous listener only forwards to a private method, so button behaviour can be
        // changed there without touching the layout code.
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("Ligne budgétaire :");

        tfLigneBudgetaire.setEditable(false);
        tfLigneBudgetaire.setHorizontalAlignment(SwingConstants.CENTER);
        tfLigneBudgetaire.setToolTipText("Code Element");

        buttonSolder.setText("Solder");
        buttonSolder.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonSolderActionPerformed(evt);
            }
        });

        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("Identifiant :");

        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("Libellé :");

        tfLibelleEngagement.setEditable(false);
        tfLibelleEngagement.setToolTipText("Libellé Court");

        tfNumeroEngagement.setEditable(false);
        tfNumeroEngagement.setHorizontalAlignment(SwingConstants.CENTER);
        tfNumeroEngagement.setToolTipText("Libellé du code");

        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("Numéro :");

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText("Montant Budgétaire Total :");

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("Reste :");

        buttonModifier.setText("Modifier");
        buttonModifier.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonModifierActionPerformed(evt);
            }
        });

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText("Disponible :");

        // The amount text is a sample shown until a caller sets it through getTfMontant. The label
        // is fixed at 147 px wide, so a longer amount is cut short with an ellipsis.
        tfMontant.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        tfMontant.setForeground(new java.awt.Color(51, 51, 255));
        tfMontant.setText("10000,56 €");

        // Uses the same sample text as the montant label, but the layout gives this label only 111
        // pixels, so a long amount is cut off sooner here.
        tfDisponible.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        tfDisponible.setForeground(new java.awt.Color(51, 51, 255));
        tfDisponible.setText("10000,56 €");

        // A read-only, borderless text field on a dark grey background serves as the title banner
        // across the full width.
        tfTitre.setBackground(new java.awt.Color(102, 102, 102));
        tfTitre.setEditable(false);
        tfTitre.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 14));
        tfTitre.setForeground(new java.awt.Color(204, 204, 255));
        tfTitre.setHorizontalAlignment(SwingConstants.CENTER);
        tfTitre.setText("Détail ENGAGEMENT");
        tfTitre.setBorder(null);
        tfTitre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfTitreActionPerformed(evt);
            }
        });

        // Same bold font as the other two amount labels, but in a pink tone that sets the
        // remaining amount apart from the two blue ones.
        tfReste.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        tfReste.setForeground(new java.awt.Color(255, 153, 153));
        tfReste.setText("10000,56 €");

        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("Somme à engager :");

        // A small grey footnote placed directly under the amount entry row; its text describes
        // that field's value.
        jLabel1.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        jLabel1.setForeground(new java.awt.Color(153, 153, 153));
        jLabel1.setText("* Cette somme venant s'ajouter ou se déduire au reste engagé");

        // Uses the GroupLayout from the org.jdesktop.layout library, whose builder methods are
        // named add rather than addComponent and addGap as in the javax.swing version.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The horizontal layout has two parts: a main column, and a footnote row indented 84
        // pixels. The main column stacks the identity block, the amount block, the close row and
        // the title banner. The identity labels are 138 pixels wide, and the identifier row adds
        // up to 138 + 79 + 67 + 79 pixels plus gaps. The disponible row uses explicit gaps: 57 +
        // 80 + 8 = 145 pixels, which puts its value at about the same x as the values after the
        // 138-pixel labels. The close button starts 326 pixels in and is 87 wide, so its right
        // edge is at 413 pixels, close to the 424-pixel window width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(tfLigneBudgetaire))
                                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                    .add(jLabel12, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(tfLibelleEngagement))
                                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                    .add(jLabel8, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(tfIdEngagement, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(jLabel14, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(tfNumeroEngagement, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)))
                            .add(layout.createSequentialGroup()
                                .add(buttonSolder, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(buttonModifier, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE))))
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(jLabel9, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfMontant, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel10, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(tfReste, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(57, 57, 57)
                                .add(jLabel11, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .add(8, 8, 8)
                                .add(tfDisponible, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(jLabel13, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(tfSommeAEngager, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.RELATED, 112, Short.MAX_VALUE))
                    .add(layout.createSequentialGroup()
                        .add(326, 326, 326)
                        .add(buttonClose, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                    .add(tfTitre))
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .add(84, 84, 84)
                .add(jLabel1, GroupLayout.DEFAULT_SIZE, 332, Short.MAX_VALUE))
        );
        // From top to bottom: the title, 25 pixels high, then a 25-pixel gap, then each label and
        // value row with its baselines aligned, then the 13-pixel footnote. After that comes a gap
        // of at least 24 pixels that absorbs any extra height, which keeps the buttons at the
        // bottom. Solder and Modifier share one baseline row, and Close is aligned to the trailing
        // edge of the same row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tfTitre, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(tfLigneBudgetaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel8)
                    .add(tfIdEngagement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel14)
                    .add(tfNumeroEngagement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(11, 11, 11)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(tfLibelleEngagement, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel9)
                    .add(tfMontant))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel10)
                    .add(tfReste))
                .add(10, 10, 10)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(tfDisponible))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel13)
                    .add(tfSommeAEngager, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 24, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createParallelGroup(GroupLayout.BASELINE)
                        .add(buttonSolder)
                        .add(buttonModifier))
                    .add(GroupLayout.TRAILING, buttonClose))
                .addContainerGap())
        );

        // Centres the fixed 424×367 window on the screen using integer division. On a 1920×1080
        // screen, x = (1920−424)/2 = 748 and y = (1080−367)/2 = 356, because 356.5 is truncated.
        // pack is never called, so these bounds decide the size.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-424)/2, (screenSize.height-367)/2, 424, 367);
    }

    /**
     * Runs on the event dispatch thread when Fermer is clicked; the listener that calls it is
     * registered in initComponents.
     */
    private void buttonCloseActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    /**
     * Runs on the event dispatch thread when Solder is clicked.
     */
    private void buttonSolderActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    /**
     * Runs on the event dispatch thread when Modifier is clicked.
     */
    private void buttonModifierActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    /**
     * Reached through the title field's action listener, which a JTextField fires when Enter is
     * pressed in it.
     */
    private void tfTitreActionPerformed(ActionEvent evt) {
        // TODO add your handling code here:
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread, as Swing requires for creating
        // components.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The owner is a new JFrame that is never made visible, and the dialog is modal,
                // so setVisible(true) blocks inside this run until the dialog closes.
                DetailEngagementView dialog = new DetailEngagementView(new JFrame(), true);
                // Closing the window from its title bar ends the whole program, so this standalone
                // demo exits as soon as the dialog is closed.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Runs after initComponents, when the buttons exist. Solder and Modifier get the same icon
     * constant, so the two buttons differ only in their text.
     */
    private void initGui() {

    	buttonClose.setIcon(KakiIcones.ICON_CLOSE);
    	buttonSolder.setIcon(KakiIcones.ICON_UPDATE);
    	buttonModifier.setIcon(KakiIcones.ICON_UPDATE);

    }

	/**
	 * Returns the component itself, not a copy of its text, so a caller shows a value by calling
	 * setText on the result.
	 */
	public JLabel getTfDisponible() {
		return tfDisponible;
	}

	/**
	 * Only replaces the field. The label already placed in the content pane by initComponents
	 * stays there and stays visible, so after this call the getter returns a component that the
	 * dialog does not show.
	 */
	public void setTfDisponible(JLabel tfDisponible) {
		this.tfDisponible = tfDisponible;
	}

	/**
	 * Returns the label placed in the montant row, unless setTfMontant has replaced the field.
	 */
	public JLabel getTfMontant() {
		return tfMontant;
	}

	public void setTfMontant(JLabel tfMontant) {
		this.tfMontant = tfMontant;
	}

	public JLabel getTfReste() {
		return tfReste;
	}

	public void setTfReste(JLabel tfReste) {
		this.tfReste = tfReste;
	}

	/**
	 * Callers read the amount the user typed with getText on this field. No parsing or checking
	 * happens in this class, so an empty or non-numeric entry reaches the caller as it is.
	 */
	public JTextField getTfSommeAEngager() {
		return tfSommeAEngager;
	}

	public void setTfSommeAEngager(JTextField tfSommeAEngager) {
		this.tfSommeAEngager = tfSommeAEngager;
	}

	/**
	 * The title field is read-only, so a caller changes the banner text with setText on the
	 * returned field.
	 */
	public JTextField getTfTitre() {
		return tfTitre;
	}

	public void setTfTitre(JTextField tfTitre) {
		this.tfTitre = tfTitre;
	}

	/**
	 * A caller that adds its own ActionListener to this button keeps the one registered in
	 * initComponents, so both run on every click.
	 */
	public JButton getButtonClose() {
		return buttonClose;
	}

	public void setButtonClose(JButton buttonClose) {
		this.buttonClose = buttonClose;
	}

	public JButton getButtonModifier() {
		return buttonModifier;
	}

	public void setButtonModifier(JButton buttonModifier) {
		this.buttonModifier = buttonModifier;
	}

	/**
	 * Returns the Solder button, which has the same icon as Modifier, so callers tell the two
	 * apart by reference or by text.
	 */
	public JButton getButtonSolder() {
		return buttonSolder;
	}

	public void setButtonSolder(JButton buttonSolder) {
		this.buttonSolder = buttonSolder;
	}

	/**
	 * The identifier field is read-only and its text is centred; callers fill it with setText.
	 */
	public JTextField getTfIdEngagement() {
		return tfIdEngagement;
	}

	public void setTfIdEngagement(JTextField tfIdEngagement) {
		this.tfIdEngagement = tfIdEngagement;
	}

	public JTextField getTfLibelleEngagement() {
		return tfLibelleEngagement;
	}

	public void setTfLibelleEngagement(JTextField tfLibelleEngagement) {
		this.tfLibelleEngagement = tfLibelleEngagement;
	}

	public JTextField getTfLigneBudgetaire() {
		return tfLigneBudgetaire;
	}

	public void setTfLigneBudgetaire(JTextField tfLigneBudgetaire) {
		this.tfLigneBudgetaire = tfLigneBudgetaire;
	}

	public JTextField getTfNumeroEngagement() {
		return tfNumeroEngagement;
	}

	/**
	 * Like every setter here, this only changes the field and does not add the new field to the
	 * layout, so setText on the new field does not change what the dialog shows.
	 */
	public void setTfNumeroEngagement(JTextField tfNumeroEngagement) {
		this.tfNumeroEngagement = tfNumeroEngagement;
	}
    
    
}
