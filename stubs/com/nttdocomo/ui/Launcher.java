/*
 * Stand-in for the phone: starts the app named by an ADF and shows its screen in a window.
 * java com.nttdocomo.ui.Launcher ADF [launch type]; F1 and F2 are the soft keys, F3 folds the phone.
 */
package com.nttdocomo.ui;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Launcher {
	static boolean shut;

	/** Creates the ADF's AppClass with the launch type and starts it. */
	static MApplication launch(String adf, int launchType) throws Exception {
		Properties props = new Properties();
		try (Reader in = Files.newBufferedReader(Path.of(adf))) {
			props.load(in);
		}
		MApplication app = (MApplication) Class.forName(props.getProperty("AppClass"))
				.getDeclaredConstructor().newInstance();
		app.launchType = launchType;
		IApplication.current = app;
		app.start();
		return app;
	}

	/** A key of the keyboard as the phone's: keys reach the app only while it is active. */
	static void press(MApplication app, int key) {
		if (key == KeyEvent.VK_F3) {
			shut = !shut;
			app.processSystemEvent(4, shut ? 0 : 1);
		} else if (app.active) {
			((Canvas) Display.current).processEvent(Display.KEY_PRESSED_EVENT,
					key == KeyEvent.VK_F1 ? Display.KEY_SOFT1 : key == KeyEvent.VK_F2 ? Display.KEY_SOFT2 : key);
		}
	}

	public static void main(String[] args) throws Exception {
		MApplication app = launch(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
		JFrame window = new JFrame();
		JPanel phone = new JPanel() {
			protected void paintComponent(java.awt.Graphics g) {
				super.paintComponent(g);
				Canvas canvas = (Canvas) Display.current;
				g.drawImage(canvas.screen, 0, 0, null);
				g.drawString(canvas.labels[0], 8, 258);
				g.drawString(canvas.labels[1], 200, 258);
			}
		};
		phone.setPreferredSize(new Dimension(240, 266));
		phone.setFocusable(true);
		phone.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				press(app, e.getKeyCode());
			}
		});
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.add(phone);
		window.pack();
		window.setVisible(true);
		new Timer(50, e -> {
			window.setTitle(app.asleep ? "asleep" : app.active ? "active" : "inactive");
			phone.repaint();
		}).start();
	}
}
