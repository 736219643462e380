/*
 * Base for units that carry one pending Instruction, which subclasses replace through
 * setInstruction; updateAction is an empty hook for subclasses to override.
 */
package element.unit;

import element.Element;

public abstract class Unit extends Element {
	private Instruction instruction = new Instruction();
	
	public Instruction getInstruction () {
		return this.instruction;
	}
	
	protected void setInstruction (Instruction instruction) {
		this.instruction = instruction;
	}
	
	public void updateAction () {
		// empty
	}
}
