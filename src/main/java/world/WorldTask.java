/*
 * Timer task that advances the shared World by one update each time it runs.
 */
package world;

import java.util.TimerTask;

public class WorldTask extends TimerTask {
	public void run () {
		World.getInstance().update();
	}
}
