/*
 * Resource cell: a yellow square labelled in black with the quantity World reports for this
 * instance, with the text baseline 2 px above the tile bottom.
 */
package element.terrain;

import element.Element;

import java.awt.Color;
import java.awt.Graphics;

import util.Util;

import world.World;

public class Resource extends Element {
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(Color.YELLOW);
		g.fillRect(x, y, tileWidth, tileHeight);
		g.setColor(Color.BLACK);
		g.setFont(Util.getGraphicsFont());
		g.drawString(String.valueOf(World.getInstance().getQuantity(this)), x + 2, y + tileHeight - 2);
	}
}
