// Stand-in for libGDX's FileHandleResolver (com.badlogic.gdx.assets.loaders.FileHandleResolver).
package e.d.a.r.g;

public interface e_2 {
    e.d.a.u.a resolve(String fileName);
}
