/*
 * Empty marker passed from BaseGame.setScreen to GameScreen.enter; it carries no data.
 */
package app.screen;

public class ScreenKey {

}
