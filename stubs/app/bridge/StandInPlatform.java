// Stand-in for the Android platform behind PlatformBridge (ads, analytics, remote config): a config key answers
// the system property of its name if set, else the caller's default; events and ads are printed; ads are ready
// unless -Dads.ready=false, and a rewarded ad reports at the next frame that it was watched to the end, or with
// -Dads.reward=false that it was not.
package app.bridge;

import java.util.ArrayList;
import java.util.List;

import e.d.a.g_2;

public class StandInPlatform implements PlatformBridge {
    /** Every line printed, in order, for a reader of the log. */
    public final List<String> printed = new ArrayList<>();
    public boolean adsReady = Boolean.parseBoolean(System.getProperty("ads.ready", "true"));
    public boolean adsWatched = Boolean.parseBoolean(System.getProperty("ads.reward", "true"));

    private void print(String line) {
        printed.add(line);
        System.out.println("[platform] " + line);
    }

    @Override public boolean isReady() {
        return adsReady;
    }

    @Override public int getInt(String key, int defaultVal) {
        String v = System.getProperty(key);
        return v == null ? defaultVal : Integer.parseInt(v);
    }

    @Override public String getString(String key, String defaultVal) {
        return System.getProperty(key, defaultVal);
    }

    @Override public float getFloat(String key, float defaultVal) {
        String v = System.getProperty(key);
        return v == null ? defaultVal : Float.parseFloat(v);
    }

    @Override public void logEvent(String event) {
        print("event " + event);
    }

    /** The full-screen (interstitial) ad. */
    @Override public void showAd() {
        print("interstitial ad");
    }

    /** Shows a rewarded ad, which reports at the next frame whether it was watched to the end. */
    @Override public void setCallback(BoolCallback callback) {
        print("rewarded ad");
        g_2.a.g(() -> callback.onResult(adsWatched));
    }

    @Override public void setSoundEnabled(boolean enabled) {
        print("sound " + (enabled ? "on" : "off"));
    }

    @Override public void setBannerVisible(boolean visible) {
        print("banner " + (visible ? "shown" : "hidden"));
    }
}
