/* Stand-in for the phone's runtime: a 240 x 240 screen with two soft-key labels. */
package com.nttdocomo.ui;

public abstract class Frame {
	public static final int SOFT_KEY_1 = 0;
	public static final int SOFT_KEY_2 = 1;
	final String[] labels = {"", ""};

	public void setSoftLabel(int key, String label) {
		labels[key] = label;
	}

	public int getWidth() {
		return 240;
	}

	public int getHeight() {
		return 240;
	}
}
