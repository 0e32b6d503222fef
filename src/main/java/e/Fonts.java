/*
 * Holds a single static helper that sets one flag on a given font.
 */
package e;

import e.d.a.v.s.b;

public class Fonts {
    /** Lets the font read colour markup such as the coin label's "[#FFDB31]". */
    public static void setup(b font) {
        font.h().p = true;
    }
}
