/*
 * Every play, start and show overload ends in playWithDelay. That method rescales the loaded
 * effect relative to the last scale, stores the delay, moves the actor, restarts the effect and
 * adds the actor to the group. Each frame, m counts the delay down, then moves the effect to M(),
 * O(), updates it and calls stop once it completes. v draws only after the delay has run out.
 */
package game.effect.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import e.d.a.g_2;
import e.d.a.v.s.a;
import e.d.a.v.s.f_2;
import e.d.a.v.s.m;
import e.d.a.z.a.b;

/**
 * An actor that plays particle/<name>.p with images from an atlas. When the effect completes or
 * is stopped, it leaves its parent and clears its active flag (which ParticleEffects' pools set).
 */
public class ParticleEffect extends b {
    private final f_2 effect = new f_2();
    private boolean active;
    /**
     * scale remembers the last applied scale, so each play multiplies by a ratio instead of
     * compounding.
     */
    private float delay, scale = 1;

    public ParticleEffect(String name, m atlas) {
        // Loaded once; every play restarts this same effect.
        effect.load(g_2.e.b("particle/" + name + ".p"), atlas);
    }

    public void play(Group group, float x, float y, float scale) {
        playWithDelay(group, x, y, scale, 0);
    }

    /** Adds itself to group at (x, y) and starts after delay seconds. */
    public void playWithDelay(Group group, float x, float y, float scale, float delay) {
        // Playing at 2 after 1 scales by 2, and a later play at 0.5 scales by 0.25, leaving the
        // effect at 0.5.
        effect.scaleEffect(scale / this.scale);
        this.scale = scale;
        this.delay = delay;
        m0(x, y);
        // start runs on every play, so a replay begins from the start even if the effect was still
        // running.
        effect.start();
        group.C0(this);
    }

    public void play(Group group, float x, float y, float scale, float delay) {
        playWithDelay(group, x, y, scale, delay);
    }

    public void start(Group group, float x, float y, float scale) {
        play(group, x, y, scale);
    }

    public void start(Group group, float x, float y, float scale, float delay) {
        playWithDelay(group, x, y, scale, delay);
    }

    public void show(Group group, float x, float y, float scale, float delay) {
        playWithDelay(group, x, y, scale, delay);
    }

    public void stop() {
        Z();
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public b getActor() {
        return this;
    }

    /** Sets one colour channel (0 red, 1 green, 2 blue) of an emitter's tint. */
    public void setEmitterTint(int emitter, int channel, float value) {
        // setEmitterColor sets only channels 0 to 2 from the colour, so its alpha is never used.
        effect.getEmitters().get(emitter).getTint().getColors()[channel] = value;
    }

    public void setEmitterColor(int emitter, Color c) {
        setEmitterTint(emitter, 0, c.r);
        setEmitterTint(emitter, 1, c.g);
        setEmitterTint(emitter, 2, c.b);
    }

    /** Tints every emitter. */
    @Override
    public void setColor(Color c) {
        // Applies the same colour to each emitter by index.
        for (int i = 0; i < effect.getEmitters().d; i++) setEmitterColor(i, c);
    }

    @Override
    public void m(float delta) {
        super.m(delta);
        // The delay drops every frame. A delay of 0.5 at 0.016 per frame gets past this check on
        // the 32nd frame, when it reaches −0.012.
        if ((delay -= delta) > 0) return;
        // The effect follows the actor each frame, so moving the actor moves the particles.
        effect.setPosition(M(), O());
        effect.update(delta);
        if (effect.isComplete()) stop();
    }

    @Override
    public void v(a batch, float parentAlpha) {
        // Matches the gate in m, so nothing is drawn before the effect starts updating.
        if (delay <= 0) effect.draw(batch);
    }
}
