package app.game;

import app.board.BoosterSlot;
import game.effect.particle.ParticleEffect;
import game.handler.EffectHandler;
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
    public EffectHandler backend;


    public GameServices() {

        backend = new ParticleEffects();
    }

    public static GameServices getInstance() {
        return instance;
    }


    public void registerListener(BoosterSlot fragment) {
        backend.playCollision(fragment);
    }

    public void pickUp(BoosterSlot fragment) {
        backend.playBoom(fragment);
    }

    /**
     * The backend takes size before parent, the reverse of this method.
     */
    public void placeBanner(e_2 parent, k size) {
        backend.playDropItem(size, parent);
    }

    public void explode(a<BoosterSlot> fragment) {
        backend.playTileMerge(fragment);
    }

    public void sweep(a<BoosterSlot> fragment) {
        backend.playRocketExplosion(fragment);
    }

    public void animateActor(e_2 member, d_2 bubble, float time) {
        backend.playGlowStar(member, bubble, time);
    }

    public void setBounds(k size, k location) {
        backend.playNextLevel(size, location);
    }

    public void launchRocket(e_2 parent, a<BoosterSlot> fragment, k size) {
        backend.launchRockets(parent, fragment, size);
    }

    public void releaseTile(BoosterSlot screen) {
        backend.playExplodeStar(screen);
    }

    public ParticleEffect getAsset(String name) {
        return backend.getEffect(name);
    }

    public ParticleEffect playEffect(String name) {
        return getAsset(name);
    }

    /**
     * Same as getAsset("tile_merging").
     */
    public ParticleEffect getTileMergingAsset() {
        return backend.getEffect("tile_merging");
    }

    public void transition(BoosterSlot src, BoosterSlot dest) {
        backend.moveTile(src, dest);
    }

    public void reset() {
        backend.stopArrowSwap();
    }

    public void pause() {
        backend.stopUnlockSkill();
    }

    public void removeActor(e_2 member) {
        backend.setStage(member);
    }

    public void moveActor(e_2 member, k location) {
        backend.playArrowSwap(member, location);
    }

    public void resizeActor(e_2 member, k size) {
        backend.playUnlockSkill(member, size);
    }

    /**
     * x and y are only used when chosen is true.
     */
    public void moveActor(e_2 member, float x, float y, boolean chosen) {
        // The asset name is spelled "tile_choosen" and must match as written.
        ParticleEffect asset = backend.getEffect("tile_choosen");

        if (!chosen) {
            asset.stop();
            return;
        }
        asset.play(member, x, y, 1f);
    }
}
