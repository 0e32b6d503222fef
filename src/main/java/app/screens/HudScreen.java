package app.screens;

import app.screen.BaseGame;
import app.screen.GameScreen;
import app.screen.ScreenKey;
import e.d.a.z.a.Touchable;
import app.game.ContainerHolder;

/**
 * hud screen
 */
public class HudScreen extends GameScreen {

    public ContainerHolder hud;

    public HudScreen() {
        this.hud = new ContainerHolder();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }

    @Override
    public void enter(ScreenKey fromKey) {
        // Refreshes the home labels from the session, then enables the buttons Play disabled.
        this.hud.getContainer().refresh();
        this.hud.getContainer().setButtonsState(Touchable.enabled);
        BaseGame.renderer().setStage(this.hud.getContainer());
    }
}
