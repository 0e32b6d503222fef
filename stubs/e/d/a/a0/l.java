// Stand-in for libGDX's Json (com.badlogic.gdx.utils.Json): fields (not static/transient) of objects, arrays, lists, maps.
package e.d.a.a0;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class l {
    boolean ignoreUnknownFields;

    public void s(boolean ignore) {
        ignoreUnknownFields = ignore;
    }

    /**
     * Ignores known and never writes a class field; libGDX's toJson(object, knownType) adds one
     * when the object's class differs from knownType.
     */
    public String x(Object o, Class<?> known) {
        StringBuilder b = new StringBuilder();
        write(o, b);
        return b.toString();
    }

    public <T> T f(Class<T> type, String json) {
        return json == null || json.isBlank() ? null : type.cast(read(new m().q(json), type));
    }

    static List<Field> fields(Class<?> c) {
        List<Field> r = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    f.setAccessible(true);
                    r.add(f);
                }
        return r;
    }

    void write(Object o, StringBuilder b) {
        // Always quotes names and strings, where libGDX's default minimal output leaves simple
        // ones unquoted; the reader here accepts both forms.
        if (o == null || o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof CharSequence || o instanceof Character || o instanceof Enum) {
            b.append('"');
            for (char c : String.valueOf(o instanceof Enum<?> e ? e.name() : o).toCharArray())
                b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            b.append('"');
        } else if (o.getClass().isArray() || o instanceof Iterable) {
            List<Object> items = new ArrayList<>();
            if (o instanceof Iterable<?> it) it.forEach(items::add);
            else for (int i = 0; i < Array.getLength(o); i++) items.add(Array.get(o, i));
            b.append('[');
            for (Object v : items) {
                if (b.charAt(b.length() - 1) != '[') b.append(',');
                write(v, b);
            }
            b.append(']');
        } else {
            Map<Object, Object> map = new java.util.LinkedHashMap<>();
            if (o instanceof Map<?, ?> mp) map.putAll(mp);
            else for (Field f : fields(o.getClass())) map.put(f.getName(), get(f, o));
            b.append('{');
            map.forEach((k, v) -> {
                if (b.charAt(b.length() - 1) != '{') b.append(',');
                write(String.valueOf(k), b);
                b.append(':');
                write(v, b);
            });
            b.append('}');
        }
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }

    Object read(n v, Type type) {
        if (v == null || (v.children == null && v.value == null)) return null;
        Class<?> c = (Class<?>) (type instanceof ParameterizedType p ? p.getRawType() : type instanceof Class ? type : Object.class);
        Type[] args = type instanceof ParameterizedType p ? p.getActualTypeArguments() : new Type[]{Object.class, Object.class};
        if (c == Object.class) c = v.children == null ? v.value.getClass() : v.object ? HashMap.class : ArrayList.class;
        if (c == String.class || c == CharSequence.class) return v.n();
        if (c == boolean.class || c == Boolean.class) return v.value instanceof Boolean z ? z : Boolean.parseBoolean(v.n());
        if (c == char.class || c == Character.class) return v.n().charAt(0);
        if (c == long.class || c == Long.class) return v.k();
        if (c == int.class || c == Integer.class) return (int) v.k();
        if (c == short.class || c == Short.class) return (short) v.k();
        if (c == byte.class || c == Byte.class) return (byte) v.k();
        if (c == double.class || c == Double.class) return v.asDouble();
        if (c == float.class || c == Float.class) return (float) v.asDouble();
        if (c.isEnum()) return Enum.valueOf(c.asSubclass(Enum.class), v.n());
        try {
            if (c.isArray()) {
                Object a = Array.newInstance(c.getComponentType(), v.children.size());
                for (int i = 0; i < v.children.size(); i++) Array.set(a, i, read(v.children.get(i), c.getComponentType()));
                return a;
            }
            if (Collection.class.isAssignableFrom(c)) {
                @SuppressWarnings("unchecked")
                Collection<Object> r = c.isInterface() ? new ArrayList<>() : (Collection<Object>) c.getDeclaredConstructor().newInstance();
                for (n child : v) r.add(read(child, args[0]));
                return r;
            }
            if (Map.class.isAssignableFrom(c)) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> r = c.isInterface() ? new HashMap<>() : (Map<Object, Object>) c.getDeclaredConstructor().newInstance();
                for (n child : v) {
                    n key = new n();
                    key.value = child.name;
                    r.put(read(key, args[0]), read(child, args[1]));
                }
                return r;
            }
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object o = ctor.newInstance();
            List<Field> fs = fields(c);
            for (n child : v) {
                Field f = fs.stream().filter(x -> x.getName().equals(child.name)).findFirst().orElse(null);
                if (f != null) f.set(o, read(child, f.getGenericType()));
                else if (!ignoreUnknownFields) throw new IllegalArgumentException("Field not found: " + child.name + " (" + c.getName() + ")");
            }
            return o;
        } catch (ReflectiveOperationException x) {
            throw new IllegalArgumentException("Unable to read " + c.getName(), x);
        }
    }
}
