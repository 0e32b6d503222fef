/*
 * Stores each value as JSON text in a named preferences set, one string entry per key.
 */
package app.data.store;

import app.data.persist.Persistable;
import app.data.persist.Store;
import e.d.a.a0.l;
import e.d.a.g_2;
import e.d.a.o;

public class PrefsStore<T extends Persistable<T>> implements Store<T> {
    public final Class<T> type;
    public l json;
    public o prefs;

    public PrefsStore(Class<T> type) {
        this.type = type;
        this.json = new l();
        this.json.s(true);
        this.prefs = g_2.a.f("mergezilla_puzzle");
    }

    @Override
    public T load(String key) {
        // A missing key reads as an empty string, which is handed to the parser as it is.
        String raw = prefs.getString(key, "");
        return json.f(type, raw);
    }

    /**
     * Serializes with the class given, writes the text under key, and flushes after every save.
     */
    @Override
    public void save(String key, T value) {
        String raw = json.x(value, type);
        prefs.a(key, raw);
        prefs.flush();
    }
}
