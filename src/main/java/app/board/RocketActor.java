/*
 * Draws a rocket from the "ic_rocket_90" region and carries a tinted smoke effect that follows it.
 * flyTo works out a rotated offset point, moves so that point lands on the target, then clears
 * launched and calls Z, whose override stops the smoke. setLayer, setTarget, isActive and
 * setActive are aliases for drawSmoke, flyTo, isLaunched and setLaunched.
 */
package app.board;

import e.d.a.v.s.a;
import e.d.a.v.s.n;
import e.d.a.x.e_2;
import e.d.a.x.k;
import e.d.a.z.a.b;
import game.config.GameConfig;
import game.effect.particle.ParticleEffect;
import app.screen.BaseGame;
import game.ui.PaletteColors;

public class RocketActor extends b {

    private n region;
    private boolean launched = false;
    private k offset = new k();

    ParticleEffect smoke;

    public RocketActor() {

        region = BaseGame.asset().getRegion("ic_rocket_90");
        s0(region.c(), region.b());
        k0(1);



        smoke = new ParticleEffect("ice_smoke", BaseGame.asset().getAtlas("particle"));
        smoke.setEmitterTint(0,0,PaletteColors.palette[1][0]);
        smoke.setEmitterTint(0,1,PaletteColors.palette[5][1]);
        smoke.setEmitterTint(0,2,PaletteColors.palette[9][2]);
    }

    @Override
    public void m(float delta) {
        super.m(delta);
        // Each update puts the smoke at the bottom middle of the actor; v then moves it again by
        // offset.
        smoke.setPosition(M() + L()/2,O());
    }

    @Override
    public void v(a batch, float parentAlpha) {
        super.v(batch, parentAlpha);
        batch.v(region, M(), O(), D(), E(), L(), B(), H(), I(), G());
        // Shifts the smoke by the last offset from updateOffset and 24 units to the right.
        smoke.setPosition(M() + L()/2 - offset.c + 24,  O() + B() - offset.d);
    }

    public void drawSmoke(e.d.a.z.a.e_2 stage) {
        smoke.start(stage, M() + L()/2, O() + B(), 1f);
    }

    public void setLayer(e.d.a.z.a.e_2 stage) { drawSmoke(stage); }

    public void setTarget(k target) { flyTo(target); }

    public boolean isActive() { return isLaunched(); }

    public void setActive(boolean launched) { setLaunched(launched); }

    public boolean isLaunched() {
        return launched;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    /**
     * Turns the point (0, -height/2) from the centre by the angle from G() and adds the centre
     * back. When cosA is 1 and sinA is 0, a 40 by 100 actor gets offset (20, 0), the bottom
     * middle.
     */
    private void updateOffset() {
        k center = new k(L() / 2, B() / 2);

        float px = (L() / 2) - center.c;
        float py = (0) - center.d;
        float cosA = e_2.b(G());
        float sinA = e_2.m(G());
        offset.c = px * cosA - py * sinA + center.c;
        offset.d = px * sinA + py * cosA + center.d;
    }

    public void flyTo(k target) {
        updateOffset();

        // Subtracting the offset makes the offset point, not the actor's corner, arrive at the
        // target.
        float destX = target.c - offset.c;
        float destY = target.d - offset.d;

        n(e.d.a.z.a.j.a.s(
                e.d.a.z.a.j.a.h(destX, destY, GameConfig.runRocketTime, new e.d.a.x.d_2.n(5)),
                e.d.a.z.a.j.a.n(() -> {
                    setLaunched(false);
                    Z();
                })
        ));
    }

    /**
     * Stops the smoke before detaching, so it does not keep emitting after the rocket is gone.
     */
    @Override
    public boolean Z() {
        smoke.stop();
        return super.Z();
    }
}
