// Stand-in for libGDX's ParticleEffectPool (com.badlogic.gdx.graphics.g2d.ParticleEffectPool): built from the prototype effect; the app obtains nothing from it, so it keeps nothing.
package e.d.a.v.s;

public class g_2 {
    public g_2(f_2 effect, int initial, int max) {
    }
}
