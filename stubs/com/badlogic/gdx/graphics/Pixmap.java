// Stand-in for libGDX's Pixmap (com.badlogic.gdx.graphics.Pixmap): keeps its size, draws nothing.
package com.badlogic.gdx.graphics;

public class Pixmap {
    public enum Format { Alpha, RGB888, RGBA8888 }

    final int width, height;

    public Pixmap(int w, int h, Format f) {
        width = w;
        height = h;
    }

    /**
     * Ignored here; libGDX's Pixmap keeps this colour for later fill and draw calls.
     */
    public void setColor(Color c) {
    }

    public void m(int x, int y, int w, int h) {
    }

    public void dispose() {
    }
}
