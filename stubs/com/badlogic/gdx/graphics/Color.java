// Stand-in for libGDX's Color (com.badlogic.gdx.graphics.Color): r, g, b, a; alpha() reads the alpha a subclass keeps canonical.
package com.badlogic.gdx.graphics;

public class Color {
    public float r, g, b, a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    /**
     * No clamping here; libGDX's set clamps each component to 0..1.
     */
    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color set(Color c) {
        return set(c.r, c.g, c.b, c.alpha());
    }

    public float alpha() {
        return a;
    }
}
