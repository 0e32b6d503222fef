// Stand-in for libGDX's ApplicationListener (com.badlogic.gdx.ApplicationListener).
package e.d.a;

/**
 * Lacks the resume method of libGDX's ApplicationListener.
 */
public interface ApplicationListener {
    void create();

    void resize(int w, int h);

    void render();

    void pause();

    void dispose();
}
