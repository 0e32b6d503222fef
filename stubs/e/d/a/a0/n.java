// Stand-in for libGDX's JsonValue (com.badlogic.gdx.utils.JsonValue): an object/array node or a scalar.
package e.d.a.a0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class n implements Iterable<n> {
    public String name;
    /** Children of an object or array, else null. */
    public List<n> children;
    public boolean object;
    /** Scalar value: String, Long, Double, Boolean or null. */
    public Object value;

    /**
     * Names match case-sensitively in this stub, unlike libGDX's JsonValue.get, which ignores
     * case.
     */
    public n p(String key) {
        for (n c : this) if (key.equals(c.name)) return c;
        return null;
    }

    public long k() {
        return value instanceof Number v ? v.longValue() : value instanceof Boolean v ? (v ? 1 : 0) : Long.parseLong(n());
    }

    public double asDouble() {
        return value instanceof Number v ? v.doubleValue() : Double.parseDouble(n());
    }

    public String n() {
        return value == null ? null : String.valueOf(value);
    }

    public Iterator<n> iterator() {
        return children == null ? Collections.emptyIterator() : children.iterator();
    }
}
