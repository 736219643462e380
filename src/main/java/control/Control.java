/*
 * Singleton that runs game rounds. startRound reads the game settings from Configuration and has
 * MapLoader build the map: type 1 uses one worker class, and type 2 uses two tank classes plus two
 * control center class names. It then builds a Ticker that carries a world update task, a drawing
 * task and a control task. pause and play pass through to the ticker and record the paused flag.
 * finishRound either ends the match or moves on to the next round. The time queries read the
 * ticker, so a round must have been started first.
 */
package control;

import graphic.GraphicTask;

import gui.MainFrame;

import java.net.MalformedURLException;

import timer.Ticker;

import util.MapLoader;

import world.WorldTask;

public class Control {
	private Ticker ticker;
	private static Control instance;
	/**
	 * Starts true, so isPaused reports paused before any round exists. pause and play set the flag
	 * even when there is no ticker.
	 */
	private boolean paused = true;
	
	private Control () {
		// empty
	}
	
	public static Control getInstance () {
		if (instance == null) {
			instance = new Control();
		}
		return instance;
	}
	
	public void pause () {
		if (this.ticker != null) {
			this.ticker.stop();
		}
		this.paused = true;
	}
	
	public void play () {
		if (this.ticker != null) {
			this.ticker.play();
		}
		this.paused = false;
	}
	
	public boolean isPaused () {
		return this.paused;
	}
	
	public void startRound () 
	 throws ClassNotFoundException, MalformedURLException {
		
		byte type = Configuration.getInstance().getType();
		int map = Configuration.getInstance().getMap();
		long time = Configuration.getInstance().getMaxTime();
		long period = Configuration.getInstance().getPeriod();
		
		MapLoader ml = MapLoader.getInstance();
		
		if (type == 1) {
			String workerClass = Configuration.getInstance().getClassName((byte) 4);
			ml.game1(workerClass,map);
		} else if (type == 2) {
			String tankSelfClass = Configuration.getInstance().getClassName((byte) 6);
			String tankEnemyClass = Configuration.getInstance().getClassName((byte) 8);
			ml.game2(tankSelfClass,tankEnemyClass,"element.unit.ControlCenter","element.unit.ControlCenter",map);
		}
		
		// Any ticker left from a previous round is cancelled and released before the new one
		// replaces it.
		if (this.ticker != null) {
			this.ticker.cancel();
			this.ticker = null;
		}
		
		this.ticker = new Ticker(period);
		this.ticker.addTask(new WorldTask());
		this.ticker.addTask(new GraphicTask());
		this.ticker.addTask(new ControlTask(time));
	}
	
	public void finishRound () 
	 throws ClassNotFoundException, MalformedURLException {
		int maxRound = Configuration.getInstance().getNumberOfRounds();
		int actRound = Configuration.getInstance().getActualRound();
		
		// With 3 rounds configured, finishing round 2 sets the counter to 3 and starts another
		// round. Finishing round 3 stops play and resets the counter to 1 for the next match.
		if (actRound >= maxRound) {
			this.stop();
			Configuration.getInstance().setActualRound(1);
		} else {
			this.stop();
			Configuration.getInstance().setActualRound(actRound+1);
			MainFrame.getInstance().getMapInternalFrame().showPlay();
			this.startRound();
		}	
	}
	
	/**
	 * Precondition: startRound has run, because the ticker is used here without a null check.
	 */
	public void stop () {
		this.ticker.stop();
		this.ticker.removeAllTasks();
		this.ticker.cancel();
	}
	
	public long getElapsedTime () {
		return this.ticker.getTime();	
	}
	
	public long getRemainingTime () {
		// Remaining time is the configured maximum minus the ticker's elapsed time, for example
		// 60000 - 15000 = 45000 in the same units.
		return Configuration.getInstance().getMaxTime() - this.ticker.getTime();
	}
}
