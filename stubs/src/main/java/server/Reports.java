// Stand-in for the Kaki server's report printing: the report engine is not rebuilt; a report is a plain PDF listing its name, parameters and rows.
package server;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSData;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Reports {

	private static final int LINES_PER_PAGE = 60;

	/** {"data": the PDF} listing the report's name, its parameters and one line per row. */
	public static NSDictionary imprimer(String name, NSDictionary parametres, NSArray<? extends Map<?, ?>> rows) {
		List<String> lines = new ArrayList<String>();
		lines.add(name);
		lines.add("");
		if (parametres != null)
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) parametres).entrySet())
				lines.add(entry.getKey() + " : " + entry.getValue());
		lines.add("");
		for (Map<?, ?> row : rows) {
			StringBuilder line = new StringBuilder();
			for (Map.Entry<?, ?> entry : row.entrySet())
				line.append(line.length() == 0 ? "" : "  ").append(entry.getKey()).append("=").append(entry.getValue());
			lines.add(line.toString());
		}
		lines.add("");
		lines.add(rows.size() + " ligne(s)");
		NSMutableDictionary result = new NSMutableDictionary();
		result.setObjectForKey(new NSData(pdf(lines)), "data");
		return result;
	}

	/** {"message": text}, for a report that cannot be printed. */
	public static NSDictionary message(String text) {
		NSMutableDictionary result = new NSMutableDictionary();
		result.setObjectForKey(text, "message");
		return result;
	}

	/** A PDF of plain text lines in Helvetica, A4 portrait, 60 lines a page. */
	static byte[] pdf(List<String> lines) {
		List<String> pages = new ArrayList<String>();
		for (int start = 0; start < lines.size() || pages.isEmpty(); start += LINES_PER_PAGE) {
			StringBuilder content = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
			for (String line : lines.subList(start, Math.min(lines.size(), start + LINES_PER_PAGE))) {
				if (line.length() > 110)
					line = line.substring(0, 110);
				content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
			}
			pages.add(content.append("ET").toString());
		}
		List<String> objects = new ArrayList<String>();
		objects.add("<< /Type /Catalog /Pages 2 0 R >>");
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages.size(); i++)
			kids.append(4 + 2 * i).append(" 0 R ");
		objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
		objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
		for (int i = 0; i < pages.size(); i++) {
			byte[] stream = pages.get(i).getBytes(StandardCharsets.ISO_8859_1);
			objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
			objects.add("<< /Length " + stream.length + " >>\nstream\n" + pages.get(i) + "\nendstream");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		List<Integer> offsets = new ArrayList<Integer>();
		write(out, "%PDF-1.4\n");
		for (int i = 0; i < objects.size(); i++) {
			offsets.add(out.size());
			write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
		}
		int xref = out.size();
		StringBuilder trailer = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
		for (int offset : offsets)
			trailer.append(String.format("%010d 00000 n \n", offset));
		trailer.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
		write(out, trailer.toString());
		return out.toByteArray();
	}

	private static void write(ByteArrayOutputStream out, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		out.write(bytes, 0, bytes.length);
	}
}
