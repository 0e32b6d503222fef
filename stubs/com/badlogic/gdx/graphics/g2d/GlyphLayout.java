// Stand-in for libGDX's GlyphLayout (com.badlogic.gdx.graphics.g2d.GlyphLayout): size of a text in a font (markup tags skipped when enabled).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;

    public void setText(BitmapFont font, CharSequence text) {
        String s = text.toString();
        if (font.data.p) s = s.replaceAll("\\[\\[", "\u0000").replaceAll("\\[[^\\]]*\\]", "").replace('\u0000', '[');
        String[] lines = s.split("\n", -1);
        width = 0;
        for (String line : lines) width = Math.max(width, font.width(line));
        height = font.capHeight + (lines.length - 1) * font.lineHeight;
    }
}
