// Stand-in for libGDX's InputAdapter (com.badlogic.gdx.InputAdapter).
package e.d.a;

public class j implements InputProcessor {
    public boolean E(int keycode) {
        return false;
    }

    public boolean f(int x, int y, int pointer, int button) {
        return false;
    }
}
