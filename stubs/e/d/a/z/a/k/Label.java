// Stand-in for libGDX's Label under its half-renamed name (e.d.a.z.a.k.Label); root of the Label chain.
package e.d.a.z.a.k;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private final LabelStyle style;
    private final GlyphLayout layout = new GlyphLayout();
    private String text;
    private float fontScaleX = 1, fontScaleY = 1;
    private boolean wrap;

    /** Sized to the preferred size of the text. */
    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        M0(text);
        if (!this.text.isEmpty()) s0(c(), d());
    }

    /** getPrefWidth: 0 when wrapped; the sign follows the font scale. */
    public float c() {
        if (wrap) return 0;
        layout.setText(style.font, text);
        return layout.width * fontScaleX;
    }

    /** getPrefHeight (wrapped at the label width); negative when fontScaleY is. */
    public float d() {
        layout.setText(style.font, wrap ? wrapped() : text);
        return (layout.height - 2 * style.font.getDescent()) * fontScaleY;
    }

    /** The text with line breaks where words pass the label width. */
    private String wrapped() {
        float max = L() / Math.abs(fontScaleX);
        StringBuilder out = new StringBuilder();
        for (String para : text.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                layout.setText(style.font, next);
                if (!line.isEmpty() && layout.width > max) {
                    out.append(line).append('\n');
                    next = word;
                }
                line = next;
            }
            out.append(line).append('\n');
        }
        return out.substring(0, out.length() - 1);
    }

    /** getText */
    public CharSequence F0() { return text; }

    public CharSequence getText() { return F0(); }

    /** setAlignment: where the text sits in the bounds (used only when drawing). */
    public void H0(int align) {
    }

    /**
     * The alignment is not stored in this stub, whereas libGDX's Label keeps it and invalidates
     * its layout.
     */
    public void setAlignment(int align) { H0(align); }

    /** setFontScale; does not resize the label. */
    public void J0(float scale) { K0(scale, scale); }

    public void setFontScale(float scale) { J0(scale); }

    public void K0(float x, float y) {
        fontScaleX = x;
        fontScaleY = y;
    }

    public void setFontScale(float x, float y) { K0(x, y); }

    public void M0(CharSequence text) { this.text = text == null ? "" : text.toString(); }

    public void setText(CharSequence text) { M0(text); }

    public void N0(int value) { M0(Integer.toString(value)); }

    public void setText(int value) { N0(value); }

    public void O0(boolean wrap) { this.wrap = wrap; }

    public void setWrap(boolean wrap) { O0(wrap); }

    public static class LabelStyle {
        public BitmapFont font;

        /**
         * fontColor is dropped here, unlike libGDX's LabelStyle, which keeps it in its fontColor
         * field.
         */
        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
        }
    }
}
