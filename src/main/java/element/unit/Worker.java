/*
 * A unit that only records what it wants to do next. move, mine and deliver each build an
 * Instruction with a target and an action code and hand it to the Unit superclass, and idle sets
 * one without a target. World carries out the request later. The worker's carried resources are
 * read from World's state, not stored on the worker. paint draws it as a green circle on a black
 * tile, labelled with its resource count.
 */
package element.unit;

import element.Element;
import element.terrain.Resource;

import java.awt.Color;
import java.awt.Graphics;

import util.Constants;
import util.Util;

import world.World;

public class Worker extends Unit {
	
	public static final byte MOVE = 1;
	public static final byte MINE = 2;
	public static final byte DELIVER = 3;
	public static final byte IDLE = 4;
	public static final byte TYPE = 0;
	
	public Worker () {
		super();
	}
	
	public int getResources () {
		return World.getInstance().getCapacity(this);
	}
	
	public int getTotalCapacity () {
		return Constants.WORKER_MAX_CAPACITY;
	}
	
	/**
	 * The target is whatever element occupies (x, y). Off the map, getElement returns null and the
	 * worker falls back to idle.
	 */
	protected void move (int x, int y) {
		Instruction inst = new Instruction();
		Element target = World.getInstance().getElement(x,y);
		if (target != null) {
			inst.setTarget(target);
			inst.setAction(Worker.MOVE);
			super.setInstruction(inst);
		} else {
			this.idle();
		}
	}
	
	protected void mine (Resource res) {
		Instruction inst = new Instruction();
		inst.setTarget(res);
		inst.setAction(Worker.MINE);
		super.setInstruction(inst);
	}
	
	
	protected void deliver () {
		Instruction inst = new Instruction();
		Element target = null;
		
		// the first control center found on the map is the delivery target
		for (int i = 0; i < Constants.MAP_SIZE && target == null; i++) {
			for (int j = 0; j < Constants.MAP_SIZE && target == null; j++) {
				Element element = World.getInstance().getElement(i, j);
				if (element instanceof ControlCenter) {
					target = element;
				}
			}
		}
		
		// The scan runs x outer and y inner, and both loops stop at the first hit. If the map has
		// no control center, the target stays null, and World then switches the action to idle.
		inst.setTarget(target);
		inst.setAction(Worker.DELIVER);
		super.setInstruction(inst);
	}
	
	public void idle () {
		Instruction inst = new Instruction();
		inst.setAction(Worker.IDLE);
		super.setInstruction(inst);
	}
	
	public void paint (Graphics g, int x, int y, int tileWidth, int tileHeight) {
		g.setColor(Color.BLACK);
		g.fillRect(x, y, tileWidth, tileHeight);
		g.setColor(Color.GREEN);
		g.fillOval(x + (tileWidth / 4), y + (tileHeight / 4), tileWidth / 2, tileHeight / 2);
		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		// The count is drawn with the tile's top-left corner as its baseline. It shows -1 when
		// World holds no state for this worker.
		g.drawString(String.valueOf(this.getResources()), x, y);
	}
}
