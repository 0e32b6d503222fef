package app.sound;

/**
 * Sound effects by name, the looping music, and their on/off switches.
 */
public interface SoundManager {
    void playSound(String name, float volume);

    default void d(String name, float volume) {
        playSound(name, volume);
    }

    default void play(String name, float volume) {
        playSound(name, volume);
    }

    void playMusic();

    /** Flips sound or music (by the icon's name), returns the new icon's name. */
    String toggle(String icon);

    boolean isSoundOff();

    boolean isMusicOff();
}
