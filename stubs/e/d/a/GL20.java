// Stand-in for libGDX's GL20 (com.badlogic.gdx.graphics.GL20): draws nothing.
package e.d.a;

public class GL20 {
    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }
}
