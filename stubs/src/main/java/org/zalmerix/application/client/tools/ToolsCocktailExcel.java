// Replaces the maker's framework class ToolsCocktailExcel for this project (stand-in written from its callers).
package org.zalmerix.application.client.tools;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSData;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.zalmerix.application.client.ServerProxyCocktail;
import org.zalmerix.kaki.client.editions.CocktailEditions;

/**
 * Excel export of an SQL query: the rows from the server's query go into an .xls sheet (a header
 * row of the column labels, then one line per row) written in the print directory and opened.
 * No template file ships with the program, so the template name is not read.
 */
public class ToolsCocktailExcel {

	private EOEditingContext ec;

	public ToolsCocktailExcel(EOEditingContext ec) {
		this.ec = ec;
	}

	public void exportWithJxls(String template, String sql, String resultName) throws IOException {
		NSArray<NSDictionary> rows = ServerProxyCocktail.clientSideRequestSqlQuery(ec, sql);
		NSMutableDictionary<String, Object> dico = new NSMutableDictionary<String, Object>();
		dico.setObjectForKey(new NSData(toXls(rows)), "data");
		CocktailEditions.manageDicoExportExcel(dico, resultName);
	}

	/** The server leaves null values out of a row, so the columns are those of every row, in order. */
	static byte[] toXls(NSArray<NSDictionary> rows) throws IOException {
		LinkedHashSet<Object> keys = new LinkedHashSet<Object>();
		for (NSDictionary row : rows)
			keys.addAll(row.keySet());
		List<Object> columns = new ArrayList<Object>(keys);
		try (HSSFWorkbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Sheet sheet = workbook.createSheet("Export");
			CellStyle dateStyle = workbook.createCellStyle();
			dateStyle.setDataFormat(workbook.createDataFormat().getFormat("dd/mm/yyyy"));
			Row header = sheet.createRow(0);
			for (int c = 0; c < columns.size(); c++)
				header.createCell(c).setCellValue(columns.get(c).toString());
			for (int r = 0; r < rows.count(); r++) {
				Row line = sheet.createRow(r + 1);
				Map row = rows.objectAtIndex(r);
				for (int c = 0; c < columns.size(); c++) {
					Object value = row.get(columns.get(c));
					if (value instanceof Number)
						line.createCell(c).setCellValue(((Number) value).doubleValue());
					else if (value instanceof java.util.Date) {
						line.createCell(c).setCellValue((java.util.Date) value);
						line.getCell(c).setCellStyle(dateStyle);
					}
					else if (value != null)
						line.createCell(c).setCellValue(value.toString());
				}
			}
			workbook.write(out);
			return out.toByteArray();
		}
	}
}
