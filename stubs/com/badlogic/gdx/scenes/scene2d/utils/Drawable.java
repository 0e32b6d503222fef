// Stand-in for libGDX's Drawable (com.badlogic.gdx.scenes.scene2d.utils.Drawable).
package com.badlogic.gdx.scenes.scene2d.utils;

/**
 * Empty, unlike libGDX's Drawable, which declares draw and sizing methods.
 */
public interface Drawable {
}
