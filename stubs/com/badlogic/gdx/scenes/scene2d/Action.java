// Stand-in for libGDX's Action (com.badlogic.gdx.scenes.scene2d.Action).
package com.badlogic.gdx.scenes.scene2d;

import e.d.a.z.a.b;

public abstract class Action {
    /** The actor the action is attached to (libGDX: actor). */
    public b a_4;

    /** act: true when done. */
    public abstract boolean b(float delta);

    /**
     * Unlike libGDX, sets no target.
     */
    public void setActor(b actor) { a_4 = actor; }
}
