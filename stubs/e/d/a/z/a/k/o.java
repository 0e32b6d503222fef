// Stand-in for libGDX's Table (com.badlogic.gdx.scenes.scene2d.ui.Table), obfuscated name: rows of cells, laid out y-up.
package e.d.a.z.a.k;

import e.d.a.z.a.e_2;
import java.util.ArrayList;
import java.util.List;

public class o extends e_2 {
    private final List<b> cells = new ArrayList<>();
    private int align = 1;

    /** add(actor) */
    public b W0(e.d.a.z.a.b actor) {
        b cell = new b(actor);
        cells.add(cell);
        C0(actor);
        return cell;
    }

    /** align */
    public o Y0(int align) {
        this.align = align;
        return this;
    }

    public void clear() {
        super.clear();
        cells.clear();
    }

    /** Rows of cells; a cell that ended its row closes it. */
    private List<List<b>> rows() {
        List<List<b>> rows = new ArrayList<>();
        List<b> row = null;
        for (b cell : cells) {
            if (row == null) rows.add(row = new ArrayList<>());
            row.add(cell);
            if (cell.endsRow) row = null;
        }
        return rows;
    }

    /** [width, height] of a row: the actors' own sizes plus padding. */
    private static float[] size(List<b> row) {
        float w = 0, h = 0;
        for (b cell : row) {
            w += cell.actor.L() + 2 * cell.pad;
            h = Math.max(h, cell.actor.B() + 2 * cell.pad);
        }
        return new float[] {w, h};
    }

    float prefHeight() {
        float h = 0;
        for (List<b> row : rows()) h += size(row)[1];
        return h;
    }

    /** Lays the rows out from the top (y up), each row centred, each actor centred in its row. */
    public void m(float delta) {
        float top = (align & 2) != 0 ? B() : (align & 4) != 0 ? prefHeight() : (B() + prefHeight()) / 2;
        for (List<b> row : rows()) {
            float[] rs = size(row);
            float x = (align & 8) != 0 ? 0 : (align & 16) != 0 ? L() - rs[0] : (L() - rs[0]) / 2;
            for (b cell : row) {
                e.d.a.z.a.b a = cell.actor;
                a.e0(x + cell.pad, top - rs[1] / 2 - a.B() / 2, a.L(), a.B());
                x += a.L() + 2 * cell.pad;
            }
            top -= rs[1];
        }
        super.m(delta);
    }
}
