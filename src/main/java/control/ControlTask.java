/*
 * Timer task that calls Control.finishRound once Control's elapsed time reaches the given limit,
 * rethrowing failures unchecked because run cannot throw checked exceptions.
 */
package control;

import java.util.TimerTask;

public class ControlTask extends TimerTask {
	private long time;
	
	public ControlTask (long time) {
		this.time = time;
	}
	
	public void run () {
		if (Control.getInstance().getElapsedTime() >= this.time) {
			try {
				Control.getInstance().finishRound();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
