// Stand-in for libGDX's Align (com.badlogic.gdx.utils.Align).
package com.badlogic.gdx.utils;

public class Align {
    public static final int center = 1;
}
