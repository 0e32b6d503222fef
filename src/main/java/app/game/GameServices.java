package app.game;

import app.board.BoosterSlot;
import game.api.EffectProvider;
import game.render.ParticleEffects;

import e.d.a.a0.a;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;

public class GameServices {


    /**
     * Created eagerly, but the constructor is public, so extra instances can exist, each with its
     * own ParticleEffects.
     */
    public static final GameServices instance = new GameServices();
    public EffectProvider backend;


    public GameServices() {

        backend = new ParticleEffects();
    }

    public static GameServices getInstance() {
        return instance;
    }


    public void registerListener(BoosterSlot fragment) {
        backend.registerListener(fragment);
    }

    public void unregisterListener(BoosterSlot fragment) {
        backend.unregisterListener(fragment);
    }

    /**
     * The backend takes size before parent, the reverse of this method.
     */
    public void placeBanner(e_2 parent, k size) {
        backend.placeBanner(size, parent);
    }

    public void addCallback(a<BoosterSlot> fragment) {
        backend.addCallback(fragment);
    }

    public void removeCallback(a<BoosterSlot> fragment) {
        backend.removeCallback(fragment);
    }

    public void animateActor(e_2 member, d_2 bubble, float time) {
        backend.animateActor(member, bubble, time);
    }

    public void setBounds(k size, k location) {
        backend.setBounds(size, location);
    }

    public void showPopup(e_2 parent, a<BoosterSlot> fragment, k size) {
        backend.showPopup(parent, fragment, size);
    }

    public void dismissScreen(BoosterSlot screen) {
        backend.dismissScreen(screen);
    }

    public e.i.a.d_2 getAsset(String name) {
        return backend.getAsset(name);
    }

    /**
     * Same as getAsset("tile_merging").
     */
    public e.i.a.d_2 getTileMergingAsset() {
        return backend.getAsset("tile_merging");
    }

    public void transition(BoosterSlot src, BoosterSlot dest) {
        backend.transition(src, dest);
    }

    public void reset() {
        backend.reset();
    }

    public void pause() {
        backend.pause();
    }

    public void removeActor(e_2 member) {
        backend.removeActor(member);
    }

    public void moveActor(e_2 member, k location) {
        backend.moveActor(member, location);
    }

    public void resizeActor(e_2 member, k size) {
        backend.resizeActor(member, size);
    }

    /**
     * x and y are only used when chosen is true.
     */
    public void setTileChosen(e_2 member, float x, float y, boolean chosen) {
        // The asset name is spelled "tile_choosen" and must match as written.
        e.i.a.d_2 asset = backend.getAsset("tile_choosen");

        if (!chosen) {
            asset.d();
            return;
        }
        asset.j(member, x, y, 1f);
    }
}
