/*
 * The board code asks for its visual effects through this interface. getEffect fetches a
 * ParticleEffect by name, setStage gives the stage effects are added to, and the other methods
 * each start or stop one effect at tiles, points, icons or stages.
 */
package game.handler;

import app.board.BoosterSlot;
import e.d.a.a0.a;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;
import game.effect.particle.ParticleEffect;

/**
 * The board's effects, as ParticleEffects plays them.
 */
public interface EffectHandler {
    ParticleEffect getEffect(String name);
    void setStage(e_2 stage);
    void playNextLevel(k left, k right);
    void playCollision(BoosterSlot target);
    void playGlowStar(e_2 stage, d_2 star, float scale);
    void playDropItem(k destination, e_2 stage);
    void stopUnlockSkill();
    void stopArrowSwap();
    void playArrowSwap(e_2 stage, k direction);
    void playBoom(BoosterSlot target);
    void launchRockets(e_2 stage, a<BoosterSlot> targets, k from);
    void playExplodeStar(BoosterSlot target);
    void playUnlockSkill(e_2 stage, k position);
    void moveTile(BoosterSlot source, BoosterSlot destination);
    void playTileMerge(a<BoosterSlot> targets);
    void playRocketExplosion(a<BoosterSlot> targets);
}
