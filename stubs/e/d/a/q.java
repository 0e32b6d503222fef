// Stand-in for libGDX's ScreenAdapter (com.badlogic.gdx.ScreenAdapter).
package e.d.a;

public class q implements p {
    public void show() {
    }

    public void a(float d) {
    }

    public void resize(int w, int h) {
    }

    public void b() {
    }

    public void pause() {
    }
}
