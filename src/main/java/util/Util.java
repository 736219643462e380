/*
 * Builds a new bold 12 pt sans-serif font for cell and header text.
 */
package util;

import java.awt.Font;

public class Util {
	public static Font getGraphicsFont () {
		return new Font(Font.SANS_SERIF, Font.BOLD, 12);
	}
}
