// Stand-in for libGDX's Music (com.badlogic.gdx.audio.Music): keeps play/loop state; makes no sound.
package e.d.a.s;

public class a {
    boolean playing, looping;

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
        looping = loop;
    }

    public boolean isLooping() {
        return looping;
    }
}
