/*
 * Empty ground drawn as a green square; the loader places it on any cell that gets no other
 * element.
 */
package element.terrain;

import element.Element;

import java.awt.Color;
import java.awt.Graphics;

public class PlainTerrain extends Element {
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(new Color(110, 160, 80));
		g.fillRect(x, y, tileWidth, tileHeight);
	}
}
