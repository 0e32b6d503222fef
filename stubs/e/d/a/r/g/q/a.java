// Stand-in for a libGDX FileHandleResolver (com.badlogic.gdx.assets.loaders.resolvers.*) under its ProGuard name: internal files.
package e.d.a.r.g.q;

public class a implements e.d.a.r.g.e_2 {
    public e.d.a.u.a resolve(String fileName) {
        return new e.d.a.u.a(fileName);
    }
}
