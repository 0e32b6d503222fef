// Stand-in for libGDX's TextureRegionDrawable under its real name; the implementation is e.d.a.z.a.l.l.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends e.d.a.z.a.l.l {
    public TextureRegionDrawable(TextureRegion region) { super(region); }
}
