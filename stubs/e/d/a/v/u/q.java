// Stand-in for libGDX's ShaderProgram (com.badlogic.gdx.graphics.glutils.ShaderProgram): compiles nothing, always "compiled".
package e.d.a.v.u;

public class q {
    public static boolean u;

    public q(String vertex, String fragment) {
    }

    public boolean U() {
        return true;
    }

    public String R() {
        return "";
    }
}
