// Stand-in for libGDX's TextureRegion (com.badlogic.gdx.graphics.g2d.TextureRegion): texture, bounds and flip flags.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    protected Texture texture;
    protected int regionX, regionY, regionWidth, regionHeight;
    protected boolean flipX, flipY;

    public TextureRegion() {
    }

    public TextureRegion(Texture t) {
        this(t, 0, 0, t.getWidth(), t.getHeight());
    }

    public TextureRegion(Texture t, int x, int y, int w, int h) {
        texture = t;
        setRegion(x, y, w, h);
    }

    /**
     * Only stores the bounds; libGDX also computes u/v coordinates and flips negative sizes.
     */
    public void setRegion(int x, int y, int w, int h) {
        regionX = x;
        regionY = y;
        regionWidth = w;
        regionHeight = h;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
