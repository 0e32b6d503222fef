// Stand-in for libGDX's Game (com.badlogic.gdx.Game): forwards the lifecycle to the current Screen.
package e.d.a;

public abstract class f_2 implements ApplicationListener {
    protected p screen;

    public void dispose() {
        if (screen != null) screen.b();
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void render() {
        if (screen != null) screen.a(g_2.b.a());
    }

    public void resize(int w, int h) {
        if (screen != null) screen.resize(w, h);
    }

    public void setScreen(p s) {
        if (screen != null) screen.b();
        screen = s;
        if (s != null) {
            s.show();
            s.resize(g_2.b.getWidth(), g_2.b.getHeight());
        }
    }

    public p getScreen() {
        return screen;
    }
}
