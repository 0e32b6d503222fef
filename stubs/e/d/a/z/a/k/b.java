// Stand-in for libGDX's Cell (com.badlogic.gdx.scenes.scene2d.ui.Cell), obfuscated name.
package e.d.a.z.a.k;

public class b {
    final e.d.a.z.a.b actor;
    float pad;
    boolean endsRow;

    b(e.d.a.z.a.b actor) { this.actor = actor; }

    /** pad on all sides */
    public b e(float pad) {
        this.pad = pad;
        return this;
    }

    /** row: the next cell starts a new row */
    public void g() { endsRow = true; }
}
