/*
 * Builds a 1×1 texture filled with a single color.
 */
package game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class PixmapUtil {
    public static Texture toTexture(Color color) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.m(0, 0, 1, 1);
        Texture texture = new Texture(pixmap);
        // The pixmap is disposed after the texture is built from it, and the caller owns the
        // returned texture.
        pixmap.dispose();
        return texture;
    }
}
