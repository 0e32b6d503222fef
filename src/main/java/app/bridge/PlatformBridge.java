/*
 * Declares the platform services the game calls: keyed int, string and float reads with a default,
 * event logging, ad display, banner visibility, a sound switch and a boolean result callback.
 */
package app.bridge;

public interface PlatformBridge {

    boolean isReady();

    // ─── Data ──────────────────────────────────────────────────────────────────

    int getInt(String key, int defaultVal);

    String getString(String key, String defaultVal);

    float getFloat(String key, float defaultVal);

    // ─── Analytics ─────────────────────────────────────────────────────────────

    void logEvent(String event);

    // ─── Advertising ───────────────────────────────────────────────────────────

    void showAd();

    void setBannerVisible(boolean visible);

    /**
     * The popups register a callback only after isReady() returns true, and they treat a true
     * value as a completed ad.
     */
    void setCallback(BoolCallback callback);

    // ─── Audio ─────────────────────────────────────────────────────────────────

    void setSoundEnabled(boolean enabled);

    // ─── Callback ──────────────────────────────────────────────────────────────

    interface BoolCallback {
        void onResult(boolean value);
    }
}
