/*
 * Builds one HomeScreen at construction and returns that same instance from getContainer.
 */
package app.game;

import app.wheel.HomeScreen;

public class ContainerHolder {
	public HomeScreen container;
	
	public ContainerHolder() {
		container = new HomeScreen();
	}
	
	public HomeScreen getContainer() {
		return container;
	}
}
