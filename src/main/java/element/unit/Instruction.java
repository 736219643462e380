/*
 * A unit's pending order: an action code plus a target element, starting as action 0 with no
 * target.
 */
package element.unit;

import element.Element;

public class Instruction {
	private Element target;
	private byte action;
	
	public Element getTarget () {
		return this.target;
	}
	
	public void setTarget (Element target) {
		this.target = target;
	}
	
	public byte getAction () {
		return this.action;
	}
	
	public void setAction (byte action) {
		this.action = action;
	}
}
