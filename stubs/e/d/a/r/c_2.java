// Stand-in for libGDX's AssetLoaderParameters (com.badlogic.gdx.assets.AssetLoaderParameters).
package e.d.a.r;

public class c_2<T> {
}
