/*
 * Implemented by AssetSoundManager, whose toggle picks sound when the icon name contains "sound"
 * and music otherwise.
 */
package app.sound;

/**
 * Sound effects by name, the looping music, and their on/off switches.
 */
public interface SoundManager {
    void playSound(String name, float volume);

    void playMusic();

    /** Flips sound or music (by the icon's name), returns the new icon's name. */
    String toggle(String icon);

    boolean isSoundOff();

    boolean isMusicOff();
}
