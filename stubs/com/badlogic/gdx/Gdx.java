// Stand-in for libGDX's Gdx (com.badlogic.gdx.Gdx): the real-named statics; same Files instance as e.d.a.g_2.e.
package com.badlogic.gdx;

public class Gdx {
    /**
     * Created when the class loads here; in libGDX this static is null until a backend sets it.
     */
    public static e.d.a.Files files = new e.d.a.Files();
}
