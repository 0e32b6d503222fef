// Stand-in for libGDX's IntMap (com.badlogic.gdx.utils.IntMap).
package e.d.a.a0;

import java.util.HashMap;

public class k<V> {
    final HashMap<Integer, V> map = new HashMap<>();

    public V l(int key, V v) {
        return map.put(key, v);
    }

    public V get(int key) {
        return map.get(key);
    }
}
