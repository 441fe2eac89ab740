/* Stand-in for the phone's runtime: the application the phone starts; the Launcher sets its state. */
package com.nttdocomo.ui;

public abstract class IApplication {
	static IApplication current;
	int launchType;

	public static IApplication getCurrentApp() {
		return current;
	}

	public int getLaunchType() {
		return launchType;
	}

	public abstract void start();

	public void terminate() {
		System.exit(0);
	}
}
