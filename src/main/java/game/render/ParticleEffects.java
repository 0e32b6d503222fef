/*
 * Plays the board's visual effects on request. One-off effects come from effectsByName, which the
 * constructor builds. Effects that can overlap are taken from pools by obtainParticle and
 * obtainRocket; these mark an idle item active, or return null when every item is busy, and the
 * caller then skips that effect. playNextLevel draws on the stage field, so setStage has to run
 * before it, and no other method reads that field.
 */
package game.render;

import e.d.a.a0.a;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;
import app.screen.BaseGame;
import app.board.BoosterSlot;
import app.board.RocketActor;
import game.effect.particle.ParticleEffect;
import game.handler.EffectHandler;
import game.ui.AngleUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Effects in effectsByName are single shared instances. Effects that can show many copies at once
 * come from fixed-size pools: particlePools for particles and rocketPool for rockets.
 */
public class ParticleEffects implements EffectHandler {

    /**
     * Keys need not match asset names: "explode_star" loads "explode_star_skill". The two next_lv
     * keys hold separate "next_level" instances, so both sides can play at once.
     */
    public Map<String, ParticleEffect> effectsByName;
    public Map<String, a<ParticleEffect>> particlePools;
    public a<RocketActor> rocketPool;
    /**
     * Stays null until setStage is called.
     */
    public e_2 stage;

    public ParticleEffects() {
        effectsByName = new HashMap<String, ParticleEffect>();

        effectsByName.put("tile_merging", new ParticleEffect("tile_merging", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("tile_choosen", new ParticleEffect("tile_choosen", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("explode_star", new ParticleEffect("explode_star_skill", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("boom_skill", new ParticleEffect("boom_skill", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("next_lv_left", new ParticleEffect("next_level", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("next_lv_right", new ParticleEffect("next_level", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("dropItemEffect", new ParticleEffect("dropItemEffect", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("arrow_swap", new ParticleEffect("arrow_swap", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("unlock_skill", new ParticleEffect("unlock_skill", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("star_combo", new ParticleEffect("star_combo", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("star_ticket", new ParticleEffect("star_ticket", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("magic_spell", new ParticleEffect("magic_spell", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("call_roll_out", new ParticleEffect("call_roll_out", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("call_roll_out_7", new ParticleEffect("call_roll_out_7", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("reward_spin", new ParticleEffect("reward_spin", BaseGame.asset().getAtlas("particle")));
        effectsByName.put("star_get_item_shop", new ParticleEffect("star_get_item_shop", BaseGame.asset().getAtlas("particle")));

        // This must run in the constructor. The obtain methods read particlePools and rocketPool
        // and would fail on null fields.
        initPools();
    }

    @Override
    public ParticleEffect getEffect(String name) {
        return effectsByName.get(name);
    }

    @Override
    public void setStage(e_2 stage) {
        this.stage = stage;
    }

    @Override
    public void playNextLevel(k left, k right) {
        ParticleEffect leftLv = effectsByName.get("next_lv_left");
        ParticleEffect rightLv = effectsByName.get("next_lv_right");
        leftLv.playWithDelay(stage, left.c, left.d, 1.0f, 0.35f);
        rightLv.playWithDelay(stage, right.c, right.d, 1.0f, 0.35f);
    }

    @Override
    public void playCollision(BoosterSlot target) {
        // The pool holds 15 effects, so while 15 are active a further collision shows nothing.
        ParticleEffect collision = obtainParticle("collision_block");
        if (collision == null) return;
        target.attachEffect(collision);
    }

    @Override
    public void playGlowStar(e_2 stage, d_2 star, float scale) {
        ParticleEffect glow = obtainParticle("glow_star");
        if (glow == null) return;
        glow.play(stage, star.M() + star.L() / 2, star.O() + star.B() / 2, scale);
    }

    @Override
    public void playDropItem(k destination, e_2 stage) {
        ParticleEffect particle = effectsByName.get("dropItemEffect");
        // This is the shared instance, so a new drop reuses the same effect.
        particle.playWithDelay(stage, destination.c, destination.d, 0.8f, 0.0f);
    }

    @Override
    public void stopUnlockSkill() {
        ParticleEffect particle = effectsByName.get("unlock_skill");
        // Stops the shared instance that playUnlockSkill starts.
        particle.stop();
    }

    @Override
    public void stopArrowSwap() {
        ParticleEffect arrow = effectsByName.get("arrow_swap");
        arrow.stop();
    }

    @Override
    public void playArrowSwap(e_2 stage, k direction) {
        ParticleEffect arrow = effectsByName.get("arrow_swap");
        arrow.play(stage, direction.c, direction.d, 1.0f);
    }

    @Override
    public void playBoom(BoosterSlot target) {
        ParticleEffect boomSkill = effectsByName.get("boom_skill");
        // Plays on target.parent, so the effect sits in the slot's parent.
        boomSkill.playWithDelay(target.parent, target.posX + target.getImage().L() / 2,
                target.posY + target.getImage().B() / 2,
                1.0f, 0.25f);
    }

    @Override
    public void launchRockets(e_2 stage, a<BoosterSlot> targets, k from) {
        // Each target takes its own rocket from a pool of 20. While all 20 are active, the
        // remaining targets get none. Each rocket is set up from the start point and angle before
        // being passed to stage.C0.
        for (BoosterSlot t : targets) {
            RocketActor rocket = obtainRocket();
            float angle = AngleUtil.angleBetween(from, t.getPosition());
            if (rocket == null) continue;

            rocket.n0(from.c, from.d, 1);
            rocket.o0(angle);
            rocket.setLayer(stage);
            rocket.setTarget(t.getPosition());

            stage.C0(rocket);
        }
    }

    @Override
    public void playExplodeStar(BoosterSlot target) {
        ParticleEffect explodeEffect = effectsByName.get("explode_star");
        explodeEffect.play(target.parent, target.posX + target.getImage().L() / 2,
                target.posY + target.getImage().B() / 2,
                1.0f);
    }

    @Override
    public void playUnlockSkill(e_2 stage, k position) {
        ParticleEffect unLockSkillEffect = effectsByName.get("unlock_skill");
        unLockSkillEffect.play(stage, position.c, position.d, 1.3f);

    }

    @Override
    public void moveTile(BoosterSlot source, BoosterSlot destination) {
        // Moves the tile through flyTo, with no particle effect.
        source.flyTo(destination.posX, destination.posY);
    }

    @Override
    public void playTileMerge(a<BoosterSlot> targets) {
        for (BoosterSlot t : targets) {
            // Each target takes its own effect from a pool of 10. The y value is posY, not the
            // slot's centre.
            ParticleEffect mergeEffect = obtainParticle("tile_merging_none_border");
            if (mergeEffect == null) continue;
            mergeEffect.play(t.parent, t.posX + t.getImage().L() / 2,
                    t.posY, 1.0f);
        }

    }

    @Override
    public void playRocketExplosion(a<BoosterSlot> targets) {
        for (BoosterSlot t : targets) {
            ParticleEffect rocketEffect = obtainParticle("explode_rocket");
            // The two effects are taken on their own, so one still plays if the other pool is
            // exhausted. With idle pools of 20 and 10, a blast over 12 targets gives the last 2
            // only the rocket effect.
            ParticleEffect mergeEffect = obtainParticle("tile_merging_none_border");

            if (rocketEffect != null) {
                rocketEffect.play(t.parent, t.posX + t.getImage().L() / 2,
                        t.posY + t.getImage().B() / 2,
                        1.0f);
            }

            if (mergeEffect != null) {
                mergeEffect.play(t.parent, t.posX + t.getImage().L() / 2,
                        t.posY, 1.0f);
            }
        }
    }

    /**
     * Scans for the first inactive item and marks it active before returning it, so the same
     * instance is not handed out twice. Returns null for an unknown name or a full pool.
     */
    public final ParticleEffect obtainParticle(String name) {
        a<ParticleEffect> pool = particlePools.get(name);
        if (pool == null) return null;

        for (ParticleEffect particle : pool) {
            if (!particle.isActive()) {
                particle.setActive(true);
                return particle;
            }
        }

        return null;
    }

    public final RocketActor obtainRocket() {
        for (RocketActor s : rocketPool) {
            if (!s.isActive()) {
                s.setActive(true);
                return s;
            }
        }

        return null;
    }

    public final void initPools() {
        // Calling this again replaces both pools and drops the old items.
        particlePools = new HashMap<String, a<ParticleEffect>>();
        rocketPool = new a<RocketActor>();

        // collision block
        a<ParticleEffect> collisionParticles = new a<ParticleEffect>();
        for (int i = 0; i < 15; i++) {
            ParticleEffect p = new ParticleEffect("collision_block", BaseGame.asset().getAtlas("particle"));
            collisionParticles.b(p);
        }
        particlePools.put("collision_block", collisionParticles);

        // tile merging without border
        a<ParticleEffect> mergeParticles = new a<ParticleEffect>();
        for (int i = 0; i < 10; i++) {
            ParticleEffect p = new ParticleEffect("tile_merging_none_border", BaseGame.asset().getAtlas("particle"));
            mergeParticles.b(p);
        }
        particlePools.put("tile_merging_none_border", mergeParticles);


        // rocket explode
        a<ParticleEffect> explodeRocketEffect = new a<ParticleEffect>();

        for (int i = 0; i < 20; i++) {
            ParticleEffect p = new ParticleEffect("explode_rocket", BaseGame.asset().getAtlas("particle"));
            explodeRocketEffect.b(p);
        }
        particlePools.put("explode_rocket", explodeRocketEffect);


        // glow star
        a<ParticleEffect> glowStarEffect = new a<ParticleEffect>();

        for (int i = 0; i < 3; i++) {
            ParticleEffect p = new ParticleEffect("glow_star_particle", BaseGame.asset().getAtlas("particle"));
            glowStarEffect.b(p);
        }
        // The key "glow_star" loads the asset "glow_star_particle", and callers use the key.
        particlePools.put("glow_star", glowStarEffect);


        // rocket
        for (int i = 0; i < 20; i++) {
            rocketPool.b(new RocketActor());
        }
    }
}
