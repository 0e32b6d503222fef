// Stand-in for libGDX's Sound (com.badlogic.gdx.audio.Sound): counts plays; makes no sound.
package e.d.a.s;

public class b {
    public int plays;

    /** play(volume): an id. */
    public long l(float volume) {
        return ++plays;
    }
}
