// Stand-in for libGDX's AssetLoader (com.badlogic.gdx.assets.loaders.AssetLoader): a = getDependencies.
package e.d.a.r.g;

public abstract class a<T, P extends e.d.a.r.c_2<T>> {
    final e_2 resolver;

    public a(e_2 resolver) {
        this.resolver = resolver;
    }

    public e.d.a.u.a resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    public abstract e.d.a.a0.a<e.d.a.r.a> a(String fileName, e.d.a.u.a file, P p);
}
