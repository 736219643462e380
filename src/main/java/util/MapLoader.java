/*
 * Builds the grid for a chosen map and hands it to World. game1 and game2 create the player units
 * from class names, then load reads the map text one digit per cell. It places the supplied units
 * at their markers and new terrain elsewhere, and records each cell's Properties in state, keyed
 * by its element. Each load replaces the grid and state and resets Report.
 */
package util;

import element.Element;
import element.Properties;
import element.terrain.Obstacle;
import element.terrain.PlainTerrain;
import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Tank;
import element.unit.Unit;
import element.unit.Worker;

import java.awt.Color;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Scanner;

import world.World;

public class MapLoader {
	private static MapLoader instance;
	private Element[][] elements;
	private HashMap<Element, Properties> state = new HashMap<Element, Properties>();
	
	private MapLoader () {
		// empty
	}
	
	public static MapLoader getInstance () {
		if (instance == null) {
			instance = new MapLoader();
		}
		return instance;
	}
	
	public Element[][] getElements () {
		return this.elements;
	}
	
	public HashMap<Element, Properties> getState () {
		return this.state;
	}
	
	/**
	 * Mining setup: only the worker comes from a player class; both control centres are plain
	 * ControlCenter objects.
	 */
	public void game1 (String workerClass, int map) 
	 throws ClassNotFoundException, MalformedURLException {
		Worker worker = (Worker) this.create(workerClass);
		this.load(map, worker, null, new Unit[] {new ControlCenter(), new ControlCenter()});
	}
	
	/**
	 * Battle setup: index 0 of each array becomes team 1, and index 1 becomes team 2.
	 */
	public void game2 (String tankSelfClass, String tankEnemyClass, String controlCenterSelfClass, String controlCenterEnemyClass, int map) 
	 throws ClassNotFoundException, MalformedURLException {
		Unit[] tanks = {(Tank) this.create(tankSelfClass), (Tank) this.create(tankEnemyClass)};
		Unit[] controlCenters = {(ControlCenter) this.create(controlCenterSelfClass), (ControlCenter) this.create(controlCenterEnemyClass)};
		this.load(map, null, tanks, controlCenters);
	}
	
	private Object create (String className) 
	 throws ClassNotFoundException, MalformedURLException {
		// Classes are looked up in units relative to the working directory, with MapLoader's
		// loader as parent, so player code can resolve game classes.
		URL[] urls = {new File("units").toURI().toURL()};
		ClassLoader loader = new URLClassLoader(urls, MapLoader.class.getClassLoader());
		try {
			// Needs a public no-argument constructor; a class of the wrong kind fails later, at
			// the caller's cast.
			return loader.loadClass(className).newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new ClassNotFoundException(className, e);
		}
	}
	
	private void load (int map, Worker worker, Unit[] tanks, Unit[] controlCenters) {
		Scanner scanner = new Scanner(MapLoader.class.getResourceAsStream("/maps/map" + map + ".txt"));
		int[] found = new int[3];
		this.elements = new Element[Constants.MAP_SIZE][Constants.MAP_SIZE];
		this.state.clear();
		for (int y = 0; y < Constants.MAP_SIZE; y++) {
			// Rows are read top to bottom; the file needs MAP_SIZE lines of at least MAP_SIZE
			// characters, or nextLine or charAt throws.
			String line = scanner.nextLine();
			for (int x = 0; x < Constants.MAP_SIZE; x++) {
				int code = line.charAt(x) - '0';
				Element element = new PlainTerrain();
				Properties prop = new Properties();
				if (code == World.WORKER && worker != null) {
					element = worker;
				} else if ((code == World.TANK && tanks != null) || code == World.CONTROL_CENTER) {
					// Pre-increment numbers teams from 1 per marker kind in reading order: the
					// first tank met is tanks[0], on team 1 in blue, and the second is tanks[1],
					// on team 2 in red. A map may hold at most two of each kind.
					int team = ++found[code];
					element = code == World.TANK ? tanks[team - 1] : controlCenters[team - 1];
					prop.setTeam(team);
					prop.setColor(team == 1 ? Color.BLUE : Color.RED);
					prop.setLife(Constants.UNIT_LIFE);
				} else if (code == World.OBSTACLE) {
					element = new Obstacle();
				} else if (code == World.RESOURCE) {
					element = new Resource();
					prop.setCapacity(Constants.RESOURCE_QUANTITY);
				}
				prop.setX(x);
				prop.setY(y);
				// The grid is indexed [x][y], column first, matching getElement(x, y) as the
				// painters call it.
				this.elements[x][y] = element;
				this.state.put(element, prop);
			}
		}
		scanner.close();
		// Counters are reset before World receives the new grid.
		Report.clear();
		World.getInstance().setElements(this.elements);
	}
}
