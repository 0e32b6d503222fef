// Stand-in for a libGDX backend and the device: runs the game in fixed 1/60 s frames and takes the screen, touch and
// keyboard as console commands (look, tap X Y, drag X1 Y1 X2 Y2, wait S, type TEXT, cancel, pause, quit), in stage coordinates.
package e.d.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Locale;

import e.d.a.v.s.m;
import e.d.a.x.k;
import e.d.a.z.a.b;
import e.d.a.z.a.h_2;

public class Console {
    public static final float FRAME = 1 / 60f;
    public final Application app;
    private i.b announced;

    public Console(ApplicationListener game, int width, int height) {
        app = new Application(game, width, height);
        app.start();
    }

    /** Reads commands until quit or the end of input, printing what each one shows; then pauses and disposes. */
    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.print(command(line));
            System.out.flush();
        }
        app.exit();
    }

    /** Runs one command, then 0.5 s of frames; returns what it prints. */
    public String command(String line) {
        String[] w = line.trim().split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        float[] n = arg.isEmpty() || w[0].equals("type") ? new float[0] : parse(arg);
        StringBuilder out = new StringBuilder();
        switch (w[0]) {
            case "look": look(stage().getRoot(), 0, out); return out.toString();
            case "tap": touch(n[0], n[1], n[0], n[1]); break;
            case "drag": touch(n[0], n[1], n[2], n[3]); break;
            case "wait": step(n[0]); return prompt(out);
            case "type": if (g_2.d.textListener != null) answer().a(arg); else out.append("no text input\n"); break;
            case "cancel": if (g_2.d.textListener != null) answer().b(); else out.append("no text input\n"); break;
            case "pause": app.listener.pause(); break;
            case "": return "";
            default: return "commands: look, tap X Y, drag X1 Y1 X2 Y2, wait SECONDS, type TEXT, cancel, pause, quit\n";
        }
        step(0.5f);
        return prompt(out);
    }

    private static float[] parse(String s) {
        String[] p = s.trim().split("\\s+");
        float[] n = new float[p.length];
        for (int j = 0; j < p.length; j++) n[j] = Float.parseFloat(p[j]);
        return n;
    }

    /** Takes the pending text-input request, which the game asked for with Gdx.input.getTextInput. */
    private i.b answer() {
        i.b l = g_2.d.textListener;
        g_2.d.textListener = null;
        announced = null;
        return l;
    }

    private String prompt(StringBuilder out) {
        if (g_2.d.textListener != null && announced != g_2.d.textListener) {
            announced = g_2.d.textListener;
            out.append("text input: \"").append(g_2.d.textTitle).append("\", hint \"").append(g_2.d.textHint)
                    .append("\" (answer with: type TEXT, or cancel)\n");
        }
        return out.toString();
    }

    /** Frames of 1/60 s for the given time. */
    public void step(float seconds) {
        // Every frame reports exactly 1/60 s, where a libGDX backend passes the measured time; the
        // count is rounded, so wait 0.5 runs 30 frames and wait 0.005 runs none.
        for (int f = Math.round(seconds / FRAME); f > 0; f--) app.frame(FRAME);
    }

    /** The stage among the input processors the game set. */
    public h_2 stage() {
        InputProcessor p = g_2.d.processor;
        if (p instanceof e.d.a.k) for (InputProcessor x : ((e.d.a.k) p).processors) if (x instanceof h_2) return (h_2) x;
        return (h_2) p;
    }

    /** A touch down at (x1, y1), moved in ten steps a frame apart to (x2, y2), and lifted there. */
    private void touch(float x1, float y1, float x2, float y2) {
        InputProcessor p = g_2.d.processor;
        int[] s = toScreen(x1, y1);
        p.f(s[0], s[1], 0, 0);
        // A device reports drags at its own rate; here a drag is always ten drag events a frame
        // apart, and every touch gets one more frame before the lift.
        if (x1 != x2 || y1 != y2) {
            for (int j = 1; j <= 10; j++) {
                app.frame(FRAME);
                s = toScreen(x1 + (x2 - x1) * j / 10, y1 + (y2 - y1) * j / 10);
                p.touchDragged(s[0], s[1], 0);
            }
        }
        app.frame(FRAME);
        p.touchUp(s[0], s[1], 0, 0);
    }

    private int[] toScreen(float x, float y) {
        e.d.a.a0.p0.b v = stage().b0();
        // Undoes the viewport mapping to get screen pixels: a point at the camera centre gives nx
        // 0.5 and ny 0.5, the viewport's middle, and with a y-up camera a larger stage y gives a
        // smaller screen y.
        float nx = (x - v.camera.x) / v.worldWidth + 0.5f, ny = (y - v.camera.y) / v.worldHeight;
        ny = v.camera.yDown ? ny + 0.5f : 0.5f - ny;
        return new int[] {Math.round(v.screenX + nx * v.screenWidth), Math.round(v.screenY + ny * v.screenHeight)};
    }

    /** Each visible actor, depth first: its kind, text or region, stage bounds, and whether it takes touches. */
    private void look(b a, int depth, StringBuilder out) {
        if (!a.isVisible()) return;
        k p1 = a.localToStageCoordinates(new k(0, 0)), p2 = a.localToStageCoordinates(new k(a.L(), a.B()));
        out.append("  ".repeat(depth)).append(kind(a));
        if (a instanceof e.d.a.z.a.k.Label) out.append(" \"").append(((e.d.a.z.a.k.Label) a).F0()).append('"');
        if (a instanceof e.d.a.z.a.k.d_2 && ((e.d.a.z.a.k.d_2) a).getDrawable() instanceof e.d.a.z.a.l.l) {
            Object region = ((e.d.a.z.a.l.l) ((e.d.a.z.a.k.d_2) a).getDrawable()).q();
            out.append(' ').append(region instanceof m.b ? ((m.b) region).i : "texture");
        }
        out.append(String.format(Locale.ROOT, " [%.0f,%.0f %.0fx%.0f]", Math.min(p1.c, p2.c), Math.min(p1.d, p2.d),
                Math.abs(p2.c - p1.c), Math.abs(p2.d - p1.d)));
        if (takesTouches(a)) out.append(" touch");
        out.append('\n');
        if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) {
            for (b child : ((com.badlogic.gdx.scenes.scene2d.Group) a).getChildren()) look(child, depth + 1, out);
        }
    }

    private static boolean takesTouches(b a) {
        if (a.getTouchable() != e.d.a.z.a.i.enabled) return false;
        for (b p = a.getParent(); p != null; p = p.getParent()) if (p.getTouchable() == e.d.a.z.a.i.disabled) return false;
        return true;
    }

    /** The project's class name, or the engine concept for engine classes and anonymous ones. */
    private static String kind(b a) {
        for (Class<?> c = a.getClass(); c != null; c = c.getSuperclass()) {
            String pkg = c.getPackageName();
            if (!c.isAnonymousClass() && !pkg.startsWith("e.d.a") && !pkg.startsWith("com.badlogic")) return c.getSimpleName();
            if (pkg.startsWith("e.d.a") || pkg.startsWith("com.badlogic")) break;
        }
        return a instanceof e.d.a.z.a.k.Label ? "Label" : a instanceof e.d.a.z.a.k.d_2 ? "Image"
                : a instanceof com.badlogic.gdx.scenes.scene2d.Group ? "Group" : "Actor";
    }
}
