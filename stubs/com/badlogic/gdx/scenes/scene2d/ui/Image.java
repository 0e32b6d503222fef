// Stand-in for libGDX's Image (com.badlogic.gdx.scenes.scene2d.ui.Image) under its real name; the implementation is e.d.a.z.a.k.d_2.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends e.d.a.z.a.k.d_2 {
    public Image(TextureRegion region) { super(region); }
}
