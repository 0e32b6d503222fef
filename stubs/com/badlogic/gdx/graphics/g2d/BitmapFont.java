// Stand-in for libGDX's BitmapFont (com.badlogic.gdx.graphics.g2d.BitmapFont): metrics of the TrueType font in the .fnt file via java.awt (headless); pixel size = digits in the name, else 60.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
    static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    final Font font;
    protected final Data data = new Data();
    final float lineHeight, capHeight, descent;
    protected final e.d.a.v.s.n page;

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** flip only affects drawing. */
    public BitmapFont(e.d.a.u.a file, boolean flip) {
        String digits = file.i().replaceAll("\\D", "");
        try {
            font = Font.createFont(Font.TRUETYPE_FONT, file.e()).deriveFont(digits.isEmpty() ? 60f : Integer.parseInt(digits));
        } catch (Exception x) {
            throw new IllegalArgumentException("Couldn't load font: " + file.e(), x);
        }
        java.awt.font.LineMetrics lm = font.getLineMetrics("Hg", FRC);
        lineHeight = lm.getHeight();
        descent = lm.getDescent();
        capHeight = (float) bounds("H").getHeight();
        int cell = (int) Math.ceil(lineHeight);
        page = new e.d.a.v.s.n(new e.d.a.v.m(16 * cell, 16 * cell));
    }

    Rectangle2D bounds(String s) {
        return font.createGlyphVector(FRC, s).getVisualBounds();
    }

    /** Advance width of one line of text. */
    float width(String line) {
        return (float) font.getStringBounds(line, FRC).getWidth();
    }

    /** Negative, as in libGDX. */
    public float getDescent() {
        return -descent;
    }

    /** BitmapFontData: p = markupEnabled, b = getGlyph. */
    public class Data {
        public boolean p;
        final Map<Character, b_2> glyphs = new HashMap<>();

        public b_2 b(char c) {
            // Any char gets a glyph on demand here, while libGDX's getGlyph returns null for a
            // char the font lacks.
            return glyphs.computeIfAbsent(c, ch -> {
                b_2 g = new b_2();
                Rectangle2D r = bounds(String.valueOf(ch));
                int cell = page.c() / 16;
                // Source positions come from a 16 by 16 grid of line-height cells rather than from
                // the .fnt file, as libGDX reads them.
                g.b = ch % 16 * cell;
                g.c = ch / 16 % 16 * cell;
                g.d = (int) Math.ceil(r.getWidth());
                g.e = (int) Math.ceil(r.getHeight());
                return g;
            });
        }
    }

    /** Glyph: b, c = srcX, srcY on the page; d, e = width, height. */
    public static class b_2 {
        public int b, c, d, e;
    }
}
