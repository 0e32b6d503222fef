/*
 * Holds one value of a saved type together with its key and a PrefsStore, so callers can load and
 * save without handling the store.
 */
package app.data.store;

import app.data.persist.Persistable;
import app.data.persist.Store;
import e.d.a.g_2;

public class PersistentLoader<T extends Persistable<T>> {
    public Store<T> store;
    public String key;
    public T value;

    public PersistentLoader(float flushInterval, String key, T defaultValue, Class<T> type) {
        this.store = new PrefsStore<>(type);
        this.key = key;
        this.value = defaultValue;
    }

    /**
     * Replaces value only when the store returns something, then fixes it up. A null result or an
     * exception keeps the current value, which is the default on first run. The default itself is
     * not fixed up.
     */
    public T load() {
        try {
            T loaded = store.load(key);
            if (loaded != null) {
                value = loaded;
                value.fixup();
            }
        } catch (Exception e) {
            g_2.a.b("PersistentLoader", "Fallback to default: " + e.getMessage());
        }
        return value;
    }

    /**
     * Writes whatever value holds now. BaseGame keeps the object returned by load, so the changes
     * made to it are what get saved.
     */
    public void save() {
        store.save(key, value);
    }

}
