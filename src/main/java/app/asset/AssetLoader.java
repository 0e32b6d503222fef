/*
 * Finds asset files by folder and extension, queues them on manager, and once loading ends puts
 * the loaded atlases, regions, fonts and particles into name-keyed maps for lookup. queueAll must
 * run first, update is then called each frame until it returns true, and only after that does
 * finishLoads read each asset back by the same path. Lookup keys drop the folder and extension, so
 * "textureAtlas/ui.atlas" is read back with getAtlas("ui"). Two custom loaders handle JSON files
 * and shader folders, and AssetRequest builds positioned images from regions through one reused
 * instance.
 */
package app.asset;

import e.d.a.r.g.i;
import e.d.a.v.h_2;
import e.d.a.v.s.f_2;
import e.d.a.v.s.m;
import e.d.a.v.s.n;
import e.d.a.v.u.q;

import java.util.HashMap;
import java.util.Map;

public class AssetLoader {

    /**
     * Set by queueAll from its argument, and BaseGame passes its yDown flag there. finishLoads
     * then passes it to every atlas region.
     */
    public boolean debugMode = false;

    public e.d.a.r.e_2 manager = new e.d.a.r.e_2();

    /**
     * Every region of every atlas, keyed by region name. If a name repeats across atlases, the
     * region from the atlas listed last wins.
     */
    public Map<String, e.d.a.v.s.n> textures = new HashMap<>();

    public Map<String, e.d.a.v.s.m> atlases = new HashMap<>();

    /**
     * Keyed by the font file name up to its first dot.
     */
    public Map<String, e.d.a.v.s.b> fonts = new HashMap<>();

    public Map<String, e.d.a.v.s.g_2> particles = new HashMap<>();

    /**
     * Must run only after update has returned true, because it reads each asset back from manager
     * by the same path queueAll gave it. Names from listFiles include the extension, so each path
     * is rebuilt by putting the folder in front again.
     */
    public void finishLoads() {

        e.d.a.a0.a<String> atlasList = listFiles("textureAtlas/", "atlas");
        for (String str : atlasList) {
            e.d.a.v.s.m textureAtlas = manager.s("textureAtlas/" + str, e.d.a.v.s.m.class);
            e.d.a.v.s.m.b atlasRegion;
            // The key drops the extension, so "ui.atlas" becomes "ui".
            atlases.put(str.replace(".atlas", ""), textureAtlas);
            for (m.b region : textureAtlas.i()) {
                atlasRegion = textureAtlas.h(region.i);
                h_2 tex = atlasRegion.f();

                // The texture behind each region gets Linear for both arguments.
                tex.E(e.d.a.v.m.b.Linear, e.d.a.v.m.b.Linear);
                atlasRegion.a(false, this.debugMode);

                textures.put(region.i, atlasRegion);
            }
        }

        // FONT JOB
        e.d.a.a0.a<String> fontList = listFiles("bitmapFont/", "fnt");
        for (String str : fontList) {
            e.d.a.v.s.b font = manager.s("bitmapFont/" + str, e.d.a.v.s.b.class);
            // Walks every entry of font.r(), whose count is in d, so each one gets the same Linear
            // setting as the atlas textures.
            for (int i = 0; i < font.r().d; i++) {
                h_2 tex = font.r().get(i).f();
                tex.E(e.d.a.v.m.b.Linear, e.d.a.v.m.b.Linear);
            }
            // The key is the part before the first dot: "title.fnt" gives "title", and "a.b.fnt"
            // gives just "a".
            String[] split = str.split("\\.");
            fonts.put(split[0], font);
        }
        // PARTICLE JOB
        e.d.a.a0.a<String> particleList = listFiles("particle/", "p");
        for (String str : particleList) {
            e.d.a.v.s.f_2 particle = manager.s("particle/" + str, f_2.class);
            String[] split = str.split("\\.");
            // Each loaded particle is wrapped in a new g_2 with the fixed arguments 4 and 10
            // before it is stored.
            particles.put(split[0], new e.d.a.v.s.g_2(particle, 4, 10));
        }
    }

    public e.d.a.v.s.b getFont(String file) {
        return fonts.get(file);
    }

    public e.d.a.v.s.b font(String file) { return getFont(file); }

    public e.d.a.s.a getMusic(String key) {
        // Rebuilds the path the way queueAll queued it, so getMusic("theme") finds
        // "music/theme.mp3". Only .mp3 files were queued.
        String path = "music/" + key + ".mp3";
        return manager.r(path);
    }

    public e.d.a.s.b getSound(String key) {
        String path = "sound/" + key + ".mp3";
        return manager.r(path);
    }

    public m getAtlas(String key) {
        return atlases.get(key);
    }

    public n getRegion(String key) {
        return textures.get(key);
    }

    /**
     * Builder for one image: callers set fields on the instance from obtain or imageBuilder, then
     * call build. POOL is the only instance, so every obtain resets and returns the same object. A
     * second request therefore overwrites the first unless build ran in between.
     */
    public static class AssetRequest {
        public static AssetRequest POOL = new AssetRequest();
        public n drawable;
        public float rotation;
        public float x;
        public float y;
        public Runnable onClick;
        public int originAlign;
        public int align;

        public AssetRequest setDrawable(n drawable) {
            this.drawable = drawable;
            return this;
        }

        public e.d.a.z.a.k.d_2 build() {
            e.d.a.z.a.k.d_2 image = new e.d.a.z.a.k.d_2(drawable);
            image.m0(x, y);
            image.E0(this.align);
            image.k0(this.originAlign);
            image.o0(rotation);
            // A click handler is attached only when onClick is set, and after running the action
            // it still calls the parent l.
            if (onClick != null) {
                // Read now: obtain() hands this same instance to the next request.
                final Runnable action = AssetRequest.getAction(this);
                image.p(new e.d.a.z.a.l.c_2() {
                    @Override
                    public void l(e.d.a.z.a.f_2 event, float x, float y) {
                        action.run();
                        super.l(event, x, y);
                    }
                });
            }
            return image;
        }

        public static Runnable getAction(AssetRequest req) {
            return req.onClick;
        }

        // reuses the single shared instance
        public static AssetRequest obtain() {
            AssetRequest request = AssetRequest.POOL;
            // Every field is reset so nothing from the previous request carries over. Origin and
            // alignment start at 8, while position and rotation start at 0.
            request.originAlign = 8;
            request.align = 8;
            request.x = 0f;
            request.y = 0f;
            request.drawable = null;
            request.rotation = 0f;
            request.onClick = null;
            return request;
        }
    }

    /**
     * Looks up the region by name. An unknown name leaves drawable null.
     */
    public AssetRequest imageBuilder(String text) {
        AssetRequest request = AssetRequest.obtain();
        request.setDrawable(this.getRegion(text));
        return request;
    }

    /**
     * Collects the names of entries in assetsFolder for which e().isFile() is false. queueAll uses
     * it to list shader folders.
     */
    public e.d.a.a0.a<String> listNonFiles(String assetsFolder) {
        e.d.a.a0.a<String> finalArray = new e.d.a.a0.a<String>();
        e.d.a.u.a assets[] = e.d.a.g_2.e.b(assetsFolder).h();
        for (e.d.a.u.a asset : assets) {
            if (!asset.e().isFile()) {
                finalArray.b(asset.i());
            }
        }
        return finalArray;
    }

    /**
     * Keeps entries whose f() is false and whose d() equals ext exactly. Every caller passes ext
     * without a dot, such as "atlas". The names returned are relative to the folder.
     */
    public e.d.a.a0.a<String> listFiles(String assetsFolder, String ext) {
        e.d.a.a0.a<String> finalArray = new e.d.a.a0.a<String>();
        e.d.a.u.a assets[] = e.d.a.g_2.e.b(assetsFolder).h();
        for (e.d.a.u.a asset : assets) {
            if (!asset.f() && asset.d().equals(ext)) {
                finalArray.b(asset.i());
            }
        }
        return finalArray;
    }


    /**
     * Queues every asset found under the fixed folders on manager. The JSON and shader loaders are
     * registered before their files are queued. The loading itself then advances through update.
     */
    public void queueAll(boolean debugMode) {

        this.debugMode = debugMode;

        for (String t : listFiles("textureAtlas/", "atlas")) {
            manager.U("textureAtlas/" + t, e.d.a.v.s.m.class);
        }

        for (String t : listFiles("animation/", "png")) {
            manager.U("animation/" + t, e.d.a.v.m.class);
        }

        for (String t : listFiles("sound/", "mp3")) {
            manager.U("sound/" + t, e.d.a.s.b.class);
        }

        for (String t : listFiles("music/", "mp3")) {
            manager.U("music/" + t, e.d.a.s.a.class);
        }

        // All particle files share one parameter object that names a single atlas path.
        e.d.a.a0.a<String> particles = listFiles("particle/", "p");
        i.a pPar = new i.a();
        pPar.b = "archive/particle/particle.atlas";
        for (String t : particles) {
            manager.V("particle/" + t, e.d.a.v.s.f_2.class, pPar);
        }

        e.d.a.a0.a<String> fonts = listFiles("bitmapFont/", "fnt");
        e.d.a.r.g.c_2.a fParam = new e.d.a.r.g.c_2.a();
        fParam.b_3 = debugMode;
        fParam.e_4 = fParam.d = e.d.a.v.m.b.Linear;
        for (String t : fonts) {
            manager.U("bitmapFont/" + t, e.d.a.v.s.b.class);
        }

        for (String t : listFiles("i18n/", "properties")) {
            // Only names with exactly one dot are queued, and they are queued without the
            // extension: "strings.properties" becomes "i18n/strings", while "a.b.properties" is
            // skipped.
            String[] split = t.split("\\.");
            if (split.length != 2) {
                continue;
            }
            manager.U("i18n/" + split[0], e.d.a.a0.i.class);
        }

        e.d.a.a0.a<String> jsons = listFiles("json/", "json");
        // The loader is registered before any JSON path is queued, and each file gets its own
        // JsonParams.
        manager.X(e.d.a.a0.n.class, new JsonAssetLoader(new e.d.a.r.g.q.a()));
        for (String json : jsons) {
            manager.V("json/" + json, e.d.a.a0.n.class, new JsonParams());
        }

        // Shader entries are folders. The trailing slash lets ShaderLoader append the file names
        // directly.
        e.d.a.a0.a<String> shaders = listNonFiles("shader/");
        manager.X(q.class, new ShaderLoader(new e.d.a.r.g.q.b()));
        for (String shader : shaders) {
            manager.U("shader/" + shader + "/", q.class);
        }
    }

    public float getProgress() {
        return manager.N();
    }

    /**
     * BaseGame.render calls this every frame while loading, and calls finishLoads as soon as it
     * returns true.
     */
    public boolean update() {
        return manager.d0(17);
    }

    /**
     * Reads a file's text in c and parses it into the json field, and d hands that result back.
     * The parsed value waits in a field between the two calls, so c and d for one file must run in
     * that order with no other file in between.
     */
    public static class JsonAssetLoader extends e.d.a.r.g.b<e.d.a.a0.n, JsonParams> {

        public e.d.a.a0.n json;
        public String text;

        public JsonAssetLoader(e.d.a.r.g.e_2 resolver) {
            super(resolver);
        }

        @Override
        public e.d.a.a0.a<e.d.a.r.a> a(String fileName, e.d.a.u.a file, JsonParams jsonParams) {
            return null;
        }

        @Override
        public void c(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, JsonParams parameter) {
            text = null;
            // The bytes are decoded with the platform default charset, as the String(byte[])
            // constructor does.
            text = new String(file.p());
            json = new e.d.a.a0.m().q(text);
        }

        @Override
        public e.d.a.a0.n d(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, JsonParams parameter) {
            e.d.a.a0.n j = json;
            text = null;
            return j;
        }
    }

    public static class ShaderParams extends e.d.a.r.c_2<q> {
    }

    public static class JsonParams extends e.d.a.r.c_2<e.d.a.a0.n> {
    }

    /**
     * Loads a shader from a folder holding vertex.glsl and fragment.glsl: c reads both sources
     * into fields and d compiles them. The sources wait in fields between the calls, so the same
     * ordering rule as JsonAssetLoader applies.
     */
    public static class ShaderLoader extends e.d.a.r.g.b<q, ShaderParams> {

        public String vertexSource;
        public String fragmentSource;

        public ShaderLoader(e.d.a.r.g.e_2 resolver) {
            super(resolver);
        }

        @Override
        public e.d.a.a0.a<e.d.a.r.a> a(String fileName, e.d.a.u.a file, ShaderParams parameter) {
            return null;
        }

        @Override
        public void c(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, ShaderParams parameter) {

            // fileName ends in a slash, so "shader/water/" gives "shader/water/vertex.glsl".
            e.d.a.u.a vertexFile = e.d.a.g_2.e.b(fileName + "vertex.glsl");
            e.d.a.u.a fragmentFile = e.d.a.g_2.e.b(fileName + "fragment.glsl");
            // The sources are read only when both checks pass; otherwise the fields keep whatever
            // they held before.
            if (vertexFile.c() && fragmentFile.c()) {
                vertexSource = vertexFile.q();
                fragmentSource = fragmentFile.q();
            }
        }

        @Override
        public q d(e.d.a.r.e_2 manager, String fileName, e.d.a.u.a file, ShaderParams parameter) {
            q.u = true;
            String vSource = (vertexSource);
            // Only the fragment source gets the precision preamble.
            String fSource = withPrecision(fragmentSource);
            q shader = new q(vSource, fSource);
            // On failure the log gets the message from R() and both sources, and the shader is
            // still returned.
            if (!shader.U()) {
                e.d.a.g_2.a.c("ShaderLoader", "Error during shader compilation: " + shader.R());
                e.d.a.g_2.a.c("ShaderLoader", "VertexShader used:");
                e.d.a.g_2.a.c("ShaderLoader", vSource);
                e.d.a.g_2.a.c("ShaderLoader", "FragmentShader used:");
                e.d.a.g_2.a.c("ShaderLoader", fSource);
            } else {
                e.d.a.g_2.a.b("ShaderLoader", "Shader '" + fileName + "' loaded successfully");
            }
            return shader;
        }

        /**
         * Prepends a GLSL block. On GL ES it defines LOWP as lowp and sets float precision to
         * mediump; elsewhere LOWP is empty, so fragment code can use LOWP in both cases.
         */
        public String withPrecision(String fragmentShader) {
            return "#ifdef GL_ES\n"
                    + "#define LOWP lowp\n"
                    + "precision mediump float;\n"
                    + "#else\n"
                    + "#define LOWP \n"
                    + "#endif\n"
                    + fragmentShader;
        }
    }
}
