/*
 * Checks that choosing a language, from settings or from the pause menu, leaves no English label
 * on screen. HOST points at port 1 on loopback, so no leaderboard server answers.
 * `assertNoEnglish` compares every label in the screen dump with the English texts of
 * LanguageBundle. `visitAll` opens each home popup in turn: once with an empty prefix just to
 * build them, then with "vi " to check translated labels. The test translations read as the
 * language prefix followed by the English text, so "vi Your name" is the Vietnamese rename title.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import app.game.GameSession;
import com.GameTestBase;
import com.Main;
import game.ui.LanguageBundle;

public class LanguagePopupTest extends GameTestBase {
    @BeforeClass
    public static void noServer() {
        System.setProperty("HOST", "http://127.0.0.1:1");
    }

    /** Fails on any label on screen that shows an English text of language.txt. */
    void assertNoEnglish() {
        String s = look();
        // Lazy matching stops each label at its first `" [`, and DOTALL lets a label text span
        // line breaks.
        Matcher m = Pattern.compile("Label \"(.*?)\" \\[", Pattern.DOTALL).matcher(s);
        while (m.find()) {
            for (String en : LanguageBundle.translations.get("en").values()) {
                // The English text is quoted literally with \Q...\E, and each {} placeholder
                // becomes \E.*\Q so any value matches there. For example, "Watch a video to get {}
                // coins" becomes \QWatch a video to get \E.*\Q coins\E.
                if (m.group(1).matches("\\Q" + en.replace("{}", "\\E.*\\Q") + "\\E")) fail(m.group(1) + " in\n" + s);
            }
        }
    }

    /** Opens every home popup (so each is built), checking the labels when {@code p} is a language prefix. */
    void visitAll(String p) {
        // An empty prefix means a build-only pass with no label checks.
        boolean check = !p.isEmpty();
        assertTrue(tap("ic_rename").contains("\"" + p + "Your name\""));
        console.command("cancel");
        tap("ic_daily");
        // The gift is claimed only on the first pass; on the second pass it is already taken, and
        // the screen must show "vi Day 7".
        if (!check) tap("\"Get\"");
        waitFor(2);
        if (check) {
            assertTrue(look().contains("\"vi Day 7\""));
            assertNoEnglish();
        }
        waitFor(5);
        tap("ic_x");
        waitFor(1);
        // With ads not ready, Watch opens the not-ready notice, so that popup's labels get checked
        // too.
        platform().adsReady = false;
        tap("bg_coin_1");
        tap("btn_watch");
        if (check) assertNoEnglish();
        tap("\"OK\"");
        tap("ic_x");
        // Ads are made ready again before the wheel, so it runs as normal.
        platform().adsReady = true;
        tap("ic_wheel");
        tap("ic_tutorial_spin");
        if (check) assertNoEnglish();
        tap("\"OK\"");
        tap("\"" + p + "Spin\"");
        // Twelve seconds cover the spin before the reward popup's labels are checked.
        waitFor(12);
        if (check) assertNoEnglish();
        tap("\"" + p + "Accept\"");
        waitFor(2);
        tap("back_btn");
        tap("ic_shop");
        if (check) assertNoEnglish();
        tap("back_btn");
        waitFor(1);
        tap("ic_rank");
        if (check) assertNoEnglish();
        tap("back_btn");
        waitFor(1);
    }

    @Test
    public void settingsLanguageTranslatesEveryLabel() {
        visitAll("");
        tap("ic_setting");
        tap("\"Language\"");
        tap("ic_vi");
        // The language id changes as soon as the flag is tapped.
        assertEquals("vi", Main.idLanguage);
        tap("ic_x");
        // The session's saved language is checked only after the language popup is closed.
        assertEquals("vi", GameSession.getInstance().data.language);
        assertTrue(where("ic_vi") != null);
        assertNoEnglish();
        tap("ic_x");
        waitFor(1);
        // The second pass expects every prefixed title, such as "vi Spin", and finds no English
        // label.
        visitAll("vi ");
    }

    @Test
    public void pauseLanguageTranslatesBoardAndPause() {
        // The tutorial is marked done before play, as the other board tests do.
        GameSession.getInstance().markTutorialDone();
        tap("ic_play");
        waitFor(2);
        tap("icon_pause");
        tap("\"Language\"");
        tap("ic_pt");
        tap("ic_x");
        // After Portuguese is chosen from pause, the pause title reads "pt Pause".
        assertTrue(look().contains("\"pt Pause\""));
        assertNoEnglish();
    }
}
