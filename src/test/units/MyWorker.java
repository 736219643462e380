/*
 * Test worker: walks right until a Resource is on its right and mines it until full, then walks
 * left until a ControlCenter is on its left and delivers.
 */
import element.terrain.Resource;
import element.unit.ControlCenter;
import element.unit.Worker;

import world.World;

public class MyWorker extends Worker {
	public void updateAction () {
		World world = World.getInstance();
		int x = world.getX(this);
		int y = world.getY(this);
		if (this.getResources() < this.getTotalCapacity()) {
			if (world.getElement(x + 1, y) instanceof Resource) {
				this.mine((Resource) world.getElement(x + 1, y));
			} else {
				this.move(x + 1, y);
			}
		} else if (world.getElement(x - 1, y) instanceof ControlCenter) {
			this.deliver();
		} else {
			this.move(x - 1, y);
		}
	}
}
