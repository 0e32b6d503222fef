// Stand-in for libGDX's SequenceAction (com.badlogic.gdx.scenes.scene2d.actions.SequenceAction).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class SequenceAction extends ParallelAction {
    private int index;

    public SequenceAction(Action... actions) { super(actions); }

    /** Acts the current child; moves on when it completes; done after the last, or when the actor was cleared meanwhile. */
    public boolean b(float delta) {
        if (index >= list.size()) return true;
        if (!list.get(index).b(delta)) return false;
        return a_4 == null || ++index >= list.size();
    }
}
