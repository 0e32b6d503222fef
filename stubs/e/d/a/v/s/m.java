// Stand-in for libGDX's TextureAtlas (com.badlogic.gdx.graphics.g2d.TextureAtlas): region names and sizes from the .atlas text.
package e.d.a.v.s;

public class m {
    final e.d.a.a0.a<b> regions = new e.d.a.a0.a<>();

    public m(e.d.a.u.a file) {
        String page = null;
        e.d.a.v.m texture = null;
        int[] size = null;
        b r = null;
        for (String raw : file.q().split("\n")) {
            String line = raw.trim();
            int colon = line.indexOf(':');
            if (line.isEmpty()) {
                page = null;
                r = null;
            } else if (page == null) {
                page = line;
                texture = null;
                size = null;
            } else if (colon < 0) {
                if (texture == null) texture = size != null ? new e.d.a.v.m(size[0], size[1]) : new e.d.a.v.m(file.sibling(page));
                r = new b(texture, line);
                regions.b(r);
            } else {
                String key = line.substring(0, colon).trim();
                String[] s = line.substring(colon + 1).split(",");
                int[] v = new int[s.length];
                for (int n = 0; n < s.length && s[n].trim().matches("-?\\d+"); n++) v[n] = Integer.parseInt(s[n].trim());
                if (r != null) r.set(key, v);
                else if (key.equals("size")) size = v;
            }
        }
    }

    public e.d.a.a0.a<b> i() {
        return regions;
    }

    public b h(String name) {
        for (b r : regions) if (r.i.equals(name)) return r;
        return null;
    }

    public static class b extends n {
        public String i;

        public b(com.badlogic.gdx.graphics.Texture t, String name) {
            super(t, 0, 0, 0, 0);
            i = name;
        }

        void set(String key, int[] v) {
            switch (key) {
                case "xy" -> setRegion(v[0], v[1], regionWidth, regionHeight);
                case "size" -> setRegion(regionX, regionY, v[0], v[1]);
                // Rotate, offsets and index are ignored here, so a rotated region keeps its listed
                // size, whereas libGDX swaps its width and height.
                case "bounds" -> setRegion(v[0], v[1], v[2], v[3]);
            }
        }
    }
}
