// Stand-in for libGDX's Label (com.badlogic.gdx.scenes.scene2d.ui.Label) under its real name; the implementation is e.d.a.z.a.k.Label.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends e.d.a.z.a.k.g_2 {
    public Label(CharSequence text, e.d.a.z.a.k.Label.LabelStyle style) { super(text, style); }

    public static class LabelStyle extends e.d.a.z.a.k.g_2.a {
        public LabelStyle(BitmapFont font, Color fontColor) { super(font, fontColor); }
    }
}
