/*
 * Team base drawn in the team colour World reports for it, labelled in white with the capacity
 * World holds for it.
 */
package element.unit;

import java.awt.Color;
import java.awt.Graphics;

import util.Util;

import world.World;

public class ControlCenter extends Unit {
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(World.getInstance().getColor(this));
		g.fillRect(x, y, tileWidth, tileHeight);
		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		g.drawString(String.valueOf(World.getInstance().getCapacity(this)), x + 2, y + tileHeight - 2);
	}
}
