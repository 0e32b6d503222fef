/*
 * Runs the game's startup. The constructor stores the platform bridge in a static field, and
 * preLoadingAssets builds a loading image and adds it to the renderer. When loading ends,
 * finishLoading reads the profile language, creates the sound manager, loads fonts and the
 * language bundle, and hands the profile to the game session. It then registers the start and
 * gameplay screens and shows the start screen. The static fields stay null or empty until the step
 * that sets them has run.
 */
package com;

import app.audio.AssetSoundManager;
import app.bridge.PlatformBridge;
import game.ui.LanguageBundle;
import app.game.GameSession;
import app.screen.BaseGame;
import app.screens.GameScreen;
import app.screens.HudScreen;
import app.sound.SoundManager;
import e.d.a.g_2;
import e.d.a.v.m;
import e.d.a.v.s.b;
import e.d.a.z.a.k.d_2;

public class Main extends BaseGame {

    public static PlatformBridge platform;
    /**
     * These stay null until finishLoading calls loadFonts.
     */
    public static b fontGame,
            fontGameNotBorder, fontGameNumber, po40;


    public static SoundManager iSound;
    public d_2 loading;
    public static String idLanguage = "";

    public Main(boolean onResize, float worldWidth, float worldHeight, float viewWidth, float viewHeight, String language, PlatformBridge platformBridge) {
        super(onResize, worldWidth, worldHeight, viewWidth, viewHeight, language);
        platform = platformBridge;
    }

    /**
     * Three of the fonts come from the loaded assets, so this is called only from finishLoading,
     * after loading ends.
     */
    private void loadFonts() {
        fontGame = asset().font("fontGame");
        fontGame.h().p = true;

        fontGameNotBorder = asset().font("fontGameNotBorder");
        fontGameNotBorder.h().p = true;

        fontGameNumber = asset().font("fontGameNumber");
        fontGameNumber.h().p = true;

        po40 = new b(g_2.e.b("bitmapFont/po40.fnt"), true);
        po40.h().p = true;
    }

    @Override
    public void loadingProgress(float progress) {
        loading.b0(10.0F);
    }

    @Override
    public void preLoadingAssets() {
        // Built directly from its path rather than through asset(), unlike the fonts loaded in
        // loadFonts.
        m texture = new m(g_2.e.b("loading.png"));
        texture.E(m.b.Linear, m.b.Linear);
        loading = new d_2(texture);
        loading.k0(1);
        renderer.M(loading);
        renderer.k0(loading);
    }

    @Override
    public void finishLoading() {
        idLanguage = session().profile.language;
        iSound = new AssetSoundManager(asset());
        loadFonts();
        LanguageBundle.load();
        GameSession.getInstance().setData(session().profile);
        addScreen("start", new HudScreen());
        addScreen("gameplay", new GameScreen());
        // Shows the screen registered under "start" just above.
        setScreen(null, "start");
    }
}
