// Stand-in for libGDX's Actor under its real name; the implementation is e.d.a.z.a.b.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends e.d.a.z.a.b {
}
