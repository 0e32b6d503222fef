/*
 * Callback contract that takes the BoosterSlot a skill is dropped from; SkillDropAction implements
 * it.
 */
package game.skill.drop;

import app.board.BoosterSlot;

public interface DropListener {

    void onDrop(BoosterSlot skillTile);
}
