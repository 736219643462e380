/*
 * Setup dialog for a game. It has tabs for units, map and rules, Back and Next buttons that step
 * through the tabs, and Start and Cancel. start reads the choices from the three panels and checks
 * them. It then writes them into Configuration, reopens the map frame and asks Control to start a
 * round. If anything fails, the map frame is closed and a message is shown. updateButtons keeps
 * Back and Next enabled only where a neighbouring tab exists, and it runs after any tab change.
 */
package gui;

import control.Configuration;
import control.Control;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GameInternalFrame extends JInternalFrame {
	private JTabbedPane tabbedPane;
	private UnitsPanel unitsPanel;
	private MapsPanel mapsPanel;
	private RulesPanel rulesPanel;
	private JButton backButton;
	private JButton nextButton;
	private JButton startButton;
	private JButton cancelButton;
	private boolean open = false;
	
	public GameInternalFrame(String name) {
		// Constructor arguments in order: title, not resizable, not closable, not maximizable,
		// iconifiable.
		super(name,false,false,false,true);
		this.tabbedPane = new JTabbedPane();
		this.unitsPanel = new UnitsPanel();
		this.tabbedPane.addTab("Units", this.unitsPanel);
		this.mapsPanel = new MapsPanel();
		this.tabbedPane.addTab("Map", this.mapsPanel);
		this.rulesPanel = new RulesPanel();
		this.tabbedPane.addTab("Rules", this.rulesPanel);
		// Keeps Back and Next correct when the user clicks a tab directly, not only when the
		// buttons are used.
		this.tabbedPane.addChangeListener(new ChangeListener () {
			public void stateChanged (ChangeEvent e) {
				GameInternalFrame.this.updateButtons();
			}	
		});
		this.getContentPane().add(this.tabbedPane,BorderLayout.CENTER);
		
		this.backButton = new JButton ("Back");
		// Back starts disabled because the first tab is selected.
		this.backButton.setEnabled(false);
		this.backButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				GameInternalFrame.this.back();
		    }		
		});
		
		this.nextButton = new JButton("Next");
		this.nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				GameInternalFrame.this.next();
		    }
		});
		
		this.startButton = new JButton("Start");
		this.startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				GameInternalFrame.this.start();
		    }
		});
		
		this.cancelButton = new JButton("Cancel");
		this.cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				GameInternalFrame.this.close();
		    }
		});
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
		
		// The 1x50 rigid areas at both ends fix the bar height at 50 pixels. The glue centres the
		// buttons, and the 20-pixel gap separates navigation from Start and Cancel.
		panel.add(Box.createRigidArea(new Dimension(1,50)));
		panel.add(Box.createHorizontalGlue());
		panel.add(this.backButton);
		panel.add(Box.createRigidArea(new Dimension(5,1)));
		panel.add(this.nextButton);
		panel.add(Box.createRigidArea(new Dimension(20,1)));
		panel.add(this.startButton);
		panel.add(Box.createRigidArea(new Dimension(5,1)));
		panel.add(this.cancelButton);
		panel.add(Box.createHorizontalGlue());
		panel.add(Box.createRigidArea(new Dimension(1,50)));
		this.getContentPane().add(panel,BorderLayout.SOUTH);
	}
	
	public void setVisible (boolean visibility) {
		super.setVisible(visibility);
		// open is set to true whether the frame is being shown or hidden.
		this.setOpen(true);
	}
	
	public void close () {
		MainFrame.getInstance().closeGame();
	}
	
	public void start () {
		boolean error = false;
		String message = "";
		byte gameType = this.rulesPanel.getGameType();
		int gameMap = this.mapsPanel.getMap();
		long gameTime = this.rulesPanel.getGameTime();
		long gamePeriod = this.rulesPanel.getGamePeriod();
		int rounds = this.unitsPanel.getRoundsNumber();
		Vector<String> units = this.unitsPanel.getSelectedUnits();
		
		// The checks run in order, and each later failure overwrites message, so only the last one
		// is shown. For example, type 1 with two units and a negative time shows the time message.
		if (gameType == 1 && units.size() != 1) {
			message = "You must select a worker (and just one!).";
			error = true;
		}
		if (gameType == 2 && units.size() != 2) {
			message = "You must select two tanks (and just two!).";
			error = true;
		}
		
		if (gameTime < 0) {
			message = "You must define a valid time.";
			error = true;
		}
		if (rounds < 0) {
			message = "You must define the number of rounds.";
			error = true;
		}
		if (!error) {
			Configuration.getInstance().setMaxTime(gameTime);
			Configuration.getInstance().setPeriod(gamePeriod);
			Configuration.getInstance().setNumberOfRounds(rounds);
			Configuration.getInstance().setType(gameType);
			// The panel's map value is stored plus one, so a value of 0 becomes map 1.
			Configuration.getInstance().setMap(gameMap + 1);
			
			if (gameType == 1) {
				// Keys 4, 6 and 8 are the same keys Control.startRound reads for the worker, own
				// tank and enemy tank classes.
				Configuration.getInstance().addClassName((byte) 4,units.get(0));
			} else if (gameType == 2) {
				Configuration.getInstance().addClassName((byte) 6,units.get(0));
				Configuration.getInstance().addClassName((byte) 8,units.get(1));
			}
			
			try {
				// The map frame is closed and reopened before the round is built. showPlay runs
				// only after startRound has succeeded.
				MainFrame.getInstance().closeMap();
				MainFrame.getInstance().openMap();
				Control.getInstance().startRound();
				MainFrame.getInstance().getMapInternalFrame().showPlay();
				this.close();
			} catch (ClassCastException cce) {
				MainFrame.getInstance().closeMap();
				message = "You must choose the correct class type.";
				error = true;
			} catch (Exception e) {
				MainFrame.getInstance().closeMap();
				message = "Ocorreu um erro desconhecido.";
				error = true;
			}
		}
		if (error) {
			JOptionPane.showMessageDialog(this,message);
		}
	}
	
	public void next () {
		int count = this.tabbedPane.getTabCount();
		int index = this.tabbedPane.getSelectedIndex();
		// The index moves only if it stays in range. With 3 tabs, index 2 becomes 3, which fails 3
		// < 3, so the selection stays put.
		if (++index < count) {
			this.tabbedPane.setSelectedIndex(index);
		}
		this.updateButtons();
	}
	
	public void back () {
		int index = this.tabbedPane.getSelectedIndex();
		if (--index >= 0) {
			this.tabbedPane.setSelectedIndex(index);
		}
		this.updateButtons();
	}
	
	private void updateButtons () {
		int index = this.tabbedPane.getSelectedIndex();
		int count = this.tabbedPane.getTabCount();
		// With three tabs, Back is enabled on tabs 1 and 2, and Next on tabs 0 and 1.
		if (index > 0) {
			this.backButton.setEnabled(true);
		} else {
			this.backButton.setEnabled(false);
		}
		if (index < count - 1) {
			this.nextButton.setEnabled(true);
		} else {
			this.nextButton.setEnabled(false);
		}
	}
	
	public boolean isOpen () {
		return this.open;
	}
	
	protected void setOpen (boolean open) {
		this.open = open;
	}
}
