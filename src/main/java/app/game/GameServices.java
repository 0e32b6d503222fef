/*
 * Forwards each effect request to the single EffectHandler kept in backend, which the constructor
 * fills with a ParticleEffects object, and callers reach it through the static instance or
 * getInstance. Most methods pass their arguments straight through; a few rename the call or
 * reorder arguments, the getters fetch effects by name through backend.getEffect, and
 * showTileChosen picks between stopping and playing one named effect.
 */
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
     * Built when the class loads; the constructor is public, so any further GameServices created
     * elsewhere gets its own separate backend.
     */
    public static final GameServices instance = new GameServices();
    /**
     * Public and not final, so it can be swapped after construction; every method reads it at call
     * time, so a swap affects all later calls.
     */
    public EffectHandler backend;


    public GameServices() {

        backend = new ParticleEffects();
    }

    public static GameServices getInstance() {
        return instance;
    }


    public void playCollision(BoosterSlot tile) {
        backend.playCollision(tile);
    }

    public void playBoom(BoosterSlot tile) {
        backend.playBoom(tile);
    }

    /**
     * The backend takes destination before stage, the reverse of this method.
     */
    public void playDropItem(e_2 stage, k destination) {
        backend.playDropItem(destination, stage);
    }

    public void playTileMerge(a<BoosterSlot> tiles) {
        backend.playTileMerge(tiles);
    }

    public void playRocketExplosion(a<BoosterSlot> tiles) {
        backend.playRocketExplosion(tiles);
    }

    public void playGlowStar(e_2 stage, d_2 star, float time) {
        backend.playGlowStar(stage, star, time);
    }

    public void playNextLevel(k left, k right) {
        backend.playNextLevel(left, right);
    }

    public void launchRocket(e_2 stage, a<BoosterSlot> targets, k from) {
        // The method name gains an s on the backend side (launchRockets) while the argument order
        // stays the same.
        backend.launchRockets(stage, targets, from);
    }

    public void playExplodeStar(BoosterSlot tile) {
        backend.playExplodeStar(tile);
    }

    public ParticleEffect getAsset(String name) {
        return backend.getEffect(name);
    }

    public ParticleEffect getEffect(String name) {
        // Delegates to getAsset, so both names return the same result for the same name.
        return getAsset(name);
    }

    public ParticleEffect getTileMergingAsset() {
        // Equivalent to calling getEffect with "tile_merging".
        return backend.getEffect("tile_merging");
    }

    public void moveTile(BoosterSlot src, BoosterSlot dest) {
        backend.moveTile(src, dest);
    }

    public void stopArrowSwap() {
        backend.stopArrowSwap();
    }

    public void stopUnlockSkill() {
        backend.stopUnlockSkill();
    }

    public void setStage(e_2 stage) {
        backend.setStage(stage);
    }

    public void playArrowSwap(e_2 stage, k direction) {
        backend.playArrowSwap(stage, direction);
    }

    public void playUnlockSkill(e_2 stage, k position) {
        backend.playUnlockSkill(stage, position);
    }

    public void showTileChosen(e_2 stage, float x, float y, boolean chosen) {
        // The effect is looked up on every call; with chosen false it is only stopped and never
        // played, otherwise it is played in stage at x, y with 1f as the last argument.
        ParticleEffect asset = backend.getEffect("tile_choosen");

        if (!chosen) {
            asset.stop();
            return;
        }
        asset.play(stage, x, y, 1f);
    }
}
