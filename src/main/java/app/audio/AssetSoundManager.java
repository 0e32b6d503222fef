/*
 * Keeps two off flags and checks them before playing. playSound asks the AssetLoader for the named
 * sound only while sound is on. playMusic fetches bg_music, sets it looping, then stops or plays
 * it by the music flag. toggle flips one of the flags and returns the icon name for the new state.
 */
package app.audio;

import app.asset.AssetLoader;
import app.sound.SoundManager;
import com.Main;
import e.d.a.s.a;

/**
 * Plays sound/<name>.mp3 and loops music/bg_music.mp3 from the loaded assets unless turned off.
 */
public class AssetSoundManager implements SoundManager {
    private final AssetLoader asset;
    private boolean soundOff, musicOff;

    public AssetSoundManager(AssetLoader asset) {
        this.asset = asset;
    }

    @Override
    public void playSound(String name, float volume) {
        if (!soundOff) asset.getSound(name).l(volume);
    }

    @Override
    public void playMusic() {
        a music = asset.getMusic("bg_music");
        music.setLooping(true);
        if (musicOff) music.stop();
        else music.play();
    }

    @Override
    public String toggle(String icon) {
        if (icon.contains("sound")) {
            soundOff = !soundOff;
            Main.platform.setSoundEnabled(!soundOff);
            return soundOff ? "ic_sound_off" : "ic_sound_on";
        }
        musicOff = !musicOff;
        // Running playMusic again applies the flip at once, stopping the track or starting it
        // again.
        playMusic();
        return musicOff ? "ic_music_off" : "ic_music_on";
    }

    @Override
    public boolean isSoundOff() {
        return soundOff;
    }

    @Override
    public boolean isMusicOff() {
        return musicOff;
    }
}
