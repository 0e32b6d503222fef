/*
 * create builds the Main from fixed sizes, the "save" key and a StandInPlatform. main wraps it in
 * a Console sized 720 x 1280 and runs that over a reader on System.in.
 */
package com;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.bridge.StandInPlatform;
import e.d.a.Console;

/**
 * Starts the game in a 720 x 1280 portrait world on the console backend, which reads the device's commands from
 * standard input.
 */
public class DesktopLauncher {
    /**
     * The test also writes its starting state under "save".
     */
    public static final String SAVE_KEY = "save";

    public static Main create() {
        return new Main(true, 720, 1280, 720, 1560, SAVE_KEY, new StandInPlatform());
    }

    public static void main(String[] args) throws IOException {
        new Console(create(), 720, 1280).run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
