// Stand-in for libGDX's AssetManager (com.badlogic.gdx.assets.AssetManager): loads the queue in order within update's time budget.
package e.d.a.r;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    final Map<String, Object> assets = new HashMap<>();
    final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    final Map<Class<?>, e.d.a.r.g.a<?, ?>> loaders = new HashMap<>();
    int loaded;

    public <T> T s(String fileName, Class<T> type) {
        return type.cast(r(fileName));
    }

    @SuppressWarnings("unchecked")
    public <T> T r(String fileName) {
        Object o = assets.get(fileName);
        if (o == null) throw new IllegalStateException("Asset not loaded: " + fileName);
        return (T) o;
    }

    public <T> void U(String fileName, Class<T> type) {
        V(fileName, type, null);
    }

    public <T> void V(String fileName, Class<T> type, c_2<T> params) {
        if (!assets.containsKey(fileName)) queue.add(new Object[]{fileName, type, params});
    }

    public <T, P extends c_2<T>> void X(Class<T> type, e.d.a.r.g.a<T, P> loader) {
        loaders.put(type, loader);
    }

    public float N() {
        return queue.isEmpty() ? 1 : loaded / (float) (loaded + queue.size());
    }

    /** update(millis): true once everything queued is loaded. */
    public boolean d0(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (!queue.isEmpty()) {
            Object[] q = queue.poll();
            assets.put((String) q[0], load((String) q[0], (Class<?>) q[1], (c_2<?>) q[2]));
            loaded++;
            // Each asset loads whole on this thread, and the clock is read only after it, so one
            // slow file can overrun the budget; libGDX moves the asynchronous part of loading onto
            // its executor.
            if (System.currentTimeMillis() >= end) break;
        }
        return queue.isEmpty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    Object load(String name, Class<?> type, c_2<?> params) {
        e.d.a.r.g.a custom = loaders.get(type);
        if (custom instanceof e.d.a.r.g.b loader) {
            e.d.a.u.a file = loader.resolve(name);
            loader.a(name, file, params);
            loader.c(this, name, file, params);
            return loader.d(this, name, file, params);
        }
        e.d.a.u.a file = new e.d.a.u.a(name);
        if (type == e.d.a.v.s.m.class) return new e.d.a.v.s.m(file);
        if (type == e.d.a.v.m.class) return new e.d.a.v.m(file);
        if (type == e.d.a.v.s.b.class) return new e.d.a.v.s.b(file, false);
        if (type == e.d.a.v.s.f_2.class) return new e.d.a.v.s.f_2(file);
        if (type == e.d.a.s.b.class) return new e.d.a.s.b();
        if (type == e.d.a.s.a.class) return new e.d.a.s.a();
        if (type == e.d.a.a0.i.class) return new e.d.a.a0.i();
        throw new IllegalArgumentException("No loader for type: " + type.getName());
    }
}
