/*
 * Rules tab of the new-game form: game kind, round length in ms and tick period, laid out as three
 * label/control rows.
 */
package gui;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RulesPanel extends JPanel {
	private JComboBox<String> typeBox = new JComboBox<String>(new String[] {"Mining: one worker", "Battle: two tanks"});
	private JTextField timeField = new JTextField("20000", 8);
	private JComboBox<Long> periodBox = new JComboBox<Long>(new Long[] {50L, 100L, 200L, 500L, 1000L});
	
	public RulesPanel () {
		super(new GridLayout(3, 2, 5, 5));
		this.add(new JLabel("Game:"));
		this.add(this.typeBox);
		this.add(new JLabel("Round time (ms):"));
		this.add(this.timeField);
		this.add(new JLabel("Period (ms):"));
		this.add(this.periodBox);
		// Sets the default period to 100 ms.
		this.periodBox.setSelectedIndex(1);
	}
	
	public byte getGameType () {
		// Index 0 becomes type 1 (mining) and index 1 becomes type 2 (battle).
		return (byte) (this.typeBox.getSelectedIndex() + 1);
	}
	
	public long getGameTime () {
		try {
			return Long.parseLong(this.timeField.getText().trim());
		} catch (NumberFormatException e) {
			// -1 flags text that is not a number, such as 'soon'; negative numbers pass through
			// unchanged.
			return -1;
		}
	}
	
	public long getGamePeriod () {
		return (Long) this.periodBox.getSelectedItem();
	}
}
