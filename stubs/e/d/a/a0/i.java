// Stand-in for libGDX's I18NBundle (com.badlogic.gdx.utils.I18NBundle): loaded as an asset, never read.
package e.d.a.a0;

public class i {
}
