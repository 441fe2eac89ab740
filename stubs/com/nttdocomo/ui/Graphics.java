/* Stand-in for the phone's runtime: draws off screen through Java2D; unlock shows the whole frame. */
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Graphics {
	public static final int WHITE = 0, BLACK = 1, SILVER = 2, RED = 3, BLUE = 4, YELLOW = 5;
	private static final int[] RGB = {0xFFFFFF, 0x000000, 0xC0C0C0, 0xFF0000, 0x0000FF, 0xFFFF00};
	private final Canvas canvas;
	private final BufferedImage back = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g = back.createGraphics();

	Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public static int getColorOfName(int name) {
		return RGB[name];
	}

	public void setColor(int rgb) {
		g.setColor(new Color(rgb));
	}

	public void setFont(Font font) {
		g.setFont(font.awt);
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void fillArc(int x, int y, int width, int height, int start, int angle) {
		g.fillArc(x, y, width, height, start, angle);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void drawString(String text, int x, int y) {
		g.drawString(text, x, y);
	}

	/** Everything is drawn off screen; unlock shows it. */
	public void lock() {
	}

	/**
	 * This stub ignores forced and lets every unlock show the frame, while DoJa shows it only when
	 * forced or when the last open lock ends.
	 */
	public void unlock(boolean forced) {
		canvas.screen = new BufferedImage(back.getColorModel(), back.copyData(null), false, null);
		canvas.frames++;
	}
}
