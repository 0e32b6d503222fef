/*
 * Helpers that make a one-pixel solid-color image and rescale a label by a width ratio.
 */
package app.ui.util;

import e.d.a.v.Color;
import e.d.a.v.Pixmap;
import e.d.a.v.Texture;
import e.d.a.z.a.k.Image;
import e.d.a.z.a.k.Label;

public class ImageUtils {

    public static Image solidColorImage(float alpha, Color color) {
        // The alpha is written into the Color passed in, so the caller's object is changed too.
        color.d = alpha;
        Texture texture = createSolidTexture(color);
        return new Image(texture);
    }

    public static Texture createSolidTexture(Color color) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.m(0, 0, 1, 1);
        Texture result = new Texture(pixmap);
        pixmap.dispose();
        return result;
    }

    public static Label scaleActor(Label label, int initWidth, int newWidth) {
        // Cast first to get float division: newWidth 300 over initWidth 600 gives 0.5.
        float scale = (float) newWidth / initWidth;
        label.K0(scale, -scale);
        label.s0(label.L() * scale, label.B() * scale);
        label.d();
        return label;
    }

}
