// Stand-in for AppLovin's R.style (shipped as e.c.c.e_2): the style id of the debugger activity's theme,
// taken from the R that aapt makes from src/main/res.
package e.c.c;

public final class e_2 {
    public static final int com_applovin_mediation_MaxDebuggerActivity_Theme_Live =
            app.res.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme_Live;

    private e_2() {
    }
}
