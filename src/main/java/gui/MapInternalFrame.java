/*
 * Map window: a board panel that repaints the whole grid from World on each paint, with a header
 * showing the round and remaining time, the Report line beneath the grid, and a Play/Pause button
 * whose label holds the play state.
 */
package gui;

import control.Configuration;
import control.Control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;

import util.Constants;
import util.Report;
import util.Util;

import world.World;

public class MapInternalFrame extends JInternalFrame {
	private static final int TILE_SIZE = 48;
	private static final int TOP = 20;
	private JButton playButton = new JButton("Play");
	
	public MapInternalFrame () {
		// The frame is not resizable, closable or maximizable, only iconifiable, so the user
		// cannot close it.
		super("Map",false,false,false,true);
		JPanel board = new JPanel() {
			protected void paintComponent (Graphics g) {
				super.paintComponent(g);
				MapInternalFrame.this.paintBoard(g);
			}
		};
		// Ten 48 px tiles make a 480 px square, and two 20 px text strips make the board 480 ×
		// 520.
		int size = Constants.MAP_SIZE * TILE_SIZE;
		board.setPreferredSize(new Dimension(size, size + 2 * TOP));
		board.setBackground(Color.BLACK);
		this.getContentPane().add(board,BorderLayout.CENTER);
		this.playButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				MapInternalFrame.this.playOrPause();
			}
		});
		this.getContentPane().add(this.playButton,BorderLayout.SOUTH);
		this.pack();
	}
	
	private void playOrPause () {
		if (this.playButton.getText().equals("Play")) {
			Control.getInstance().play();
			this.playButton.setText("Pause");
		} else {
			Control.getInstance().pause();
			this.showPlay();
		}
	}
	
	/**
	 * Public so that other code can reset the label to Play without pausing Control.
	 */
	public void showPlay () {
		this.playButton.setText("Play");
	}
	
	private void paintBoard (Graphics g) {
		Configuration conf = Configuration.getInstance();
		for (int i = 0; i < Constants.MAP_SIZE; i++) {
			for (int j = 0; j < Constants.MAP_SIZE; j++) {
				// i is the column and j the row, so cell (2, 3) paints at x 96 and y 20 + 144 =
				// 164.
				World.getInstance().getElement(i, j).paint(g, i * TILE_SIZE, TOP + j * TILE_SIZE, TILE_SIZE, TILE_SIZE);
			}
		}
		g.setColor(Color.WHITE);
		g.setFont(Util.getGraphicsFont());
		g.drawString("Round " + conf.getActualRound() + " of " + conf.getNumberOfRounds()
			+ "   Time left: " + Control.getInstance().getRemainingTime() + " ms", 4, TOP - 5);
		// The baseline falls at 2·20 − 5 + 480 = 515, inside the bottom strip.
		g.drawString(Report.getInstance().toString(), 4, 2 * TOP - 5 + Constants.MAP_SIZE * TILE_SIZE);
	}
}
