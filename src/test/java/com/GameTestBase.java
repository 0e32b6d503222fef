/*
 * Base for tests that drive the real game headless. Before each test it points libGDX preferences
 * at a temporary folder, builds Main through DesktopLauncher.create, wraps it in a 720 by 1280
 * Console and steps frames until assets finish loading. Subclasses then read the console's look
 * text to find actors and tap their centres.
 */
package com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;

import app.bridge.StandInPlatform;
import e.d.a.Console;

/** Starts the real Main on the console backend, as DesktopLauncher does, and presses what look shows. */
public abstract class GameTestBase {
    protected Path prefs;
    protected Main game;
    protected Console console;

    @Before
    public void startGame() throws Exception {
        // Kept if a subclass set it first; otherwise each test gets a new empty folder.
        if (prefs == null) prefs = Files.createTempDirectory("prefs");
        System.setProperty("gdx.prefs", prefs.toString());
        game = DesktopLauncher.create();
        console = new Console(game, 720, 1280);
        // Gives loading at most 600 frames; the assertion below fails the test if it is still
        // loading.
        for (int i = 0; i < 600 && game.isLoading; i++) console.step(Console.FRAME);
        assertTrue("assets loaded", !game.isLoading);
        console.step(1);
    }

    protected StandInPlatform platform() {
        return (StandInPlatform) Main.platform;
    }

    protected String look() {
        return console.command("look");
    }

    /** The centre of the first visible actor whose look line shows {@code shown}: a region name or "label text". */
    protected float[] where(String shown) {
        for (String line : look().split("\n")) {
            int b = line.lastIndexOf('[');
            // A match needs shown with a space on each side, ahead of the bracket, so a name that
            // is only part of a longer word is skipped.
            if (b < 0 || !line.substring(0, b).contains(" " + shown + " ")) continue;
            // Splitting on space, comma or x yields x, y, width and height: "[10,20 100x40]" gives
            // the centre 60, 40.
            String[] n = line.substring(b + 1, line.indexOf(']', b)).split("[ ,x]");
            return new float[] {Float.parseFloat(n[0]) + Float.parseFloat(n[2]) / 2, Float.parseFloat(n[1]) + Float.parseFloat(n[3]) / 2};
        }
        return null;
    }

    /** Taps what look shows as {@code shown}, then lets 0.5 s pass; returns what the console printed. */
    protected String tap(String shown) {
        float[] c = where(shown);
        assertNotNull(shown + " is on screen", c);
        return console.command("tap " + c[0] + " " + c[1]);
    }

    protected void waitFor(float seconds) {
        console.command("wait " + seconds);
    }
}
