/*
 * Contract for saved types: fixup is called on a freshly loaded value to repair missing fields.
 */
package app.data.persist;

public interface Persistable<A> {
    void fixup();
}
