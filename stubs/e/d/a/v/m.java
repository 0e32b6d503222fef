// Stand-in for libGDX's Texture (com.badlogic.gdx.graphics.Texture) under its ProGuard name: an image file's size; b = TextureFilter.
package e.d.a.v;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class m extends Texture {
    public m(e.d.a.u.a file) {
        try (ImageInputStream in = ImageIO.createImageInputStream(file.e())) {
            ImageReader r = ImageIO.getImageReaders(in).next();
            r.setInput(in);
            width = r.getWidth(0);
            height = r.getHeight(0);
        } catch (Exception x) {
            throw new IllegalArgumentException("Couldn't load texture: " + file.e(), x);
        }
    }

    /** An empty texture of the given size (frame buffers, font and atlas pages). */
    public m(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * This stub has only two filters, whereas libGDX's TextureFilter also has the mipmap ones.
     */
    public enum b { Nearest, Linear }
}
