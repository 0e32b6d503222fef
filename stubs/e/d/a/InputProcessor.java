// Stand-in for libGDX's InputProcessor (com.badlogic.gdx.InputProcessor): E = keyDown, f = touchDown.
package e.d.a;

public interface InputProcessor {
    boolean f(int x, int y, int pointer, int button);

    /**
     * Returns false by default here; libGDX's InputProcessor declares it abstract.
     */
    default boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    default boolean touchDragged(int x, int y, int pointer) {
        return false;
    }
}
