/*
 * Drives two looping hand hints, dragHand and dropHand, for tutorial screens. Callers either pulse
 * them at one point with showHands or loop a drag from a start point to an end point with
 * showDragPath. Both loops restart themselves from their last action step and have no exit
 * condition, so resetHands is where they are ended. At each phase the z().d values 1 and 0 are
 * swapped between the two hands.
 */
package game.tutorial;

import app.screen.BaseGame;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.i;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;

/**
 * HandTutorial class.
 * Encapsulates hand animations used to guide players in tutorial scenarios.
 */
public class HandTutorial {
    public d_2 dragHand; 
    public d_2 dropHand;

    public HandTutorial() {
        this.dragHand = new d_2(BaseGame.asset().getRegion("hand_drag"));
        this.dropHand = new d_2(BaseGame.asset().getRegion("hand_drop"));
        
        // Both hands get i.disabled from the start.
        dragHand.u0(i.disabled);
        dropHand.u0(i.disabled);
    }
    
    public final void addHandsTo(e_2 parentGroup) {
        parentGroup.C0(dragHand);
        parentGroup.C0(dropHand);
    }
     

    
    public void showHands(e_2 container, float x, float y) {
        
    	moveHands(x, y);
        addHandsTo(container);
        pulseHands(); 
    }
    
    public void showDragPath(e_2 container, k startPoint ,  k endPoint ) {

        addHandsTo(container);
        moveHands(startPoint.c, startPoint.d);
      
        animateDragPath(startPoint,endPoint);
        
    }
    
    /**
     * One pulse cycle: dragHand first, then after 0.25 the values swap to dropHand, a wait of 1
     * follows, and the method calls itself again, 1.25 per cycle.
     */
    public final void pulseHands() { 
        dropHand.z().d = 0f; 
        dragHand.z().d = 1f; 
        dragHand.r();
        dragHand.n(a.u(
        		a.d(0.25f),
            a.n(() -> {
            	dragHand.z().d = 0f;
                dropHand.z().d = 1f;  
            }),
            a.d(1f),
            a.n(this::pulseHands) // sonsuz döngü
        ));
    }
    
    /**
     * One drag cycle: a 0.25 wait, 0.75 of a.h toward endPoint, a swap to dropHand pinned at
     * endPoint, a 0.75 wait, then both hands go back to startPoint and the method re-enters, 1.75
     * per cycle.
     */
    public final void animateDragPath(k startPoint, k endPoint) {

        dragHand.z().d = 1f;
        dropHand.z().d = 0f;
        
        dragHand.r();
        dragHand.n(
            a.v(
            	a.d(0.25f),

                a.h(endPoint.c, endPoint.d, 0.75f, e.d.a.x.d_2.h),

                a.n(() -> {
                    dragHand.z().d = 0f;
                    dropHand.z().d = 1f;

                    // drop hand taţýma hedefine oturtulsun
                    dropHand.m0(endPoint.c, endPoint.d);
                }),
                a.d(0.75f),
                a.n(() -> { 
                    // Moving back before re-entry is what makes each cycle start from startPoint
                    // instead of endPoint.
                    moveHands(startPoint.c, startPoint.d); 
                    animateDragPath(startPoint, endPoint);  
                })
            )
        );
    }
    
    public void resetHands() {
        dragHand.r(); // Önceki animasyonlarý durdur
        dropHand.r();
        
        dragHand.Z(); // Sahnedeki görünümleri kaldýr
        dropHand.Z();
         
    }
    
    public final void moveHands(float x, float y) {
        dragHand.m0(x, y);
        dropHand.m0(x, y);
    }
    
    public void setHandsZIndex(int z) {
    	dropHand.z0(z);
    	dragHand.z0(z);
    }
       
}
