// Stand-in for libGDX's Graphics (com.badlogic.gdx.Graphics): screen size and frame delta.
package e.d.a;

public class Graphics {
    public int width = 720, height = 1280;
    public float delta;

    public float a() {
        return delta;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
