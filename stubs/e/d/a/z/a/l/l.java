// Stand-in for libGDX's TextureRegionDrawable (com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable), obfuscated name.
package e.d.a.z.a.l;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import e.d.a.v.s.n;

public class l implements Drawable {
    private TextureRegion region;

    public l() {
    }

    /**
     * Unlike libGDX, the region's size is not taken as the min size.
     */
    public l(TextureRegion region) { this.region = region; }

    /** setRegion */
    public void r(TextureRegion region) { this.region = region; }

    /** getRegion (every region the game makes is an e.d.a.v.s.n) */
    public n q() { return (n) region; }
}
