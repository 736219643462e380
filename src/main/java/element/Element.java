/*
 * Base for every map cell; each cell paints itself into a pixel rectangle it is given.
 */
package element;

import java.awt.Graphics;

public abstract class Element {
	public abstract void paint (Graphics g, int x, int y, int tileWidth, int tileHeight);
}
