// Stand-in for libGDX's JsonReader (com.badlogic.gdx.utils.JsonReader): JSON, also with unquoted names and strings.
package e.d.a.a0;

import java.util.ArrayList;

public class m {
    String s;
    int i;

    public n q(String text) {
        s = text;
        i = 0;
        return value();
    }

    n value() {
        n v = new n();
        char c = next();
        if (c == '{' || c == '[') {
            v.object = c == '{';
            v.children = new ArrayList<>();
            i++;
            while (next() != (v.object ? '}' : ']')) {
                String name = null;
                if (v.object) {
                    name = String.valueOf(value().value);
                    next();
                    i++; // ':'
                }
                n child = value();
                child.name = name;
                v.children.add(child);
                if (next() == ',') i++;
            }
            i++;
        } else if (c == '"') {
            StringBuilder b = new StringBuilder();
            for (i++; (c = s.charAt(i++)) != '"'; ) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'n' -> c = '\n';
                        case 't' -> c = '\t';
                        case 'r' -> c = '\r';
                        case 'b' -> c = '\b';
                        case 'f' -> c = '\f';
                        case 'u' -> {
                            c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                            i += 4;
                        }
                    }
                }
                b.append(c);
            }
            v.value = b.toString();
        } else {
            int start = i;
            while (i < s.length() && ",:]}".indexOf(s.charAt(i)) < 0 && !Character.isWhitespace(s.charAt(i))) i++;
            String t = s.substring(start, i);
            v.value = switch (t) {
                case "null" -> null;
                case "true", "false" -> Boolean.valueOf(t);
                default -> t.matches("-?\\d+") ? (Object) Long.valueOf(t)
                        : t.matches("-?[\\d.]+([eE][-+]?\\d+)?") ? (Object) Double.valueOf(t) : t;
            };
        }
        return v;
    }

    char next() {
        while (Character.isWhitespace(s.charAt(i))) i++;
        return s.charAt(i);
    }
}
