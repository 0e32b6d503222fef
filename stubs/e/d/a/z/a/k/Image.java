// Stand-in for libGDX's Image under its half-renamed name; the implementation is e.d.a.z.a.k.d_2.
package e.d.a.z.a.k;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends d_2 {
    public Image(Texture texture) { super(texture); }

    public Image(TextureRegion region) { super(region); }
}
