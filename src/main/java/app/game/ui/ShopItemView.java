/*
 * Shows one shop item with its background, icon, price button, translated title and description,
 * and the owned count for the item's power-up, which is read from GameSession. create stores the
 * item and calls buildLayout, which builds countLabel before buildPlusLabel because the plus label
 * is placed from it, and attaches the click listener last. A click with too little gold opens the
 * rewarded-ad popup. Otherwise it applies the item, charges its price and plays the gain animation
 * through the static forwarders.
 */
package app.game.ui;

import com.Main;

import game.ui.ButtonWidget;
import game.ui.LanguageBundle;
import game.config.GameConfig;
import app.game.GameServices;
import app.game.GameSession;
import app.popup.AdsPopup;
import app.popup.ShopPopup;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import app.shop.ShopItem;
import e.d.a.x.k;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;

public class ShopItemView extends e_2 {

    public ShopItem item;
    public ButtonWidget buyButton;
    public g_2 countLabel;
    public g_2 plusLabel;

    /**
     * item must be set before buildLayout, which reads its background, icon, price, title,
     * description and amount.
     */
    public static ShopItemView create(ShopItem item) {
        ShopItemView shopItemView = new ShopItemView();
        shopItemView.item = item;
        shopItemView.buildLayout();
        return shopItemView;
    }

    /**
     * Needs buildPlusLabel to have run, since plusLabel is reused here and gets its text set to
     * plus the gain. plusLabel is passed to C0 on each call, and star_combo plays 30 units across
     * and 30 back from the same point.
     */
    public final void playGainAnimation(int gain) {
        // With countLabel M() 15, O() 100 and B() 30, pos is (15, 100 - 30 - 10) = (15, 60).
        k pos = new k(countLabel.M(), countLabel.O() - countLabel.B() - 10);
        plusLabel.z().d = 0;
        plusLabel.m0(pos.c, pos.d);
        plusLabel.r();
        plusLabel.M0("+" + gain);

        plusLabel.n(e.d.a.z.a.j.a.t(
                e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.f(0, 15, 0.25f, e.d.a.x.d_2.c),
                        e.d.a.z.a.j.a.c(1f, 0.15f, e.d.a.x.d_2.a)),
                e.d.a.z.a.j.a.d(0.75f),
                e.d.a.z.a.j.a.i(e.d.a.z.a.j.a.f(0, -15, 0.25f, e.d.a.x.d_2.d),
                        e.d.a.z.a.j.a.c(0f, 0.25f, e.d.a.x.d_2.a))
        ));

        GameServices.getInstance()
                .getAsset("star_combo")
                .play(this, pos.c + 30, pos.d - 30, 1f, 0);
        C0(plusLabel);
    }

    public final void addClickListener() {
        buyButton.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                Main.iSound.playSound("btn_click", 1f);
                // Without enough gold, a rewarded ad is offered instead
                if (!canAffordItem(ShopItemView.this)) {
                    AdsPopup adsPopup = AdsPopup.getInstance();
                    // The callback only adds GameConfig.goldWatchAds and refreshes the shared
                    // ShopPopup. It never calls applyItem, so the item is not bought by watching.
                    adsPopup.setOnAdsDone(() -> {
                        GameSession.getInstance().addGold(GameConfig.goldWatchAds);

                        ShopPopup.getShopPopup().updateCoinLabel();
                        ShopPopup.getShopPopup().showStarCombo();
                    });
                    // The ad text is filled with the same goldWatchAds amount the callback grants,
                    // in the current language.
                    adsPopup.setAdsText(LanguageBundle.translateFormat("ads_desc", "" + GameConfig.goldWatchAds, Main.idLanguage));
                    adsPopup.showPopup(ShopPopup.getShopPopup().parentStage);
                } else {
                    // Order on purchase: the item is applied and its count updated, then the price
                    // is deducted and the coin label refreshed, then the gain animation shows
                    // item.amount.
                    Main.iSound.playSound("by_item_shop", 1);
                    applyItemOf(ShopItemView.this);
                    payForItemOf(ShopItemView.this);
                    showGain(ShopItemView.this, getItem(ShopItemView.this).amount);
                }
            }
        });
    }

    /**
     * Maps the four known icon names to their GameSession counters. Any other icon yields -1,
     * which buildLayout and refreshCount show as text.
     */
    public final int countFor(String icon) {
        switch (icon) {
            case "ic_rocket":
                return GameSession.getInstance().getRocketCharges();
            case "ic_star":
                return GameSession.getInstance().getStarCharges();
            case "ic_bomb":
                return GameSession.getInstance().getBoomCharges();
            case "ic_swap":
                return GameSession.getInstance().getSwapCharges();
            default:
                return -1;
        }
    }

    /**
     * Adds item.amount to the counter chosen by item.icon and stores the result, for example
     * stars 2 plus amount 3 gives 5. For an unknown icon nothing is stored and count stays 0, so
     * the label shows 0, not the -1 that countFor gives.
     */
    public final void applyItem() {
        int count = 0;
        switch (item.icon) {
            case "ic_rocket":
                count = GameSession.getInstance().getRocketCharges();
                count += item.amount;
                GameSession.getInstance().setRocketCharges(count);
                break;
            case "ic_star":
                count = GameSession.getInstance().getStarCharges();
                count += item.amount;
                GameSession.getInstance().setStarCharges(count);
                break;
            case "ic_bomb":
                count = GameSession.getInstance().getBoomCharges();
                count += item.amount;
                GameSession.getInstance().setBoomCharges(count);
                break;
            case "ic_swap":
                count = GameSession.getInstance().getSwapCharges();
                count += item.amount;
                GameSession.getInstance().setSwapCharges(count);
                break;
            default:
                break;
        }

        countLabel.N0(count);
    }

    public final void buildPlusLabel() {
        // The +3 is only starting text; playGainAnimation sets the real gain before each showing.
        plusLabel = new g_2("+3", new g_2.a(Main.fontGameNumber, null));
        plusLabel.K0(0.9f, -0.9f);
        plusLabel.e0(0, 0, plusLabel.c(), plusLabel.d());
        // This is the same point playGainAnimation recomputes from countLabel, so countLabel must
        // exist before this runs.
        plusLabel.m0(countLabel.M(), countLabel.O() - countLabel.B() - 10);
    }

    public final void buildLayout() {
        b background = BaseGame.asset()
                .imageBuilder(item.background)
                .build();
        s0(background.L(), background.B());

        b icon = BaseGame.asset()
                .imageBuilder(item.icon)
                .build();

        // The button text is item.price, the same value canAfford compares with gold and
        // payForItem subtracts.
        buyButton = new ButtonWidget(BaseGame.asset().getRegion("btn_green_price"), "" + item.price, Main.fontGameNotBorder);
        buyButton.setLabelSize(0.6f, -0.6f);
        buyButton.getLabel().H0(1);
        buyButton.moveLabel(25, 0);
        // The y value centres the button on this view's B(): B() 180 and a button B() of 80 give
        // 50.
        buyButton.m0(480, (B() - buyButton.B()) / 2);

        g_2 title = new g_2(LanguageBundle.translate(item.title, Main.idLanguage), new g_2.a(Main.po40, null));
        g_2 description = new g_2(LanguageBundle.translate(item.description, Main.idLanguage), new g_2.a(Main.po40, null));
        description.J0(0.7f);
        description.O0(true);
        description.e0(0, 0, 90 * 3, description.d());

        LabelLocalizer.getInstance().registerText(item.title, title);
        LabelLocalizer.getInstance().registerText(item.description, description);


        title.m0(206, 20);
        // The description starts 15 units past the title's O() plus B(): a title at 20 with B() 40
        // puts it at 75.
        description.m0(206, title.O() + title.B() + 15);

        // The x value centres the icon on 89: an icon with L() 100 gets 39.
        icon.m0(89 - (icon.L() / 2), (B() - icon.B()) / 2);

        // The starting text comes from countFor, so an icon outside the four known names shows -1
        // until a purchase runs.
        countLabel = new g_2("" + countFor(item.icon), new g_2.a(Main.fontGameNumber, null));
        countLabel.K0(1f, -1f);
        countLabel.e0(countLabel.M(), countLabel.O(), countLabel.c(), countLabel.d());
        countLabel.m0(background.M() + 15, background.O() - countLabel.B() + 10);

        C0(background);
        C0(icon);
        C0(buyButton);
        C0(title);
        C0(description);
        C0(countLabel);
        // Order matters: buildPlusLabel reads countLabel, which by now is built and placed.
        buildPlusLabel();
        addClickListener();
    }

    /**
     * These static forwarders let the anonymous listener reach the view; each one calls the
     * matching instance member.
     */
    public static boolean canAffordItem(ShopItemView shopItemView) {
        return shopItemView.canAfford();
    }

    public static void applyItemOf(ShopItemView shopItemView) {
        shopItemView.applyItem();
    }

    public static void payForItemOf(ShopItemView shopItemView) {
        shopItemView.payForItem();
    }

    public static ShopItem getItem(ShopItemView shopItemView) {
        return shopItemView.item;
    }

    public static void showGain(ShopItemView shopItemView, int gain) {
        shopItemView.playGainAnimation(gain);
    }

    public final boolean canAfford() {
        // Equal gold is enough: 100 gold buys an item priced 100 and leaves 0.
        return GameSession.getInstance().getGold() >= item.price;
    }

    /**
     * Rereads the counter from GameSession instead of adding item.amount to it. Unlike applyItem,
     * it shows -1 for an unknown icon.
     */
    public void refreshCount() {
        countLabel.N0(countFor(item.icon));
    }

    /**
     * This method does not check the balance. The click path calls canAfford first, and the same
     * addGold call is used by the ad reward with goldWatchAds.
     */
    public final void payForItem() {
        // The price goes through addGold as a negative value: 250 gold with a price of 100 leaves
        // 150.
        GameSession.getInstance().addGold(-item.price);
        ShopPopup.getShopPopup().updateCoinLabel();
    }
}
