// Stand-in for libGDX's Vector2 (com.badlogic.gdx.math.Vector2): real-named x/y (e.d.a.x.k keeps c/d in step).
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
