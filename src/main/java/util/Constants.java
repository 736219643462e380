/*
 * Shared game tuning numbers: map side in tiles, worker and tank limits, resource size, starting
 * unit life and tank damage.
 */
package util;

public class Constants {
	public static final int MAP_SIZE = 10;
	public static final int WORKER_MAX_CAPACITY = 20;
	public static final int WORKER_RANGE = 1;
	public static final int WORKER_RESOURCES_DIFFERENCE = 5;
	public static final int TANK_MOVE_RANGE = 1;
	public static final int TANK_SHOOT_RANGE = 3;
	public static final int TANK_DAMAGE = 10;
	public static final int RESOURCE_QUANTITY = 50;
	public static final int UNIT_LIFE = 100;
}
