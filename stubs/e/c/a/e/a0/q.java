// Stand-in for AppLovin's SDK utility class (shipped as e.c.a.e.a0.q): only a0(Context), which the debugger
// activity asks before it sets its own theme. This stand-in has no host theme to keep, so it answers false.
package e.c.a.e.a0;

import android.content.Context;

public final class q {
    private q() {
    }

    public static boolean a0(Context context) {
        return false;
    }
}
