/*
 * Singleton tally of mined and delivered amounts and of shots and kills per team, printed under
 * the map. Team numbers index the arrays directly, so toString shows teams 1 and 2. clear replaces
 * the instance rather than zeroing it, so code still holding the old instance keeps its counts.
 */
package util;

public class Report {
	private static Report instance;
	private int mined;
	private int delivered;
	private int[] shots = new int[3];
	private int[] destroyed = new int[3];
	
	private Report () {
		// empty
	}
	
	public static Report getInstance () {
		if (instance == null) {
			instance = new Report();
		}
		return instance;
	}
	
	public static void clear () {
		instance = new Report();
	}
	
	public void mineResource (int quantity) {
		this.mined += quantity;
	}
	
	public void dropResource (int quantity) {
		this.delivered += quantity;
	}
	
	public void shoot (int team, int targetTeam) {
		this.shots[team]++;
	}
	
	public void destroy (int team, int targetTeam) {
		this.destroyed[team]++;
	}
	
	public String toString () {
		return "Mined: " + this.mined + "  Delivered: " + this.delivered
			+ "  Shots: " + this.shots[1] + " / " + this.shots[2]
			+ "  Destroyed: " + this.destroyed[1] + " / " + this.destroyed[2];
	}
}
