/*
 * Program entry point and the single top-level window, whose desktop pane hosts the new-game frame
 * and the map frame. The Game menu's New game item opens a GameInternalFrame only when none is
 * open, so repeated clicks reuse the one already showing; closeGame disposes that frame and marks
 * it closed, so the next click builds a fresh one. openMap creates a new MapInternalFrame on every
 * call, and getMapInternalFrame returns the latest one, or null before any exists.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MainFrame extends JFrame {
	private static MainFrame instance;
	private JDesktopPane desktopPane = new JDesktopPane();
	private GameInternalFrame gameInternalFrame;
	private MapInternalFrame mapInternalFrame;
	
	private MainFrame () {
		super("Units");
		// Closing this window ends the whole program.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(800, 680);
		this.setContentPane(this.desktopPane);
		JMenuItem newGameItem = new JMenuItem("New game");
		newGameItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				MainFrame.this.openGame();
			}
		});
		JMenu gameMenu = new JMenu("Game");
		gameMenu.add(newGameItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(gameMenu);
		this.setJMenuBar(menuBar);
	}
	
	public static MainFrame getInstance () {
		if (instance == null) {
			instance = new MainFrame();
		}
		return instance;
	}
	
	private void openGame () {
		if (this.gameInternalFrame == null || !this.gameInternalFrame.isOpen()) {
			this.gameInternalFrame = new GameInternalFrame("New game");
			this.gameInternalFrame.pack();
			this.desktopPane.add(this.gameInternalFrame);
			this.gameInternalFrame.setVisible(true);
		}
	}
	
	public void closeGame () {
		// Requires an earlier openGame; if no game frame exists yet, this throws
		// NullPointerException.
		this.gameInternalFrame.dispose();
		this.gameInternalFrame.setOpen(false);
	}
	
	public void openMap () {
		this.mapInternalFrame = new MapInternalFrame();
		this.desktopPane.add(this.mapInternalFrame);
		this.mapInternalFrame.setVisible(true);
	}
	
	public void closeMap () {
		if (this.mapInternalFrame != null) {
			this.mapInternalFrame.dispose();
		}
	}
	
	public MapInternalFrame getMapInternalFrame () {
		return this.mapInternalFrame;
	}
	
	public static void main (String[] args) {
		MainFrame.getInstance().setVisible(true);
	}
}
