// Stand-in for libGDX's Matrix4 (com.badlogic.gdx.math.Matrix4): a projection nobody draws with.
package com.badlogic.gdx.math;

public class Matrix4 {
    public Matrix4 n(float x, float y, float w, float h) {
        return this;
    }
}
