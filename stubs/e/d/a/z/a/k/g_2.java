// Stand-in for libGDX's Label under its obfuscated name (e.d.a.z.a.k.g_2); the implementation is e.d.a.z.a.k.Label.
package e.d.a.z.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class g_2 extends Label {
    public g_2(CharSequence text, LabelStyle style) { super(text, style); }

    /** Label.LabelStyle */
    public static class a extends LabelStyle {
        public a(BitmapFont font, Color fontColor) { super(font, fontColor); }
    }
}
