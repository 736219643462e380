/*
 * Units tab: lists the compiled player unit classes found in the units directory, sorted by file
 * name, and takes the number of rounds.
 */
package gui;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UnitsPanel extends JPanel {
	private JList<String> unitsList;
	private JTextField roundsField = new JTextField("1", 5);
	
	public UnitsPanel () {
		super(new BorderLayout());
		Vector<String> names = new Vector<String>();
		String[] files = new File("units").list();
		// File.list returns null when the directory is missing or unreadable, which leaves the
		// list empty.
		if (files != null) {
			Arrays.sort(files);
			for (String file : files) {
				// Names containing '$' are nested or anonymous classes; 'MyTank.class' becomes
				// MyTank.
				if (file.endsWith(".class") && file.indexOf('$') < 0) {
					names.add(file.substring(0, file.length() - 6));
				}
			}
		}
		this.unitsList = new JList<String>(names);
		this.add(new JScrollPane(this.unitsList),BorderLayout.CENTER);
		JPanel panel = new JPanel();
		panel.add(new JLabel("Rounds:"));
		panel.add(this.roundsField);
		this.add(panel,BorderLayout.SOUTH);
	}
	
	public Vector<String> getSelectedUnits () {
		return new Vector<String>(this.unitsList.getSelectedValuesList());
	}
	
	public int getRoundsNumber () {
		try {
			return Integer.parseInt(this.roundsField.getText().trim());
		} catch (NumberFormatException e) {
			// -1 flags non-numeric text such as 'two'.
			return -1;
		}
	}
}
