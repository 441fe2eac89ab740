/* Stand-in for the phone's runtime: the frame shown and the key event codes. */
package com.nttdocomo.ui;

public class Display {
	public static final int KEY_PRESSED_EVENT = 0;
	public static final int KEY_SOFT1 = 1;
	public static final int KEY_SOFT2 = 2;
	static volatile Frame current;

	public static void setCurrent(Frame frame) {
		current = frame;
	}
}
