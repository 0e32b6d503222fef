// Stand-in for libGDX's Texture (com.badlogic.gdx.graphics.Texture): the size of its pixmap or image.
package com.badlogic.gdx.graphics;

public class Texture extends e.d.a.v.h_2 {
    protected Texture() {
    }

    public Texture(Pixmap p) {
        // Only the size is kept; libGDX also uploads the pixmap's pixels as a GPU texture.
        width = p.width;
        height = p.height;
    }
}
