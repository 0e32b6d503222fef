// Stand-in for libGDX's ParallelAction (com.badlogic.gdx.scenes.scene2d.actions.ParallelAction).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import e.d.a.z.a.b;
import java.util.List;

public class ParallelAction extends Action {
    final List<Action> list;
    private boolean done;

    /**
     * The list is fixed and a null action throws; libGDX keeps a growable array extended by
     * addAction.
     */
    public ParallelAction(Action... actions) { list = List.of(actions); }

    /** Acts every unfinished child; done when all are, or at once when the actor was cleared meanwhile. */
    public boolean b(float delta) {
        if (done) return true;
        done = true;
        for (Action act : list) {
            if (a_4 == null) return true;
            if (act.a_4 != null && !act.b(delta)) done = false;
        }
        return done || a_4 == null;
    }

    public void setActor(b actor) {
        for (Action act : list) act.setActor(actor);
        super.setActor(actor);
    }
}
