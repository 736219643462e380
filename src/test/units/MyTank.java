/*
 * Test tank: scans the grid for another tank and idles if there is none. It shoots that tank when
 * World reports it within TANK_SHOOT_RANGE, and otherwise steps one cell toward it.
 */
import element.Element;
import element.unit.Tank;

import util.Constants;

import world.World;

public class MyTank extends Tank {
	public void updateAction () {
		World world = World.getInstance();
		Element enemy = null;
		for (int i = 0; i < Constants.MAP_SIZE; i++) {
			for (int j = 0; j < Constants.MAP_SIZE; j++) {
				if (world.getElement(i, j) instanceof Tank && world.getElement(i, j) != this) {
					enemy = world.getElement(i, j);
				}
			}
		}
		if (enemy == null) {
			this.idle();
		} else if (world.isAdjacent(enemy, this, Constants.TANK_SHOOT_RANGE)) {
			this.shoot(world.getX(enemy), world.getY(enemy));
		} else {
			// signum limits each axis to one step, so from (1, 1) toward (8, 7) the tank moves to
			// (2, 2).
			this.move(world.getX(this) + Integer.signum(world.getX(enemy) - world.getX(this)),
				world.getY(this) + Integer.signum(world.getY(enemy) - world.getY(this)));
		}
	}
}
