/*
 * Pausable game clock on a daemon Timer that fires every period ms from construction onward. While
 * playing, each tick adds one period to time and runs the registered tasks in order on the timer
 * thread. Ticks while stopped change nothing, so pausing freezes time.
 */
package timer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Ticker {
	private Timer timer = new Timer(true);
	private Vector<TimerTask> tasks = new Vector<TimerTask>();
	private long period;
	private volatile long time = 0;
	private volatile boolean playing = false;
	
	public Ticker (long period) {
		this.period = period;
		this.timer.schedule(new TimerTask () {
			public void run () {
				Ticker.this.tick();
			}
		}, period, period);
	}
	
	private void tick () {
		if (this.playing) {
			this.time += this.period;
			// a task may empty the list
			for (TimerTask task : this.tasks.toArray(new TimerTask[0])) {
				task.run();
			}
		}
	}
	
	public void addTask (TimerTask task) {
		this.tasks.add(task);
	}
	
	public void removeAllTasks () {
		this.tasks.clear();
	}
	
	public void play () {
		this.playing = true;
	}
	
	public void stop () {
		this.playing = false;
	}
	
	public void cancel () {
		// Ends the timer thread for good; play cannot restart a cancelled Ticker.
		this.timer.cancel();
	}
	
	public long getTime () {
		return this.time;
	}
}
