/*
 * Builds a Swing panel with three labelled action buttons, a print button and a read-only console.
 * The constructor stores the display group. It then calls initComponents, which creates every
 * widget and lays them out with the swing-layout GroupLayout, and runs initGui last. No listener,
 * text or icon is attached to the buttons here. The getters hand the four buttons and the console
 * to outside code, which wires the actions and writes output into the console.
 */
package org.zalmerix.kaki.client.gui;

import com.webobjects.eointerface.EODisplayGroup;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class AnalyseBaseView extends JPanel  {

	private static final long serialVersionUID = -3772531762482060035L;
	
	/** EODisplayGroup */
	protected EODisplayGroup eod;

	/**
	 * Action buttons whose listeners are not set in this class; outside code reaches them through
	 * the getters.
	 */
	private JButton buttonAnalyseBudget;
	private JButton buttonControleAgentsKx;
	private JButton buttonControleCoutKx;
	private JButton buttonPrintAnalyse;
	/**
	 * Output area shown under the Console label; it is built non-editable, so only code holding it
	 * through getConsole puts text in it.
	 */
	private JTextArea console;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JScrollPane jScrollPane1;

	
    /**
     * Constructeur
     */
    public AnalyseBaseView(EODisplayGroup myEod) {
        super();
        this.eod=myEod;
        // initComponents must run before initGui and before any getter is used, because it creates
        // every field the getters return; until then those fields are null.
        initComponents();
        initGui();
        
    }

	private void initComponents() {
		jScrollPane1 = new JScrollPane();
		console = new JTextArea();
		jLabel4 = new JLabel();
		buttonPrintAnalyse = new JButton();
		buttonAnalyseBudget = new JButton();
		buttonControleAgentsKx = new JButton();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		buttonControleCoutKx = new JButton();
		jLabel3 = new JLabel();

		//======== jScrollPane1 ========
		{

			//---- console ----
			console.setBackground(new Color(255, 204, 204));
			// Rows and columns only give the area a preferred size; the scroll pane around it gets
			// its on-screen size from the layout below.
			console.setColumns(20);
			console.setEditable(false);
			console.setRows(5);
			jScrollPane1.setViewportView(console);
		}

		//---- jLabel4 ----
		jLabel4.setFont(new Font("Tahoma", Font.BOLD, 12));
		jLabel4.setText("Console :");

		//---- jLabel1 ----
		jLabel1.setText("Analyse des donn\u00e9es budg\u00e9taires");

		//---- jLabel2 ----
		jLabel2.setText("Contr\u00f4le import agents KX (Fichier EXcel)");

		//---- jLabel3 ----
		jLabel3.setText("Contr\u00f4le cout budg\u00e9taire KX");

		// The layout is bound to this panel, so adding another child or changing the layout means
		// updating both the horizontal and vertical groups.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the console scroll pane prefers 704 pixels and absorbs any extra width,
		// with the print button to its right. The three action rows are indented 30 pixels, each a
		// 33-pixel button followed by a 297-pixel label.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
							.addContainerGap()
							.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(GroupLayout.TRAILING, layout.createSequentialGroup()
									.add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 704, Short.MAX_VALUE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(buttonPrintAnalyse))
								.add(jLabel4, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)))
						.add(layout.createSequentialGroup()
							.add(30, 30, 30)
							.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(layout.createSequentialGroup()
									.add(buttonAnalyseBudget, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(jLabel1, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
								.add(layout.createSequentialGroup()
									.add(buttonControleAgentsKx, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(jLabel2, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE))
								.add(layout.createSequentialGroup()
									.add(buttonControleCoutKx, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(jLabel3, GroupLayout.PREFERRED_SIZE, 297, GroupLayout.PREFERRED_SIZE)))))
					.addContainerGap())
		);
		// Vertically, a 22-pixel top gap precedes three baseline-aligned rows of 27-pixel buttons
		// and 14-pixel labels. The gap before the Console label prefers 123 pixels but can grow
		// without limit, so extra height pushes the console down while its scroll pane stays 118
		// pixels tall.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING, layout.createSequentialGroup()
					.add(22, 22, 22)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(buttonAnalyseBudget, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
						.add(jLabel1, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(buttonControleAgentsKx, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
						.add(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.BASELINE)
						.add(buttonControleCoutKx, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
						.add(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.RELATED, 123, Short.MAX_VALUE)
					.add(jLabel4)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(buttonPrintAnalyse, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
						.add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
					.addContainerGap())
		);
	}

	private void initGui() {

	}
  
	
  
	/**
	 * Getters return the same instances placed in the layout, so listeners added to them act on
	 * the visible buttons.
	 */
	public JButton getButtonAnalyseBudget() {
		return buttonAnalyseBudget;
	}
	public JButton getButtonControleAgentsKx() {
		return buttonControleAgentsKx;
	}
	public JButton getButtonControleCoutKx() {
		return buttonControleCoutKx;
	}
	public JButton getButtonPrintAnalyse() {
		return buttonPrintAnalyse;
	}
	/**
	 * Callers set or append text here; since the area is not editable, this is how content reaches
	 * the console.
	 */
	public JTextArea getConsole() {
		return console;
	}
}
