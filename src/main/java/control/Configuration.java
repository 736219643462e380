/*
 * Process-wide settings for the current game, held in one lazily created instance: game type, map,
 * round time, tick period, round count and progress, and player unit class names under numeric
 * keys. Tests set it before starting a round, and the map view reads the round counters from it.
 */
package control;

import java.util.HashMap;

public class Configuration {
	private static Configuration instance;
	private byte type;
	private int map;
	private long maxTime;
	private long period;
	private int numberOfRounds;
	/**
	 * Rounds are counted from 1.
	 */
	private int actualRound = 1;
	private HashMap<Byte, String> classNames = new HashMap<Byte, String>();
	
	private Configuration () {
		// empty
	}
	
	public static Configuration getInstance () {
		if (instance == null) {
			instance = new Configuration();
		}
		return instance;
	}
	
	public byte getType () {
		return this.type;
	}
	
	public void setType (byte type) {
		this.type = type;
	}
	
	public int getMap () {
		return this.map;
	}
	
	public void setMap (int map) {
		this.map = map;
	}
	
	public long getMaxTime () {
		return this.maxTime;
	}
	
	public void setMaxTime (long maxTime) {
		this.maxTime = maxTime;
	}
	
	public long getPeriod () {
		return this.period;
	}
	
	public void setPeriod (long period) {
		this.period = period;
	}
	
	public int getNumberOfRounds () {
		return this.numberOfRounds;
	}
	
	public void setNumberOfRounds (int numberOfRounds) {
		this.numberOfRounds = numberOfRounds;
	}
	
	public int getActualRound () {
		return this.actualRound;
	}
	
	public void setActualRound (int actualRound) {
		this.actualRound = actualRound;
	}
	
	public void addClassName (byte key, String className) {
		// A repeated key replaces the earlier name, and getClassName returns null for a key that
		// was never added.
		this.classNames.put(key, className);
	}
	
	public String getClassName (byte key) {
		return this.classNames.get(key);
	}
}
