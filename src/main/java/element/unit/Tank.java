/*
 * Battle unit that player subclasses steer by calling move, shoot or idle from updateAction; each
 * call installs a new Instruction, so the last order given wins. It is drawn as a team-coloured
 * disc on black, labelled with its life from World.
 */
package element.unit;

import element.Element;

import java.awt.Color;
import java.awt.Graphics;

import util.Constants;
import util.Util;

import world.World;

public class Tank extends Unit {
	
	public static final byte MOVE = 1;
	public static final byte SHOOT = 2;
	public static final byte IDLE = 3;
	
	protected void move (int x, int y) {
		this.order(Tank.MOVE, x, y);
	}
	
	protected void shoot (int x, int y) {
		this.order(Tank.SHOOT, x, y);
	}
	
	private void order (byte action, int x, int y) {
		Instruction inst = new Instruction();
		// Resolves the coordinates to the element found there when the order is given, so the
		// target is that cell's object rather than the position.
		inst.setTarget(World.getInstance().getElement(x, y));
		inst.setAction(action);
		super.setInstruction(inst);
	}
	
	public void idle () {
		Instruction inst = new Instruction();
		inst.setAction(Tank.IDLE);
		super.setInstruction(inst);
	}
	
	public int calculateDamage (Element target) {
		// Flat damage; the target is not consulted.
		return Constants.TANK_DAMAGE;
	}
	
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(Color.BLACK);
		g.fillRect(x, y, tileWidth, tileHeight);
		g.setColor(World.getInstance().getColor(this));
		g.fillOval(x + 2, y + 2, tileWidth - 4, tileHeight - 4);
		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		g.drawString(String.valueOf(World.getInstance().getLife(this)), x + 2, y + tileHeight - 2);
	}
}
