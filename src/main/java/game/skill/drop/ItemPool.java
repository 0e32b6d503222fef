/*
 * Keeps a fixed set of ten reusable d_2 items and hands them out for skill drops. fillPool builds
 * them once from the constructor and tags each "avai". acquireItem claims the first tagged item by
 * retagging it "notAvai", and releaseItem resets an item and tags it "avai" again. createItem
 * claims one item and dresses it with the icon region for skill ids 1 to 4. A claimed item stays
 * claimed until it is passed back to releaseItem.
 */
package game.skill.drop;

import app.screen.BaseGame;
import e.d.a.a0.a;
import e.d.a.g_2;
import e.d.a.v.s.n;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.l.l;

public class ItemPool {
    /**
     * Created eagerly when the class loads; getInstance returns this same object, and
     * SkillDropAction reaches the pool only through it.
     */
    public static ItemPool instance = new ItemPool();
    public a<d_2> items;
     
    public ItemPool() {
        fillPool();
    }
    public static ItemPool getInstance() {
        return instance;
    }
    /**
     * Ids 1 to 4 select ic_bomb, ic_star, ic_swap and ic_rocket, and the four cases differ only in
     * region name and log text. An item is claimed before its region is looked up; null comes back
     * when no item is free or the id is unknown.
     */
    public d_2 createItem(int powerId) {
        switch (powerId) {

        case 1:

            d_2 pbomb = acquireItem();
            if (pbomb == null) {
                g_2.a.c("dropItemById() - PoolItem.java", "get img null id 1");
                return null;
            }

            n pb = BaseGame.asset()
                                .getRegion("ic_bomb");
            pbomb.F0(new l(pb));
            pbomb.s0(pb.c(),
                    pb.b());
            // Derived from the values just set: if the first s0 call leaves L() and B() at 100 and
            // 80, this call passes 30 and 24.
            pbomb.s0(pbomb.L() * 0.3f,
                    pbomb.B() * 0.3f);
            return pbomb;
        case 2:
            d_2 pstar = acquireItem();
            if (pstar == null) {
                g_2.a.c("dropItemById() - PoolItem.java", "get img null id 2");
                return null;
            }
            n ps = BaseGame.asset().getRegion("ic_star");
            pstar.F0(new l(ps));
            pstar.s0(ps.c(),
                    ps.b());
            pstar.s0(pstar.L() * 0.3f,
                    pstar.B() * 0.3f);
            return pstar;
        case 3:
            d_2 pswap = acquireItem();
            if (pswap == null) {
                g_2.a.c("dropItemById() - PoolItem.java", "get img null id 3");
                return null;
            }
            n psw = BaseGame.asset()
                    .getRegion("ic_swap");
            pswap.F0(new l(psw));
            pswap.s0(psw.c(),
                    psw.b());
            pswap.s0(pswap.L() * 0.3f,
                    pswap.B() * 0.3f);
            return pswap;

        case 4:
            d_2 procket = acquireItem(); 
            if (procket == null) {
                g_2.a.c("dropItemById() - PoolItem.java", "get img null id 4");
                return null;
            } 
            n psb = BaseGame.asset()
                    .getRegion("ic_rocket");
     
            procket.F0(new l(psb));
            procket.s0(psb.c(), psb.b());
            procket.s0(procket.L()*0.3f, procket.B()*0.3f);

            return procket;
            

        // Unknown ids return here before acquireItem is called, so no item is claimed.
        default:
            g_2.a.c("dropItemBuyId() - PoolItem.java", "get id null");
            return null;
        }
    }

    public final d_2 acquireItem() {
        // Linear scan over items.d entries in insertion order; the first item tagged "avai" wins,
        // so low indices are reused first.
        for (int i = 0; i < items.d; i++) {

            if (items.get(i).C()
                              .equals("avai")) {
                // Retagging before the return is what stops a second call from handing out the
                // same item.
                items.get(i).i0("notAvai");

                return items.get(i);
            }

        }
        // Reached once all ten items are claimed; callers get null and must handle it.
        g_2.a.c("PoolItem.java - getItem", "get item null");

        return null;
    }
    public final void fillPool() { 
    	// Replaces the list outright, so items from an earlier fill are no longer scanned.
    	items =  new a<d_2>();
        for (int i = 0; i < 10; i++) {
            d_2 it = BaseGame.asset()
                    .imageBuilder("ic_rocket")
                    .build();
            items.b(it);
            // Every item starts free; all are built from ic_rocket, and createItem sets a new l on
            // each claim.
            it.i0("avai");
        }
    }

    public  void releaseItem(d_2 item) {
    	// Z and the scale reset run before the "avai" tag, so acquireItem only sees an item once
    	// it has been reset.
    	item.Z();
    	// The flight scaled it to the skill slot; the next drop starts from its own size.
    	item.p0(1f);
    	item.i0("avai");
    }
}
