// Stand-in for libGDX's Application (com.badlogic.gdx.Application): lifecycle, log, preferences, postRunnable.
package e.d.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Application {
    final ApplicationListener listener;
    final Map<String, o> prefs = new HashMap<>();
    final List<Runnable> runnables = new ArrayList<>();

    /** Becomes Gdx.app with a screen of w x h pixels. */
    public Application(ApplicationListener listener, int w, int h) {
        this.listener = listener;
        g_2.a = this;
        g_2.b.width = w;
        g_2.b.height = h;
    }

    public ApplicationListener m() {
        return listener;
    }

    public void b(String tag, String msg) {
        System.out.println(tag + ": " + msg);
    }

    public void c(String tag, String msg) {
        System.err.println(tag + ": " + msg);
    }

    public o f(String name) {
        return prefs.computeIfAbsent(name, o::new);
    }

    public void g(Runnable r) {
        synchronized (runnables) {
            runnables.add(r);
        }
    }

    public void start() {
        listener.create();
        listener.resize(g_2.b.width, g_2.b.height);
    }

    /** One frame: the runnables posted before it, then render. */
    public void frame(float delta) {
        g_2.b.delta = delta;
        List<Runnable> run;
        synchronized (runnables) {
            run = new ArrayList<>(runnables);
            runnables.clear();
        }
        run.forEach(Runnable::run);
        listener.render();
    }

    /**
     * Pauses and disposes at once, where libGDX only schedules the exit and does this after the
     * current frame.
     */
    public void exit() {
        listener.pause();
        listener.dispose();
    }
}
