/*
 * Lists the maps found as classpath resources /maps/map1.txt, map2.txt and so on, stopping at the
 * first missing number, with the first map preselected.
 */
package gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class MapsPanel extends JPanel {
	private JList<String> mapsList;
	
	public MapsPanel () {
		super(new BorderLayout());
		Vector<String> maps = new Vector<String>();
		for (int i = 1; MapsPanel.class.getResource("/maps/map" + i + ".txt") != null; i++) {
			maps.add("Map " + i);
		}
		this.mapsList = new JList<String>(maps);
		this.mapsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.mapsList.setSelectedIndex(0);
		this.add(new JScrollPane(this.mapsList),BorderLayout.CENTER);
	}
	
	public int getMap () {
		// Zero-based, so 'Map 1' gives 0, and the result is -1 when nothing is selected.
		return this.mapsList.getSelectedIndex();
	}
}
