/*
 * Singleton holding a grid of map elements and a map from each element to its Properties
 * (position, capacity, life, team and colour). Both come from MapLoader the first time the
 * instance is requested. update asks every unit for its next action, then executeInstructions
 * applies worker moves, mining and delivery and tank moves and shots. It swaps grid cells and
 * keeps each element's stored coordinates in step with the grid. Positions are read from the state
 * map, not from grid indices, so any change must update both together.
 */
package world;

import element.Element;
import element.Properties;
import element.terrain.PlainTerrain;
import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Instruction;
import element.unit.Tank;
import element.unit.Unit;
import element.unit.Worker;

import java.awt.Color;
import java.util.HashMap;

import util.Constants;
import util.MapLoader;
import util.Report;

public class World {
	
	public static final byte WORKER = 0;
	public static final byte TANK = 1;
	public static final byte CONTROL_CENTER = 2;
	public static final byte PLAIN_TERRAIN = 3;
	public static final byte OBSTACLE = 4;
	public static final byte RESOURCE = 5;
	
	private Element[][] elements;
	private static World instance;
	private HashMap<Element, Properties> state;
	
	private World () {
		MapLoader ml = MapLoader.getInstance();
		this.setElements(ml.getElements());
		this.setState(ml.getState());
	}
	
	public static World getInstance () {
		if (instance == null) {
			instance = new World();
		}
		return instance;
	}
	
	private Element[][] getElements () {
		return this.elements;
	}
	
	public Element getElement (int x, int y) {
		// Out-of-range coordinates return null instead of throwing. Callers such as Worker.move
		// treat null as "no target".
		if (x < Constants.MAP_SIZE && x >= 0 && y < Constants.MAP_SIZE && y >= 0) {
			return this.elements[x][y];
		}
		return null;
	}
	
	public void setElements (Element[][] elements) {
		if (elements != null) {
			this.elements = elements;
		}
	}
	
	public HashMap<Element,Properties> getState () {
		return this.state;
	}
	
	private void setState (HashMap<Element,Properties> state) {
		if (state != null) {
			this.state = state;
		}
	}
	
	private void executeInstructions () {
		Report report = Report.getInstance();
		for (int i = 0; i < this.elements.length; i++) {
			for (int j = 0; j < this.elements[i].length; j++) {
				if (this.elements[i][j] instanceof Worker) {
					Instruction instr = ((Worker)this.elements[i][j]).getInstruction();
					Element target = instr.getTarget();
					
					// A null target forces IDLE. getX(null) finds no entry and returns -1, so the
					// range check below still runs without throwing.
					if (target == null) {
						instr.setAction(Worker.IDLE);
					}
					Worker worker = ((Worker)this.elements[i][j]);
					// idle builds a new Instruction, so instr still holds this tick's action. The
					// next tick acts only on whatever updateAction sets.
					worker.idle();
					
					// Range is checked per axis: both |dx| and |dy| must be at most the range.
					// With range 1 and the worker at (3,3), a target at (4,2) passes and one at
					// (5,3) fails.
					if (this.isAdjacent(target,worker,Constants.WORKER_RANGE)) {
						
						switch(instr.getAction()) {
							case Worker.MOVE: 
								if (target instanceof PlainTerrain) {
									// The cells are swapped before any properties change. The
									// worker's new position must be read from the target's entry
									// before that entry is overwritten with (i, j), otherwise
									// getX(target) would already return i.
									this.elements[i][j] = target;
									this.elements[this.getX(target)][this.getY(target)] = worker;
									Properties prop = this.state.get(worker);
									prop.setX(this.getX(target));
									prop.setY(this.getY(target));
									Properties prop2 = this.state.get(target);
									prop2.setX(i);
									prop2.setY(j);
								}
								break;
							case Worker.MINE:
								if (target instanceof Resource) {
									Properties prop = this.state.get(worker);
									
									// Each mine action moves WORKER_RESOURCES_DIFFERENCE from the
									// resource to the worker, but only while the worker is below
									// its maximum capacity.
									if (prop.getCapacity() < Constants.WORKER_MAX_CAPACITY ) {
										int newCapacity = prop.getCapacity()+Constants.WORKER_RESOURCES_DIFFERENCE;
										prop.setCapacity(newCapacity);
										Properties prop2 = this.state.get(target);
										newCapacity = prop2.getCapacity()-Constants.WORKER_RESOURCES_DIFFERENCE;
										prop2.setCapacity(newCapacity);
										report.mineResource(Constants.WORKER_RESOURCES_DIFFERENCE);
										// an exhausted resource turns into plain terrain
										if (prop2.getCapacity() == 0) {
											this.elements[this.getX(target)][this.getY(target)] = new PlainTerrain();
											// The coordinates are read before the old entry is
											// removed, since getX returns -1 once the resource has
											// no state.
											int x = this.getX(target);
											int y = this.getY(target);
											Properties newProp = new Properties();
											newProp.setX(x);
											newProp.setY(y);
											
											this.state.remove(target);
											this.state.put(this.elements[x][y], newProp);
										}
									}
								}
								break;
							case Worker.DELIVER: 
								if (instr.getTarget() instanceof ControlCenter) {
									Properties prop = this.state.get(worker);
									Properties prop2 = this.state.get(target);
									// The worker's whole load is added to the control center and
									// reported, and only then is the worker emptied.
									prop2.setCapacity(prop2.getCapacity()+prop.getCapacity());
									report.dropResource(prop.getCapacity());
									prop.setCapacity(0);
								}
								break;
							default:
								break;
						}
					}
				} else if (this.elements[i][j] instanceof Tank) {
					Instruction instr = ((Tank)this.elements[i][j]).getInstruction();
					Element target = instr.getTarget();
					
					if (target == null) {
						instr.setAction(Tank.IDLE);
					}
					Tank tank = ((Tank)this.elements[i][j]);
					tank.idle();
					
					// Unlike workers, tanks check range inside each case: TANK_MOVE_RANGE for
					// moving and TANK_SHOOT_RANGE for shooting.
					switch(instr.getAction()) {
						case Tank.MOVE:
							if (target instanceof PlainTerrain && this.isAdjacent(target,tank,Constants.TANK_MOVE_RANGE)) {
								this.elements[i][j] = target;
								this.elements[this.getX(target)][this.getY(target)] = tank;
								Properties prop = this.state.get(tank);
								prop.setX(this.getX(target));
								prop.setY(this.getY(target));
								Properties prop2 = this.state.get(target);
								prop2.setX(i);
								prop2.setY(j);
							}
							break;
						case Tank.SHOOT:
							if (target instanceof Unit && this.isAdjacent(target,tank,Constants.TANK_SHOOT_RANGE)) {
								Properties prop = this.state.get(target);
								Properties prop2 = this.state.get(tank);
								// Targets without a state entry take no damage and produce no
								// report.
								if (prop != null) {
									prop.setLife(prop.getLife() - tank.calculateDamage(target));
									report.shoot(prop2.getTeam(), prop.getTeam());
									// a destroyed unit turns into plain terrain
									if (prop.getLife() <= 0) {
										this.elements[this.getX(target)][this.getY(target)] = new PlainTerrain();
										int x = this.getX(target);
										int y = this.getY(target);
										report.destroy(prop2.getTeam(), prop.getTeam());
										
										Properties newProp = new Properties();
										newProp.setX(x);
										newProp.setY(y);
										
										this.state.remove(target);
										this.state.put(this.elements[x][y], newProp);
									}
								}
							}
							break;
						default:
							break;
					}
				} else if (this.elements[i][j] instanceof ControlCenter) {
					
				}
			}
		}
	}
	
	public boolean isAdjacent (Element first, Element second, int range) {
		if ( Math.abs(this.getX(first) - this.getX(second)) <= range
			&& Math.abs(this.getY(first) - this.getY(second)) <= range ) {	
			return true;
		}
		return false;
	}
	
	public void update () {
		// Every unit chooses its action before any action is carried out, so all decisions see the
		// same grid.
		Element[][] elements = this.getElements();
		for (int i = 0; i < elements.length; i++) {
			for (int j = 0; j < elements[i].length; j++) {
				if (elements[i][j] instanceof Unit) {
					((Unit)elements[i][j]).updateAction();
				}
			}
		}
		this.executeInstructions();
	}
	
	/**
	 * -1 marks an element that has no state entry, the same value isAdjacent ends up comparing
	 * against.
	 */
	public int getX (Element element) {
		Properties prop = this.state.get(element);
		if (prop != null) {
			return prop.getX();
		}
		return -1;
	}
	
	public int getY (Element element) {
		Properties prop = this.state.get(element);
		if (prop != null) {
			return prop.getY();
		}
		return -1;
	}
	
	public int getLife (Unit unit) {
		Properties prop = this.state.get(unit);
		if (prop != null) {
			return prop.getLife();
		}
		return -1;
	}
	
	public int getCapacity (Unit unit) {
		Properties prop = this.state.get(unit);
		if (prop != null) {
			return prop.getCapacity();
		}
		return -1;
	}
	
	public int getQuantity (Resource resource) {
		Properties prop = this.state.get(resource);
		if (prop != null) {
			return prop.getCapacity();
		}
		return -1;
	}
	
	public Color getColor (Unit unit) {
		Properties prop = this.state.get(unit);
		if (prop != null) {
			return prop.getColor();
		}
		return Color.BLACK;
	}
	
	public int getTeam (Unit unit) {
		Properties prop = this.state.get(unit);
		if (prop != null) {
			return prop.getTeam();
		}
		return -1;
	}
}
