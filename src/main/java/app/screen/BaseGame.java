/*
 * Base application class: it sets up camera, viewport, stage, saved session and input in create,
 * drives asset loading from render, and switches between named screens. The static helpers cast
 * g_2.a.m() to BaseGame to reach the shared fields. Subclasses register screens and extra assets
 * in preLoadingAssets, show progress in loadingProgress, and take over in finishLoading. The
 * session is loaded once at start and saved on every pause.
 */
package app.screen;

import app.asset.AssetLoader;
import app.data.SaveData;
import app.data.store.PersistentLoader;
import e.d.a.f_2;
import e.d.a.g_2;
import e.d.a.k;
import e.d.a.p;
import e.d.a.v.j;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseGame extends f_2 {

    public boolean isLoading = true;
    /**
     * Passed to the camera in create and to queueAll, where it also becomes the asset loader's
     * debugMode.
     */
    public boolean yDown = false;

    public j cam;
    public float maxW;
    public float maxH;

    public float minW;
    public float minH;
    public e.d.a.a0.p0.a viewport;

    public String syncKey;
    public PersistentLoader<SaveData> pLoader;
    public GameStage renderer;
    public Map<String, GameScreen> screens;
    public AssetLoader asset;
    public SaveData session;

    /**
     * Only stores the settings; nothing is built until create.
     */
    public BaseGame(boolean flip, float minW, float minH, float maxW, float maxH, String syncKey) {
        this.maxW = maxW;
        this.maxH = maxH;
        this.minW = minW;
        this.minH = minH;
        this.syncKey = syncKey;
        this.yDown = flip;
    }

    /**
     * Needs the screens map made in create. preLoadingAssets runs after the map exists, so
     * subclasses can register screens there.
     */
    public static void addScreen(String name, GameScreen screen) {
        ((BaseGame) g_2.a.m()).screens.put(name, screen);
    }

    public static AssetLoader asset() {
        return ((BaseGame) g_2.a.m()).asset;
    }

    public static GameStage renderer() {
        return ((BaseGame) g_2.a.m()).renderer;
    }

    public static SaveData session() {
        return ((BaseGame) g_2.a.m()).session;
    }

    @Override
    public void create() {
        /*
            Camera & viewPort
         */
        asset = new AssetLoader();
        // Order matters here: the stage needs the viewport, and the session must be loaded before
        // it is handed to renderer below.
        cam = new j();
        cam.d(this.yDown);
        viewport = new e.d.a.a0.p0.a(minW, minH, maxW, maxH, cam);
        renderer = new GameStage(viewport);
        viewport.a();
        /*
            Save internal
         */
        pLoader = new PersistentLoader<>(1f, syncKey, SaveData.create(), SaveData.class);
        // SaveData.create() is the value kept when nothing is stored or loading fails.
        session = pLoader.load();
        /*
            Input
         */
        k inputProcessorMulti = new k();
        // This handler is added before renderer. Its f answers true for any pointer index above 0
        // and false for pointer 0, and E defers to the parent.
        inputProcessorMulti.a(new e.d.a.j() {
            @Override
            public boolean E(int keycode) {
                return super.E(keycode);
            }

            @Override
            public boolean f(int screenX, int screenY, int pointer, int button) {
                return pointer > 0;
            }
        });
        inputProcessorMulti.a(renderer);
        g_2.d.b(inputProcessorMulti);
        renderer.session = session;
        renderer.asset = asset;
        /*
            All them screens
         */
        screens = new HashMap<>();
        // The subclass hook runs before queueAll, with screens already created.
        preLoadingAssets();
        asset.queueAll(this.yDown);
    }

    public abstract void finishLoading();

    public abstract void loadingProgress(float percent);

    public abstract void preLoadingAssets();

    @Override
    public void pause() {
        super.pause();
        pLoader.save();
    }

    @Override
    public void render() {
        // Clears to dark gray, since 33/255 is about 0.13 on each channel.
        g_2.g.glClearColor(33f / 255f, 33f / 255f, 33f / 255f, 1);
        // color buffer bit
        g_2.g.glClear(16384);
        // While loading, update runs every frame. Once it returns true, finishLoads fills the
        // lookup maps before isLoading is cleared and finishLoading runs, so the subclass sees
        // loaded assets.
        if (isLoading) {
            if (asset.update()) {
                asset.finishLoads();
                isLoading = false;
                finishLoading();
            } else {
                // Until then the stage is stepped and drawn directly, with the progress from
                // getProgress.
                float delta = g_2.b.a();
                loadingProgress(asset.getProgress());
                renderer.L(delta);
                renderer.U();
            }
        }
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        renderer.b0().o(width, height);
        super.resize(width, height);
    }

    @Override
    public void setScreen(p screen) {
        // renderer.S() runs before each switch.
        renderer.S();
        super.setScreen(screen);
    }

    /**
     * Switches screens by name without calling the parent setScreen. It calls b() on the old
     * screen, assigns the new one directly, and gives it the shared stage, assets and session. It
     * then links the stage back to the screen, calls enter with key, and calls resize with the
     * current size. An unknown name leaves no screen set.
     */
    public static void setScreen(ScreenKey key, String name) {
        BaseGame game = ((BaseGame) g_2.a.m());
        p screen = game.getScreen();
        game.renderer.S();
        if (screen != null) {
            screen.b();
        }
        game.screen = game.screens.get(name);
        if (game.screen != null) {
            GameScreen gameScreen = (GameScreen) game.screen;
            gameScreen.stage = game.renderer;
            gameScreen.assets = game.asset;
            gameScreen.session = game.session;
            gameScreen.stage.screen = gameScreen;
            //showin
            gameScreen.enter(key);
            gameScreen.resize(g_2.b.getWidth(), g_2.b.getHeight());
        }
    }
}
