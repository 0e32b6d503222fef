// Stand-in for libGDX's InputMultiplexer (com.badlogic.gdx.InputMultiplexer): in order, until one handles the event.
package e.d.a;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class k implements InputProcessor {
    final List<InputProcessor> processors = new ArrayList<>();

    public void a(InputProcessor x) {
        processors.add(x);
    }

    boolean any(Predicate<InputProcessor> event) {
        for (InputProcessor x : new ArrayList<>(processors)) if (event.test(x)) return true;
        return false;
    }

    public boolean f(int x, int y, int pointer, int button) {
        return any(v -> v.f(x, y, pointer, button));
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        return any(v -> v.touchUp(x, y, pointer, button));
    }

    public boolean touchDragged(int x, int y, int pointer) {
        return any(v -> v.touchDragged(x, y, pointer));
    }
}
