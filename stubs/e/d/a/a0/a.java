// Stand-in for libGDX's Array (com.badlogic.gdx.utils.Array): d = size.
package e.d.a.a0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class a<T> implements Iterable<T> {
    public int d;
    final ArrayList<T> list = new ArrayList<>();

    public void b(T v) {
        list.add(v);
        d = list.size();
    }

    public T get(int i) {
        return list.get(i);
    }

    public void clear() {
        list.clear();
        d = 0;
    }

    public T first() {
        if (d == 0) throw new IllegalStateException("Array is empty.");
        return list.get(0);
    }

    public void c(a<? extends T> o) {
        list.addAll(o.list);
        d = list.size();
    }

    public boolean g(T v, boolean identity) {
        for (T t : list) if (identity ? t == v : java.util.Objects.equals(t, v)) return true;
        return false;
    }

    public void u() {
        Collections.shuffle(list, e.d.a.x.e_2.random);
    }

    /**
     * Unlike libGDX's reused iterators, nested loops work here, and changing the array mid-loop
     * throws ConcurrentModificationException.
     */
    public Iterator<T> iterator() {
        return list.iterator();
    }
}
