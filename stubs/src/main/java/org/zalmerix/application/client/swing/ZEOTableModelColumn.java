// Replaces the maker's framework class ZEOTableModelColumn for this project (stand-in written from its callers).
package org.zalmerix.application.client.swing;

import com.webobjects.eointerface.EODisplayGroup;
import com.webobjects.foundation.NSKeyValueCodingAdditions;

import java.awt.Component;
import java.math.BigDecimal;
import java.text.Format;
import java.text.ParsePosition;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * One column of a ZEOTableModel: the value of a key path on each row object (EO or NSDictionary).
 */
public class ZEOTableModelColumn {

	/** Applies an edited value to a row; set on a column by setMyModifier. */
	public interface Modifier {
		/** value: the edited value; row: the index of the row in the display group's displayedObjects. */
		void setValueAtRow(Object value, int row);
	}

	private final EODisplayGroup myDg;
	private final String keyPath;
	private final String title;
	private final int width;
	private int alignment = SwingConstants.LEFT;
	private Format formatDisplay;
	private Class columnClass = Object.class;
	private TableCellRenderer tableCellRenderer;
	private TableCellEditor tableCellEditor;
	private Modifier myModifier;

	public ZEOTableModelColumn(EODisplayGroup dg, String keyPath, String title, int width) {
		this.myDg = dg;
		this.keyPath = keyPath;
		this.title = title;
		this.width = width;
	}

	public EODisplayGroup getMyDg() { return myDg; }
	public String getKeyPath() { return keyPath; }
	public String getTitle() { return title; }
	public int getWidth() { return width; }
	public int getAlignment() { return alignment; }
	public void setAlignment(int alignment) { this.alignment = alignment; }
	public void setFormatDisplay(Format format) { this.formatDisplay = format; }
	public Class getColumnClass() { return columnClass; }
	public void setColumnClass(Class columnClass) { this.columnClass = columnClass; }
	public TableCellRenderer getTableCellRenderer() { return tableCellRenderer; }
	public void setTableCellRenderer(TableCellRenderer renderer) { this.tableCellRenderer = renderer; }
	public TableCellEditor getTableCellEditor() { return tableCellEditor; }
	public void setTableCellEditor(TableCellEditor editor) { this.tableCellEditor = editor; }
	public Modifier getMyModifier() { return myModifier; }
	public void setMyModifier(Modifier modifier) { this.myModifier = modifier; }

	/** The raw value of the column for a row object. */
	public Object getValueFor(Object row) {
		return row == null ? null : NSKeyValueCodingAdditions.Utility.valueForKeyPath(row, keyPath);
	}

	/** The text shown for a value: formatted when a format is set, empty for null. */
	public String formatValue(Object value) {
		if (value == null)
			return "";
		if (formatDisplay != null) {
			try {
				return formatDisplay.format(value);
			}
			catch (IllegalArgumentException e) {
				// a value the format does not take is shown as it is
			}
		}
		return value.toString();
	}

	/**
	 * Cell editor over a text field for numbers: shows and parses the value with the format,
	 * the edited value is a BigDecimal (null when the field is emptied).
	 */
	public static class ZEONumFieldTableCellEditor extends DefaultCellEditor {

		private static final long serialVersionUID = 1L;

		private final JTextField textField;
		private final Format format;

		public ZEONumFieldTableCellEditor(JTextField textField, Format format) {
			super(textField);
			this.textField = textField;
			this.format = format;
			textField.setHorizontalAlignment(JTextField.RIGHT);
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			super.getTableCellEditorComponent(table, value, isSelected, row, column);
			String text = "";
			if (value != null) {
				try {
					text = format.format(value);
				}
				catch (IllegalArgumentException e) {
					text = value.toString();
				}
			}
			textField.setText(text);
			return textField;
		}

		public Object getCellEditorValue() {
			return parse(textField.getText());
		}

		/** Editing goes on while the text is not a number. */
		public boolean stopCellEditing() {
			String text = textField.getText();
			if (text != null && text.trim().length() > 0 && parse(text) == null)
				return false;
			return super.stopCellEditing();
		}

		private BigDecimal parse(String text) {
			if (text == null || text.trim().length() == 0)
				return null;
			text = text.trim();
			ParsePosition position = new ParsePosition(0);
			Object number = format.parseObject(text, position);
			if (number instanceof Number && position.getIndex() == text.length())
				return new BigDecimal(number.toString());
			try {
				return new BigDecimal(text.replaceAll("[\\s\\u00a0\\u202f]", "").replace(',', '.'));
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
	}
}
