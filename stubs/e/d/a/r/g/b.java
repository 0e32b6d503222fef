// Stand-in for libGDX's AsynchronousAssetLoader (com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader): c = loadAsync, d = loadSync.
package e.d.a.r.g;

public abstract class b<T, P extends e.d.a.r.c_2<T>> extends a<T, P> {
    public b(e_2 resolver) {
        super(resolver);
    }

    public abstract void c(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, P p);

    public abstract T d(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, P p);
}
