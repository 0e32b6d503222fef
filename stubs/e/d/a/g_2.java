// Stand-in for libGDX's Gdx (com.badlogic.gdx.Gdx) under its ProGuard name: app, graphics, input, files, net, gl.
package e.d.a;

public class g_2 {
    public static Application a;
    public static Graphics b = new Graphics();
    public static i d = new i();
    public static Files e = com.badlogic.gdx.Gdx.files;
    public static n f = new n();
    public static GL20 g = new GL20();
}
