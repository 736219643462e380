/*
 * End-to-end tests that drive the Swing game through its shared singletons. Setup compiles three
 * test units and opens the main window. Helpers find components by type or button text, open the
 * New game frame, fill in its form and press Start, returning any refusal message. Two tests step
 * the world directly with WorldTask, and one plays real timed rounds with the Play button.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import control.Configuration;
import control.Control;

import element.terrain.PlainTerrain;
import element.unit.Tank;

import gui.GameInternalFrame;
import gui.MainFrame;
import gui.MapInternalFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

import util.Report;

import world.World;
import world.WorldTask;

public class GameTest {
	
	@BeforeClass
	public static void compileUnitsAndStart () {
		// as a player does it, from the working directory target/
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", "classes", "-d", "units",
			"../src/test/units/MyWorker.java", "../src/test/units/MyTank.java", "../src/test/units/OtherTank.java"));
		MainFrame.main(new String[0]);
	}
	
	/**
	 * Recursive and depth-first, with each container listed before its children, so get(0) is the
	 * first match in component-tree order, which choose relies on.
	 */
	private static <T> List<T> find (Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
	
	private static JButton button (Container container, String text) {
		for (JButton button : find(container, JButton.class)) {
			if (button.getText().equals(text)) {
				return button;
			}
		}
		return null;
	}
	
	private static List<JInternalFrame> showing (Class<?> type) {
		List<JInternalFrame> frames = new ArrayList<JInternalFrame>();
		for (JInternalFrame frame : ((JDesktopPane) MainFrame.getInstance().getContentPane()).getAllFrames()) {
			if (type.isInstance(frame) && frame.isShowing()) {
				frames.add(frame);
			}
		}
		return frames;
	}
	
	private static GameInternalFrame newGame () {
		// Game is menu 0 and New game is its item 0; because openGame reuses an open frame,
		// exactly one frame should be showing.
		MainFrame.getInstance().getJMenuBar().getMenu(0).getItem(0).doClick();
		assertEquals(1, showing(GameInternalFrame.class).size());
		return (GameInternalFrame) showing(GameInternalFrame.class).get(0);
	}
	
	private static void choose (GameInternalFrame frame, int type, String rounds, String time, String... units) {
		// The tab order Units, Map, Rules puts the rounds field before the time field and the game
		// type box before the period box.
		JList<?> list = find(frame, JList.class).get(0);
		list.clearSelection();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			if (Arrays.asList(units).contains(list.getModel().getElementAt(i))) {
				list.addSelectionInterval(i, i);
			}
		}
		find(frame, JTextField.class).get(0).setText(rounds);
		find(frame, JTextField.class).get(1).setText(time);
		// type is 1 for mining or 2 for battle and is stored one lower as the combo index; period
		// index 0 selects 50 ms.
		find(frame, JComboBox.class).get(0).setSelectedIndex(type - 1);
		find(frame, JComboBox.class).get(1).setSelectedIndex(0);
	}
	
	// clicks Start and returns the message it shows, or null
	private static String start (final GameInternalFrame frame) throws Exception {
		// Queued rather than clicked here, because a refused start shows a modal dialog that would
		// block this thread until it is closed.
		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				button(frame, "Start").doClick();
			}
		});
		// Swing keeps dispatching events while a modal dialog is up, so this returns once the
		// click handler has finished or its dialog is showing.
		SwingUtilities.invokeAndWait(new Runnable () {
			public void run () {
				// empty
			}
		});
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				window.dispose();
				return (String) find((JDialog) window, JOptionPane.class).get(0).getMessage();
			}
		}
		return null;
	}
	
	@Test
	public void startShowsOneNewGameFrameAtATime () {
		assertTrue(MainFrame.getInstance().isShowing());
		GameInternalFrame frame = newGame();
		assertEquals("New game", frame.getTitle());
		// A second menu click must hand back the same frame rather than open another.
		assertSame(frame, newGame());
		button(frame, "Cancel").doClick();
	}
	
	@Test
	public void newGameStepsThroughTabsAndRefusesBadChoices () throws Exception {
		// Disposes any map left by an earlier test, so the last check sees only maps opened here.
		MainFrame.getInstance().closeMap();
		GameInternalFrame frame = newGame();
		JTabbedPane tabs = find(frame, JTabbedPane.class).get(0);
		assertEquals("Units Map Rules", tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2));
		JButton back = button(frame, "Back");
		JButton next = button(frame, "Next");
		// The frame starts on the first tab; two Next clicks reach the third, where Next is
		// disabled.
		assertFalse(back.isEnabled());
		next.doClick();
		next.doClick();
		assertTrue(back.isEnabled());
		assertFalse(next.isEnabled());
		back.doClick();
		assertTrue(next.isEnabled());
		
		// Each start below is refused with one message: no worker selected, only one tank for a
		// battle, text as the time, text as the rounds, and a tank class for a mining game.
		choose(frame, 1, "1", "200");
		assertEquals("You must select a worker (and just one!).", start(frame));
		choose(frame, 2, "1", "200", "MyTank");
		assertEquals("You must select two tanks (and just two!).", start(frame));
		choose(frame, 1, "1", "soon", "MyWorker");
		assertEquals("You must define a valid time.", start(frame));
		choose(frame, 1, "two", "200", "MyWorker");
		assertEquals("You must define the number of rounds.", start(frame));
		choose(frame, 1, "1", "200", "MyTank");
		assertEquals("You must choose the correct class type.", start(frame));
		assertTrue(showing(MapInternalFrame.class).isEmpty());
		
		button(frame, "Cancel").doClick();
		assertFalse(frame.isShowing());
		assertFalse(frame.isOpen());
	}
	
	@Test
	public void workerMinesAndDeliversAgainInEachRound () throws Exception {
		// Sets up a mining game on map 1 directly in Configuration, bypassing the form, and
		// advances the world with 27 WorldTask runs per round.
		Configuration.getInstance().setType((byte) 1);
		Configuration.getInstance().setMap(1);
		Configuration.getInstance().setPeriod(1000);
		Configuration.getInstance().addClassName((byte) 4, "MyWorker");
		for (int round = 0; round < 2; round++) {
			Control.getInstance().startRound();
			for (int tick = 0; tick < 27; tick++) {
				new WorldTask().run();
			}
			// Identical totals in both rounds require each startRound to reload the map and begin
			// a fresh Report.
			assertTrue(World.getInstance().getElement(5, 4) instanceof PlainTerrain);
			assertEquals("Mined: 50  Delivered: 40  Shots: 0 / 0  Destroyed: 0 / 0", Report.getInstance().toString());
		}
	}
	
	@Test
	public void tanksShootUntilOneIsDestroyed () throws Exception {
		Configuration.getInstance().setType((byte) 2);
		Configuration.getInstance().setMap(1);
		Configuration.getInstance().setPeriod(1000);
		Configuration.getInstance().addClassName((byte) 6, "MyTank");
		Configuration.getInstance().addClassName((byte) 8, "OtherTank");
		Control.getInstance().startRound();
		World world = World.getInstance();
		assertTrue(world.getElement(1, 4) instanceof PlainTerrain);
		Tank self = (Tank) world.getElement(1, 1);
		Tank enemy = (Tank) world.getElement(8, 7);
		// Loading reads rows from the top, so the tank at (1, 1) is met before the one at (8, 7)
		// and takes team 1, leaving the enemy on team 2.
		assertEquals(2, world.getTeam(enemy));
		int x = -1;
		int y = -1;
		// The test treats a negative x as the enemy being removed; x and y keep its last cell so
		// the check after the loop can inspect it. The loop runs for at most 50 steps.
		for (int tick = 0; tick < 50 && world.getX(enemy) >= 0; tick++) {
			x = world.getX(enemy);
			y = world.getY(enemy);
			new WorldTask().run();
		}
		assertTrue(world.getElement(x, y) instanceof PlainTerrain);
		// Ten shots of 10 damage empty the enemy's 100 life, while the enemy lands nine, leaving
		// self at 100 − 90 = 10.
		assertEquals(100 - 9 * 10, world.getLife(self));
		assertEquals("Mined: 0  Delivered: 0  Shots: 10 / 9  Destroyed: 1 / 0", Report.getInstance().toString());
	}
	
	@Test
	public void roundsRunTheirTimeAndWaitForPlay () throws Exception {
		GameInternalFrame frame = newGame();
		choose(frame, 1, "2", "1000", "MyWorker");
		assertNull(start(frame));
		assertFalse(frame.isShowing());
		MapInternalFrame map = MainFrame.getInstance().getMapInternalFrame();
		assertTrue(map.isShowing());
		JButton play = button(map, "Play");
		Control control = Control.getInstance();
		Thread.sleep(200);
		assertEquals(1000, control.getRemainingTime());
		play.doClick();
		Thread.sleep(200);
		play.doClick();
		Thread.sleep(100);
		long remaining = control.getRemainingTime();
		assertTrue(remaining < 1000);
		Thread.sleep(200);
		assertEquals(remaining, control.getRemainingTime());
		
		play.doClick();
		// Polls for up to 100 × 50 ms = 5 s for round 1 to end.
		for (int i = 0; i < 100 && Configuration.getInstance().getActualRound() == 1; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, Configuration.getInstance().getActualRound());
		// Between rounds the button shows Play again and the clock resets, so round 2 waits for
		// another press.
		assertEquals("Play", play.getText());
		Thread.sleep(200);
		assertEquals(1000, control.getRemainingTime());
		play.doClick();
		for (int i = 0; i < 100 && Configuration.getInstance().getActualRound() == 2; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		// After the last round the counter returns to 1 and no time is left.
		assertEquals(1, Configuration.getInstance().getActualRound());
		assertEquals(0, control.getRemainingTime());
	}
}
