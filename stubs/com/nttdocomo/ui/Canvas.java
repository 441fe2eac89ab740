/* Stand-in for the phone's runtime: a frame the app draws on; screen holds the last frame shown. */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public abstract class Canvas extends Frame {
	volatile BufferedImage screen = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	volatile int frames;

	public Graphics getGraphics() {
		return new Graphics(this);
	}

	public abstract void paint(Graphics g);

	public void processEvent(int type, int param) {
	}
}
