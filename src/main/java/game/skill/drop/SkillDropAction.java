/*
 * Flies a pooled icon from a dropped board tile to the matching skill bar slot and credits the
 * skill when it lands. onDrop borrows an item from ItemPool, places it over the tile, and adds one
 * action sequence whose last step returns the item to the pool, plays the drop effect and sound,
 * and calls addSkillReward. If the pool has nothing to lend, the reward is credited at once with
 * no flight.
 */
package game.skill.drop;

import com.Main;

import app.board.BoosterSlot;
import app.game.GameServices;
import app.wheel.BoardScreen;
import e.d.a.x.k;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;

public class SkillDropAction implements DropListener {

	public SkillDropAction() {
		 
	}

	@Override
	public void onDrop(BoosterSlot skillTile) {
		d_2 item = ItemPool.getInstance().createItem(skillTile.type);
		// No free icon to fly: the skill is credited at once.
		if (item == null) {
			BoardScreen.getInstance().addSkillReward(skillTile.type);
			return;
		}
		
		BoardScreen.getInstance().C0(item);
		b boardGroup = BoardScreen.getInstance().getBoardGroup();
		e_2 skillBar = BoardScreen.getInstance().getSkillBar();
		item.m0(
				boardGroup.M() + skillTile.getImage().M(),
				boardGroup.O() + skillTile.getImage().O()
		);

		// onDrop only reaches this with types 1 to 4, since createItem returns null for any other
		// type and that path returns above.
		d_2 skillSlot = getSkillSlot(skillTile.type);
		float targetX = skillSlot.M() + BoardScreen.getInstance().getSkillBar().M();
		float targetY = skillSlot.O() + BoardScreen.getInstance().getSkillBar().O() + skillSlot.B() / 2;
		
		// Ratio of slot L() to item L(): a slot value of 60 against an item value of 30 gives 2,
		// passed to a.q for both axes.
		float targetScale = skillSlot.L() / item.L();
		
		// Copied so the final callback credits the type read at drop time.
		final int skillId = skillTile.type;
		
		item.n(
		    a.u(
		
		        a.i(
		            a.f(0, -20, 0.1f, e.d.a.x.d_2.h),
		            a.q(targetScale, targetScale, 0.1f, e.d.a.x.d_2.f)
		        ),
		
		        a.d(0.1f),
		
		        a.h(
		            targetX,
		            targetY,
		            0.7f,
		            e.d.a.x.d_2.f
		        ),
		
		        a.n(() -> {
		            ItemPool.getInstance().releaseItem(item);
		            GameServices.getInstance().playDropItem(skillBar
		            		, new k(targetX + skillSlot.L()/2, targetY + skillSlot.B()/2 - 40));
		            BoardScreen.getInstance().addSkillReward(skillId);
		            Main.iSound.playSound("get_item_skill_on_board", 0.7f);
		        })
		    )
		);

	}
	
	public final d_2 getSkillSlot(int type) {
		switch (type) {
		case 1:
			return BoardScreen.getInstance().boomIcon ;
		case 2:
			return BoardScreen.getInstance().starIcon ;
		case 3:
			return BoardScreen.getInstance().swapIcon ;
		case 4:
			return BoardScreen.getInstance().rocketIcon ;

		default:
			return new d_2();
		}
	}

}
