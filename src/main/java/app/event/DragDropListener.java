/*
 * Generic over the slot type T, which is passed back only on drop.
 */
package app.event;

/**
 * Told where a dragged slot's centre is while it moves and where it was let go.
 */
public interface DragDropListener<T> {
    void onDrag(float x, float y);

    void onDrop(T slot, float x, float y);
}
