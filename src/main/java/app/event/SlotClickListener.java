/*
 * Callback for a click on a board slot, given by row and column.
 */
package app.event;

public interface SlotClickListener {
    void onSlotClicked(int row, int col);
}
