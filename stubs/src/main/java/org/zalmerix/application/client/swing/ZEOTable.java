// Replaces the maker's framework class ZEOTable for this project (stand-in written from its callers).
package org.zalmerix.application.client.swing;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A JTable over a TableSorter over a ZEOTableModel. The rows selected in the table become the
 * selection of the display group before the listeners are told; a double click tells them too.
 */
public class ZEOTable extends JTable {

	private static final long serialVersionUID = 1L;

	public interface ZEOTableListener {
		void onDbClick();
		void onSelectionChanged();
	}

	private final TableSorter sorter;
	private final List<ZEOTableListener> listeners = new ArrayList<ZEOTableListener>();
	private final ZEOTableCellRenderer defaultRenderer = new ZEOTableCellRenderer();
	/** The objects last pushed to the display group's selection. */
	private List<Object> selectedObjects = new ArrayList<Object>();
	private boolean reloading;

	public ZEOTable(TableSorter sorter) {
		super(sorter);
		this.sorter = sorter;
		ZEOTableModel model = sorter.getTableModel();
		for (int i = 0; i < model.getColumnCount(); i++) {
			ZEOTableModelColumn column = model.getColumn(i);
			TableColumn tableColumn = getColumnModel().getColumn(i);
			tableColumn.setPreferredWidth(column.getWidth());
			tableColumn.setCellRenderer(new ColumnRenderer(column));
			if (column.getTableCellEditor() != null)
				tableColumn.setCellEditor(column.getTableCellEditor());
		}
		getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting() && !reloading)
				selectionChanged();
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && rowAtPoint(e.getPoint()) >= 0)
					for (ZEOTableListener listener : new ArrayList<ZEOTableListener>(listeners))
						listener.onDbClick();
			}
		});
	}

	public void addListener(ZEOTableListener listener) {
		listeners.add(listener);
	}

	public ZEOTableModel getDataModel() {
		return sorter.getTableModel();
	}

	public int getRowIndexInModel(int viewRow) {
		return sorter.modelIndex(viewRow);
	}

	/** Reloads the rows from the display group; the selected objects still shown stay selected. */
	public void updateData() {
		getDataModel().fireTableDataChanged();
	}

	/**
	 * A reload or a new sort clears the JTable's selection: the objects that were selected (and that
	 * the display group has not unselected since) are selected again at their new rows.
	 */
	public void tableChanged(TableModelEvent e) {
		EODisplayGroup dg = sorter == null ? null : getDataModel().getMyDg();
		if (dg == null || e.getLastRow() != Integer.MAX_VALUE) {
			super.tableChanged(e);
			return;
		}
		List<Object> kept = new ArrayList<Object>(selectedObjects);
		kept.retainAll(dg.selectedObjects());
		reloading = true;
		try {
			super.tableChanged(e);
			NSArray shown = dg.displayedObjects();
			for (Object object : kept) {
				int modelRow = shown.indexOf(object);
				if (modelRow >= 0 && modelRow < sorter.getRowCount()) {
					int viewRow = sorter.viewIndex(modelRow);
					addRowSelectionInterval(viewRow, viewRow);
				}
			}
		}
		finally {
			reloading = false;
		}
		selectionChanged();
	}

	/** Pushes the selected rows (as model indexes) to the display group, then tells the listeners if the selection changed. */
	private void selectionChanged() {
		EODisplayGroup dg = getDataModel().getMyDg();
		List<Object> previous = selectedObjects;
		if (dg != null) {
			NSMutableArray<Integer> indexes = new NSMutableArray<Integer>();
			for (int viewRow : getSelectedRows())
				if (viewRow < sorter.getRowCount())
					indexes.addObject(Integer.valueOf(getRowIndexInModel(viewRow)));
			dg.setSelectionIndexes(indexes);
			selectedObjects = new ArrayList<Object>(dg.selectedObjects());
		}
		if (!previous.equals(selectedObjects))
			for (ZEOTableListener listener : new ArrayList<ZEOTableListener>(listeners))
				listener.onSelectionChanged();
	}

	/** Shows the column's formatted value through its renderer (or the default one), with its alignment. */
	private class ColumnRenderer implements TableCellRenderer {
		private final ZEOTableModelColumn column;

		ColumnRenderer(ZEOTableModelColumn column) {
			this.column = column;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			TableCellRenderer renderer = column.getTableCellRenderer() != null ? column.getTableCellRenderer() : defaultRenderer;
			Component component = renderer.getTableCellRendererComponent(table, column.formatValue(value), isSelected, hasFocus, row, col);
			if (component instanceof JLabel)
				((JLabel) component).setHorizontalAlignment(column.getAlignment());
			return component;
		}
	}
}
