/*
 * Reads and writes a Persistable value by string key. load may throw, and PersistentLoader keeps
 * its default when it does.
 */
package app.data.persist;

public interface Store<T extends Persistable<T>> {
    T load(String key) throws Exception;

    void save(String key, T value);
}
