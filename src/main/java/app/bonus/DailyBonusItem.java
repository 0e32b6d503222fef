/*
 * Builds one tile of a seven-day bonus panel from a zero-based index and a DailyRewards.Reward.
 * Index 6 is the special seventh day: it gets its own background, a shine image with a
 * self-repeating action, and an icon picked by reward type through iconNameFor, while other days
 * always show the coin icon. The title is a translated phrase plus the day number, registered with
 * LabelLocalizer. grayOut and restoreColors switch the colors and touchability of the four visible
 * parts. The stick image is created in the constructor but only attached later by playStickAnim or
 * showStick.
 */
package app.bonus;

import com.Main;

import app.screen.BaseGame;
import e.d.a.v.Color;
import e.d.a.x.Interpolation;
import e.d.a.z.a.Group;
import e.d.a.z.a.Touchable;
import e.d.a.z.a.j.Actions;
import e.d.a.z.a.k.Image;
import e.d.a.z.a.k.Label;
import app.game.GameServices;
import game.ui.LanguageBundle;
import app.data.DailyRewards;
import game.render.LabelLocalizer;

public class DailyBonusItem extends Group {

    public Image background;
    public Image iconImage;
    public e.d.a.z.a.k.g_2 titleLabel;
    public Label amountLabel;
    public Image stickImage;
    public DailyRewards.Reward reward;

    public Image shineImage;

    public int day;

    public DailyBonusItem(int index, DailyRewards.Reward reward) {
        // day is one-based, so index 0 gives day 1 and index 6 gives day 7; playStickAnim compares
        // day, not index, when choosing its sound.
        this.day = index + 1;
        this.reward = reward;

        if (index != 6) {
            background = new Image(BaseGame.asset().getRegion("bg_daily"));
        } else {
            background = new Image(BaseGame.asset().getRegion("bg_daily_special"));
        }
        s0(background.L(), background.B());
        C0(background);

        // The text is the translation, a space, then the day number, so index 2 shows the phrase
        // followed by " 3".
        titleLabel = new e.d.a.z.a.k.g_2(LanguageBundle.translate("title_bg_daily", Main.idLanguage) + " " + this.day, new Label.LabelStyle(Main.fontGame, null));
        // Registered under the same key used to build the text, so the localizer can match this
        // label to that phrase.
        LabelLocalizer.getInstance().registerText("title_bg_daily", titleLabel);
        titleLabel.H0(1);
        titleLabel.K0(.4f, -.4f);
        titleLabel.e0(0, 0, titleLabel.c(), -titleLabel.d());
        titleLabel.m0(L() / 2 - titleLabel.L() / 2, 5);
        C0(titleLabel);

        // Init stick
        stickImage = new Image(BaseGame.asset().getRegion("ic_stick"));
        // The stick is positioned against the background here but not attached, so it stays hidden
        // until playStickAnim or showStick adds it.
        stickImage.k0(1);
        stickImage.m0(background.M() + background.L() - stickImage.L() / 2 - 10, background.O() - 18);

        // shineImage is only created for index 6 and stays null on every other tile, so
        // startShineLoop must only run on that tile.
        if (index == 6) {
            shineImage = new Image(BaseGame.asset().getRegion("shine_daily"));
            shineImage.setPosition(L() / 2, B() / 2 + 20, 1);
            shineImage.k0(1);
            C0(shineImage);
            startShineLoop();
        }

        if (index != 6) {
            iconImage = new Image(BaseGame.asset().getRegion("icon_coin"));
        } else {
            // Unknown reward types fall back to "icon_coin" inside iconNameFor, so this line never
            // gets a missing region name from the switch.
            iconImage = new Image(BaseGame.asset().getRegion(iconNameFor(reward.type)));
            iconImage.p0(0.5f);
        }
        iconImage.m0(L() / 2 - (iconImage.L() / 2 * iconImage.H()),
                B() / 2 - (iconImage.B() / 2 * iconImage.I()) + 10);
        C0(iconImage);

        // Concatenating with an empty string turns the integer amount into its decimal text, e.g.
        // 150 becomes "150".
        amountLabel = new Label(reward.amount + "", new Label.LabelStyle(Main.fontGame, Color.x));
        amountLabel.H0(1);
        amountLabel.K0(0.45f, -0.45f);
        amountLabel.e0(0, 0, amountLabel.c(), amountLabel.d());
        amountLabel.m0(L() / 2 - amountLabel.L() / 2, B() - 5);
        C0(amountLabel);
    }

    public void attachTo(Group root) {
        root.C0(this);
    }

    /**
     * Each run queues a sequence whose last step calls this method again, so the action repeats
     * for as long as the tile's actions keep running; shineImage must be non-null or this throws
     * NullPointerException.
     */
    public final void startShineLoop() {
        shineImage.n(Actions.s(
                Actions.l(10, 0.1f, Interpolation.a),
                Actions.n(this::startShineLoop)
        ));
    }

    /**
     * Uses one color, Color.g, on all four parts and disables touch; restoreColors reverses both
     * with Color.e_4 and Touchable.enabled.
     */
    public void grayOut() {
        background.setColor(Color.g);
        iconImage.setColor(Color.g);
        titleLabel.setColor(Color.g);
        amountLabel.setColor(Color.g);
        setTouchable(Touchable.disabled);
    }

    public void restoreColors() {
        background.setColor(Color.e_4);
        iconImage.setColor(Color.e_4);
        titleLabel.setColor(Color.e_4);
        amountLabel.setColor(Color.e_4);
        setTouchable(Touchable.enabled);
    }

    /**
     * The stick is attached only after its actions are queued; day 7 plays "call_roll_out_7" and
     * every other day plays "call_roll_out".
     */
    public void playStickAnim() {
        stickImage.p0(1.5f);
        stickImage.r();
        stickImage.n(Actions.i(
                Actions.q(1f, 1f, .25f, Interpolation.c),
                Actions.s(Actions.d(0.2f), Actions.n(() -> {
                    final String name = day == 7 ? "call_roll_out_7" : "call_roll_out";
                    GameServices.getInstance().getAsset(name).play(this, this.L() / 2, 0, 1, 0);
                }))));
        C0(stickImage);
    }

    /**
     * Attaches the stick with no animation and, unlike playStickAnim, also disables touch on the
     * tile.
     */
    public void showStick() {
        C0(stickImage);
        setTouchable(Touchable.disabled);
    }

    /**
     * Types 0 to 3 map to skill icons, e.g. 2 gives "ic_swap"; any other value, including
     * negatives, gives the coin icon.
     */
    public final String iconNameFor(int type) {
        switch (type) {
            case 0: {
                return "ic_bomb";
            }
            case 1: {
                return "ic_star";
            }
            case 2: {
                return "ic_swap";
            }
            case 3: {
                return "ic_rocket";
            }
            default:
                return "icon_coin";
        }
    }
}
