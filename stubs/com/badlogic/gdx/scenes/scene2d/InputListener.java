// Stand-in for libGDX's InputListener (com.badlogic.gdx.scenes.scene2d.InputListener).
package com.badlogic.gdx.scenes.scene2d;

import e.d.a.x.k;
import e.d.a.z.a.f_2;

public class InputListener {
    /** Calls the hook for the event with the point in the listener actor's coordinates; a handled touch down takes touch focus. */
    public boolean handle(f_2 event) {
        k p = event.listenerActor.stageToLocalCoordinates(new k(event.stageX, event.stageY));
        switch (event.type) {
            case touchDown:
                if (!i(event, p.c, p.d, event.pointer, event.button)) return false;
                event.stage.addTouchFocus(this, event.listenerActor, event.target, event.pointer, event.button);
                return true;
            case touchUp:
                k(event, p.c, p.d, event.pointer, event.button);
                return true;
            // Every other event type is taken as a drag here; libGDX routes key, scroll, move,
            // enter and exit events to their own hooks.
            default:
                touchDragged(event, p.c, p.d, event.pointer);
                return true;
        }
    }

    /** touchDown */
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void k(f_2 event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(f_2 event, float x, float y, int pointer) {
    }
}
