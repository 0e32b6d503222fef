// Stand-in for libGDX's Music (com.badlogic.gdx.audio.Music): keeps the play state; makes no sound.
package e.d.a.s;

public class a {
    boolean playing;

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean loop) {
    }
}
