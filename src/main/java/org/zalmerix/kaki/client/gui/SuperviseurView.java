/*
 * Builds the application's main window. It is a 1075 by 693 frame split into a fixed-width left
 * panel, three stacked panels on the right, a narrow extra panel at the far right and a read-only
 * message line along the bottom. Each panel is an empty container with BorderLayout, so a view
 * added to one fills that panel. sharedInstance creates one frame lazily and keeps it in a static
 * field, so callers can get the same window.
 */
package org.zalmerix.kaki.client.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class SuperviseurView extends JFrame {
	
	private static final long serialVersionUID = -4217575859294104701L;
	
	/**
	 * Protected panels let subclasses and classes in the same package change their content in
	 * place. The layout fixes where each panel sits, not what it shows.
	 */
	protected JPanel leftSwapView;
    protected JPanel swapViewBudget;
    protected JPanel swapViewDivers;
    protected JPanel swapViewElements;
    protected JPanel swapViewInfos;
    protected JTextField tfMessages;
    
    /**
     * Public and mutable, so any code can read or replace it directly. It stays null until
     * sharedInstance() first runs. Frames made with the constructor or by main are never stored
     * here.
     */
    public static SuperviseurView sharedInstance;
    

    public SuperviseurView() {
        initComponents();
    }

    /**
     * Creates the frame on the first call and returns that same instance on every later call, as
     * long as nothing sets the field back to null.
     */
    public static SuperviseurView sharedInstance() {
    	if (sharedInstance == null) {
    		sharedInstance = new SuperviseurView();
    	}
    	return sharedInstance;
    }
    
   
    private void initComponents() {

        swapViewInfos = new JPanel();
        leftSwapView = new JPanel();
        swapViewDivers = new JPanel();
        tfMessages = new JTextField();
        swapViewBudget = new JPanel();
        swapViewElements = new JPanel();

        // Closing this frame ends the whole application, unlike the dialogs, which only dispose
        // themselves.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Gestion de la paye à façon");
        setBackground(Color.WHITE);

        swapViewInfos.setLayout(new BorderLayout());

        leftSwapView.setMinimumSize(new Dimension(250, 200));
        leftSwapView.setLayout(new BorderLayout());

        swapViewDivers.setLayout(new BorderLayout());

        // The message line is pale yellow and read-only, and it does not grab focus when clicked.
        // Status text can therefore be shown without taking input away from the views.
        tfMessages.setBackground(new Color(255, 255, 204));
        tfMessages.setEditable(false);
        tfMessages.setForeground(new Color(51, 51, 51));
        tfMessages.setHorizontalAlignment(JTextField.CENTER);
        tfMessages.setToolTipText("Messages");
        tfMessages.setMargin(new Insets(0, 0, 0, 0));
        tfMessages.setRequestFocusEnabled(false);

        swapViewBudget.setLayout(new BorderLayout());

        swapViewElements.setLayout(new BorderLayout());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the left panel is fixed at 250 px, which matches its minimum width. The
        // three right panels and the message line share the remaining width and stretch with the
        // window, and the extra panel keeps only its preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(tfMessages, GroupLayout.DEFAULT_SIZE, 1033, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(leftSwapView, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(swapViewElements, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE)
                            .add(swapViewBudget, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE)
                            .add(swapViewInfos, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE))))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(swapViewDivers, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertically, the right column stacks a fixed 201 px panel over two panels that stretch
        // from 199 and 193 px. The left panel spans that same height from a preferred 610 px. The
        // extra panel starts 378 px below the top gap and is fixed at 157 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(swapViewInfos, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(swapViewBudget, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(swapViewElements, GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE))
                            .add(GroupLayout.TRAILING, leftSwapView, GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(tfMessages, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(378, 378, 378)
                        .add(swapViewDivers, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Centers the window. On a 1920 by 1080 screen the origin is (422, 193), because
        // (1920-1075)/2 and (1080-693)/2 round down.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1075)/2, (screenSize.height-693)/2, 1075, 693);
    }
    
    /**
     * Opens a new frame on the event thread. It does not go through sharedInstance, so the static
     * field stays as it was.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SuperviseurView().setVisible(true);
            }
        });
    }
    
}
