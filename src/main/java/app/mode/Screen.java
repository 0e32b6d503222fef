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
    void onStreak(int maxValue);
    int getLevel();
    int getPoints();

    default void showBoard(int maxValue) { onStreak(maxValue); }

    default void trackMove(int maxValue) { onStreak(maxValue); }
}
