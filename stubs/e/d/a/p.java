// Stand-in for libGDX's Screen (com.badlogic.gdx.Screen): a = render(delta), b = hide.
package e.d.a;

public interface p {
    void show();

    void a(float delta);

    void resize(int w, int h);

    void b();

    void pause();
}
