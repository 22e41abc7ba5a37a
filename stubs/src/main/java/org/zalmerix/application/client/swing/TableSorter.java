// Replaces the maker's framework class TableSorter for this project (stand-in written from its callers).
package org.zalmerix.application.client.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

/**
 * Sorted view of a ZEOTableModel. A click on a header sorts by that column (a second click on the
 * same column reverses the order): numbers numerically, other comparable values of one class by
 * their own order, anything else as text; empty values first.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

	private static final long serialVersionUID = 1L;

	private final ZEOTableModel tableModel;
	private int[] viewToModel = new int[0];
	private int[] modelToView = new int[0];
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSorter(ZEOTableModel model) {
		this.tableModel = model;
		model.addTableModelListener(this);
		reindex();
	}

	public ZEOTableModel getTableModel() {
		return tableModel;
	}

	public void setTableHeader(JTableHeader header) {
		header.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int viewColumn = header.columnAtPoint(e.getPoint());
				if (viewColumn < 0)
					return;
				int column = header.getColumnModel().getColumn(viewColumn).getModelIndex();
				ascending = column != sortColumn || !ascending;
				sortColumn = column;
				reindex();
				fireTableDataChanged();
			}
		});
	}

	/** The model row shown at a view row. */
	public int modelIndex(int viewRow) {
		return viewToModel[viewRow];
	}

	/** The view row showing a model row. */
	public int viewIndex(int modelRow) {
		return modelToView[modelRow];
	}

	private void reindex() {
		int count = tableModel.getRowCount();
		Integer[] rows = new Integer[count];
		for (int i = 0; i < count; i++)
			rows[i] = i;
		if (sortColumn >= 0 && sortColumn < tableModel.getColumnCount()) {
			Class columnClass = tableModel.getColumnClass(sortColumn);
			Object[] values = new Object[count];
			for (int i = 0; i < count; i++)
				values[i] = tableModel.getValueAt(i, sortColumn);
			Arrays.sort(rows, (a, b) -> (ascending ? 1 : -1) * compare(values[a], values[b], columnClass));
		}
		viewToModel = new int[count];
		modelToView = new int[count];
		for (int i = 0; i < count; i++) {
			viewToModel[i] = rows[i];
			modelToView[rows[i]] = i;
		}
	}

	private static int compare(Object a, Object b, Class columnClass) {
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		if (a instanceof Number || b instanceof Number || Number.class.isAssignableFrom(columnClass)) {
			BigDecimal da = decimal(a), db = decimal(b);
			if (da != null && db != null)
				return da.compareTo(db);
		}
		if (a instanceof Comparable && a.getClass().isInstance(b)) {
			try {
				return ((Comparable) a).compareTo(b);
			}
			catch (ClassCastException e) {
				// compared as text below
			}
		}
		return a.toString().compareToIgnoreCase(b.toString());
	}

	private static BigDecimal decimal(Object value) {
		try {
			return value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString().trim());
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	/** Changes of the model: a single cell outside the sort column keeps the order, anything else sorts again. */
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		if (e.getType() == TableModelEvent.UPDATE && row >= 0 && row == e.getLastRow() && row < modelToView.length
				&& e.getColumn() != sortColumn && e.getColumn() != TableModelEvent.ALL_COLUMNS) {
			fireTableChanged(new TableModelEvent(this, modelToView[row], modelToView[row], e.getColumn()));
			return;
		}
		reindex();
		fireTableDataChanged();
	}

	public int getRowCount() {
		return viewToModel.length;
	}

	public int getColumnCount() {
		return tableModel.getColumnCount();
	}

	public String getColumnName(int column) {
		return tableModel.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}

	public boolean isCellEditable(int row, int column) {
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public void setValueAt(Object value, int row, int column) {
		tableModel.setValueAt(value, modelIndex(row), column);
	}
}
