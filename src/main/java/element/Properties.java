/*
 * Mutable per-cell record that MapLoader fills and keys by element: grid position, plus capacity
 * (used for resource quantity), life, team and colour for the cells that need them. Fields that
 * are never set stay zero or null, so plain terrain has team 0.
 */
package element;

import java.awt.Color;

public class Properties {
	private int x;
	private int y;
	private int capacity;
	private int life;
	private int team;
	private Color color;
	
	public int getX () {
		return this.x;
	}
	
	public void setX (int x) {
		this.x = x;
	}
	
	public int getY () {
		return this.y;
	}
	
	public void setY (int y) {
		this.y = y;
	}
	
	public int getCapacity () {
		return this.capacity;
	}
	
	public void setCapacity (int capacity) {
		this.capacity = capacity;
	}
	
	public int getLife () {
		return this.life;
	}
	
	public void setLife (int life) {
		this.life = life;
	}
	
	public int getTeam () {
		return this.team;
	}
	
	public void setTeam (int team) {
		this.team = team;
	}
	
	public Color getColor () {
		return this.color;
	}
	
	public void setColor (Color color) {
		this.color = color;
	}
}
