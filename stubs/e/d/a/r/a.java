// Stand-in for libGDX's AssetDescriptor (com.badlogic.gdx.assets.AssetDescriptor): a dependency type nobody creates.
package e.d.a.r;

public class a<T> {
}
