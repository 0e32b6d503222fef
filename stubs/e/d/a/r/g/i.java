// Stand-in for libGDX's ParticleEffectLoader (com.badlogic.gdx.assets.loaders.ParticleEffectLoader): only its parameter class a.
package e.d.a.r.g;

public class i {
    /** ParticleEffectParameter: b = atlasFile (not needed: effects draw nothing). */
    public static class a extends e.d.a.r.c_2<e.d.a.v.s.f_2> {
        public String b;
    }
}
