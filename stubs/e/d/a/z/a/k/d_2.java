// Stand-in for libGDX's Image (com.badlogic.gdx.scenes.scene2d.ui.Image), obfuscated name; root of the Image chain.
package e.d.a.z.a.k;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import e.d.a.v.s.n;
import e.d.a.z.a.l.l;

public class d_2 extends Actor {
    /**
     * Only the drawable is kept here, whereas libGDX's Image also stores a scaling and an
     * alignment.
     */
    private Drawable drawable;

    public d_2() {
    }

    /** Sized to the region. */
    public d_2(TextureRegion region) {
        drawable = new l(region);
        s0(region.getRegionWidth(), region.getRegionHeight());
    }

    public d_2(Texture texture) { this(new n(texture)); }

    /** setAlign: only places the drawable when drawing, which draws nothing here. */
    public void E0(int align) {
    }

    /** setDrawable: keeps the size. */
    public void F0(Drawable d) { drawable = d; }

    public void setDrawable(Drawable d) { F0(d); }

    public Drawable getDrawable() { return drawable; }
}
