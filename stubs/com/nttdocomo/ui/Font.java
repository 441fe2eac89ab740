/* Stand-in for the phone's runtime: bits 8-11 of the type pick the size, 24 px for 1, 36 px for 2. */
package com.nttdocomo.ui;

public class Font {
	final java.awt.Font awt;

	private Font(int size) {
		awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, size);
	}

	public static Font getFont(int type) {
		return new Font(12 * (((type >> 8) & 0xF) + 1));
	}
}
