/*
 * Stage that also carries the asset loader, the session and the current screen, all set by
 * BaseGame, plus helpers for placing actors.
 */
package app.screen;

import app.asset.AssetLoader;
import app.data.SaveData;
import e.d.a.a0.k;
import e.d.a.z.a.h_2;

public class GameStage extends h_2 {
    public AssetLoader asset;
    public SaveData session;
    public GameScreen screen;

    public GameStage(e.d.a.a0.p0.b viewport) {
        super(viewport);
        new k<>();
    }

    /**
     * Centers the actor: x is half of c0() minus actor.L(), and y is half of Z() minus actor.B().
     * For example, 720 and 200 give 260. The position is set before M adds the actor.
     */
    public void centerActor(e.d.a.z.a.b actor) {
        actor.m0((c0() - actor.L()) / 2f, (Z() - actor.B()) / 2f);
        /*
            Add to it
         */
        M(actor);
    }

    public void setStage(e.d.a.z.a.b actor) { M(actor); }

    public float getWorldWidth() { return c0(); }

    public float getWorldHeight() { return Z(); }
}
