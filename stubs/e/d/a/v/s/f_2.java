// Stand-in for libGDX's ParticleEffect (com.badlogic.gdx.graphics.g2d.ParticleEffect): one emitter per duration in the .p file, completion after the longest; draws nothing.
package e.d.a.v.s;

public class f_2 {
    final e.d.a.a0.a<Emitter> emitters = new e.d.a.a0.a<>();
    public float duration, time;

    public f_2() {
    }

    public f_2(e.d.a.u.a file) {
        load(file, null);
    }

    /** load(effectFile, atlas): the atlas only supplies images, which are never drawn. */
    public void load(e.d.a.u.a file, m atlas) {
        String[] lines = file.q().split("\n");
        for (int n = 0; n + 1 < lines.length; n++)
            if (lines[n].startsWith("- Duration") && lines[n + 1].startsWith("lowMin:")) {
                emitters.b(new Emitter());
                duration = Math.max(duration, Float.parseFloat(lines[n + 1].substring(7).trim()) / 1000);
            }
    }

    public e.d.a.a0.a<Emitter> getEmitters() {
        return emitters;
    }

    public void start() {
        time = 0;
    }

    public void update(float delta) {
        time += delta;
    }

    /**
     * Completion here is only a clock against the longest duration, so effects with continuous
     * emitters still end, while libGDX never reports such emitters complete.
     */
    public boolean isComplete() {
        return time >= duration;
    }

    public void scaleEffect(float scale) {
    }

    public void setPosition(float x, float y) {
    }

    public void draw(a batch) {
    }

    /** ParticleEmitter: only its tint. */
    public static class Emitter {
        final Tint tint = new Tint();

        public Tint getTint() {
            return tint;
        }
    }

    /** GradientColorValue: the tint's RGB. */
    public static class Tint {
        final float[] colors = {1, 1, 1};

        public float[] getColors() {
            return colors;
        }
    }
}
