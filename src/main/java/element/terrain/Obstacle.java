/*
 * Obstacle cell, drawn as a dark grey square that fills its whole tile.
 */
package element.terrain;

import element.Element;

import java.awt.Color;
import java.awt.Graphics;

public class Obstacle extends Element {
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(Color.DARK_GRAY);
		g.fillRect(x, y, tileWidth, tileHeight);
	}
}
