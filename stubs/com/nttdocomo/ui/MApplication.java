/* Stand-in for the phone's runtime: an application that can stay resident, inactive or asleep. */
package com.nttdocomo.ui;

public abstract class MApplication extends IApplication {
	volatile boolean active = true;
	volatile boolean asleep;

	public void deactivate() {
		active = false;
	}

	public void sleep() {
		asleep = true;
	}

	public void processSystemEvent(int type, int param) {
	}
}
