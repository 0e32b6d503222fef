/*
 * Base for screens that share the game's single stage, assets and session, all assigned by
 * BaseGame.setScreen before enter is called.
 */
package app.screen;

import app.asset.AssetLoader;
import app.data.SaveData;
import e.d.a.q;

public abstract class GameScreen extends q {
    public GameStage stage;
    public AssetLoader assets;
    public SaveData session;

    public abstract void enter(ScreenKey key);

    /**
     * Empty and final, because screens start in enter instead.
     */
    @Override
    public final void show() {
    }

    /**
     * Steps the stage by delta and draws it; render routes here too.
     */
    @Override
    public void a(float delta) {
        stage.L(delta);
        stage.U();
    }

    public void render(float delta) {
        a(delta);
    }

    @Override
    public void resize(int width, int height) {
        stage.b0().o(width, height);
    }


}
