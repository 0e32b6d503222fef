// Stand-in for libGDX's OrthographicCamera (com.badlogic.gdx.graphics.OrthographicCamera): position and y-down flag.
package e.d.a.v;

public class j {
    public float x, y;
    public boolean yDown;

    /** setToOrtho(yDown) over the screen size. */
    public void d(boolean yDown) {
        this.yDown = yDown;
        x = e.d.a.g_2.b.getWidth() / 2f;
        y = e.d.a.g_2.b.getHeight() / 2f;
    }
}
