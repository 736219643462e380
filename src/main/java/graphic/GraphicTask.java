/*
 * Timer task that repaints MainFrame's current map frame.
 */
package graphic;

import gui.MainFrame;

import java.util.TimerTask;

public class GraphicTask extends TimerTask {
	public void run () {
		MainFrame.getInstance().getMapInternalFrame().repaint();
	}
}
