/*
 * showBoard and trackMove both only pass the board maximum on to onMaxValue, so overriding
 * onMaxValue covers all three.
 */
package app.mode;

/**
 * A play mode's controller: GameBoard reports the turn's merges, cascades and board maximum.
 */
public interface Screen {
    void show();
    void reset();
    void resume();
    void onMerge(int value, int chain);
    void onChain(int cascades);
    void onMaxValue(int maxValue);
    int getLevel();
    int getPoints();

    default void showBoard(int maxValue) { onMaxValue(maxValue); }

    default void trackMove(int maxValue) { onMaxValue(maxValue); }
}
