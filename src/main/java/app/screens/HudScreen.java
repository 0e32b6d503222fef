package app.screens;

import app.screen.BaseGame;
import e.core.screen.BaseScreen;
import app.screen.ScreenKey;
import e.d.a.z.a.Touchable;
import app.game.ContainerHolder;

/**
 * hud screen
 */
public class HudScreen extends BaseScreen {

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
        // Clears what earlier visits left in the container, then makes it touchable again.
        this.hud.getContainer().clear();
        this.hud.getContainer().setTouchable(Touchable.enabled);
        BaseGame.renderer().setStage(this.hud.getContainer());
    }
}
