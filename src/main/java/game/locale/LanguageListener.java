/*
 * Callback told the new language string when the language changes.
 */
package game.locale;

public interface LanguageListener {
    void onLanguageChanged(String lang);
}
