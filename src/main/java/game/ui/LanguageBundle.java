/*
 * Reads a semicolon-separated table once into a static map and looks up text by key and code. Each
 * row starts with a code that keys one inner map, and the header names the keys for the rest of
 * that row. An unknown code switches the session language to "en" and uses that map instead, and a
 * missing key returns an empty string. load must run before any lookup, because translations
 * starts out null.
 */
package game.ui;

import app.game.GameSession;
import com.badlogic.gdx.Gdx;
import java.util.HashMap;

public class LanguageBundle {
    public static HashMap<String, HashMap<String, String>> translations;

    public static String translate(String key, String code) {
        HashMap<String, String> map = translations.get(code);
        if (map == null) {
            GameSession.getInstance().setLanguage("en");
            map = translations.get("en");
        }
        return map.get(key) == null ? "" : map.get(key);
    }

    public static String translateFormat(String key, String var, String code) {
        HashMap<String, String> map = translations.get(code);
        if (map == null) {
            GameSession.getInstance().setLanguage("en");
            map = translations.get("en");
        }
        // Turns each literal backslash-n into a newline and replaces every {} with var, e.g.
        // "Level {}" with "3" gives "Level 3".
        return map.get(key) == null ? "" : map.get(key).replace("\\n", "\n").replace("{}", var);
    }

    public static void load() {
        // Returns early once a non-empty table has been loaded, so repeated calls do not read the
        // file again.
        if (translations != null && translations.size() > 0) {
            return;
        }
        String[] lines = Gdx.files.b("resources/language.txt").q().split("\n");
        String[] colNames = lines[0].split(";");
        String[] cells;

        translations = new HashMap<>();
        HashMap<String, String> textByKey = null;

        for (int i = 1; i < lines.length; i++) {
            cells = lines[i].split(";");
            textByKey = new HashMap<>();
            for (int j = 0; j < colNames.length; j++) {
                // Header column j pairs with row cell j + 1 because the row's first cell is its
                // code. A row with too few cells throws ArrayIndexOutOfBoundsException, and split
                // drops trailing empty cells, which also shortens a row.
                textByKey.put(colNames[j], cells[j + 1]);
            }
            translations.put(cells[0], textByKey);
        }

    }
}
