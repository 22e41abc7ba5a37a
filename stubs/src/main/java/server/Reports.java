// Stand-in for the Kaki server's report printing: the report engine is not rebuilt; a report is a plain PDF listing its name, parameters and rows.
package server;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSData;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Reports {

	private static final int LINES_PER_PAGE = 60;
	private static final Charset WIN_ANSI = Charset.forName("windows-1252");
	/** Helvetica's widths, in thousandths of the font size, of the characters 32 to 126; any other counts 1000. */
	private static final int[] HELVETICA = {278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
			556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556, 1015, 667, 667, 722, 722, 667, 611, 778,
			722, 278, 500, 667, 556, 833, 722, 778, 667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
			333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556, 556, 556, 333, 500, 278, 556, 500, 722,
			500, 500, 500, 334, 260, 334, 584};
	/** Width of a line, 40 points from each side of the page, in thousandths of the 9-point font size. */
	private static final int LARGEUR = (595 - 80) * 1000 / 9;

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

	/** A PDF of plain text lines in Helvetica, A4 portrait, 60 lines a page; a long line goes on over the next lines. */
	static byte[] pdf(List<String> text) {
		List<String> lines = new ArrayList<String>();
		for (String line : text) {
			int start = 0, largeur = 0;
			for (int i = 0; i < line.length(); i++) {
				char ch = line.charAt(i);
				int l = ch >= 32 && ch <= 126 ? HELVETICA[ch - 32] : 1000;
				if (largeur + l > LARGEUR) {
					lines.add(line.substring(start, i));
					start = i;
					largeur = 0;
				}
				largeur += l;
			}
			lines.add(line.substring(start));
		}
		List<String> pages = new ArrayList<String>();
		for (int start = 0; start < lines.size() || pages.isEmpty(); start += LINES_PER_PAGE) {
			StringBuilder content = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
			for (String line : lines.subList(start, Math.min(lines.size(), start + LINES_PER_PAGE))) {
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
			byte[] stream = pages.get(i).getBytes(WIN_ANSI);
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
		byte[] bytes = text.getBytes(WIN_ANSI);
		out.write(bytes, 0, bytes.length);
	}
}
