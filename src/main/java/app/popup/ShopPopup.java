/*
 * Builds a full-screen shop with a back button, a translated title, a coin counter that opens an
 * ads offer, a scrolling panel of shop item views and two tabs with a sliding select bar. The
 * constructor creates the header pieces, then initLayout builds the panel and calls initTabs,
 * which places the tab bar against that panel, so this order must stay. Gold is read from
 * GameSession into coinLabel whenever updateCoinLabel runs, and watching an ad adds
 * GameConfig.goldWatchAds before refreshing it. One instance is created lazily by getShopPopup.
 */
package app.popup;

import com.Main;

import game.ui.LanguageBundle;
import app.game.ui.ShopItemView;
import app.wheel.CoinFlyEffect;
import app.shop.ShopItem;
import app.ui.util.ImageUtils;
import app.game.GameServices;
import app.game.GameSession;
import game.config.GameConfig;
import game.effect.particle.ParticleEffect;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import e.d.a.x.k;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.k.j;
import e.d.a.z.a.k.o;
import e.d.a.z.a.l.c_2;

public class ShopPopup extends Popup {
    /**
     * Computed once at class load from the renderer's world size; the background is sized to
     * centerX * 2 by centerY * 2.
     */
    static final float centerX = BaseGame.renderer().getWorldWidth() / 2f;
    static final float centerY = BaseGame.renderer().getWorldHeight() / 2f;
    static ShopPopup instance;
    /**
     * Holds each ShopItemView built in initLayout so refresh can call refreshCount on all of them.
     */
    e.d.a.a0.a<ShopItemView> items;
    e_2 panel;
    o table;
    d_2 tabBar;
    d_2 selectBar, shadow, coinBackground, coinIcon;
    g_2 itemTabLabel, themeTabLabel, coinLabel;
    /**
     * Shared by both tab listeners: each i call on either label raises it and each k call lowers
     * it.
     */
    private int touchCount = 0;

    public ShopPopup(){
        b background = ImageUtils.solidColorImage(1, e.d.a.v.b.j("29222A"));
        background.s0(centerX * 2, centerY * 2);

        d_2 backButton = BaseGame.asset().imageBuilder("back_btn").build();
        g_2 title = new g_2(LanguageBundle.translate("shop_title", Main.idLanguage), new g_2.a(Main.fontGame, null));
        LabelLocalizer.getInstance().registerText("shop_title", title);

        shadow = BaseGame.asset().imageBuilder("shadow_popup").build();

        ImageUtils.scaleActor(title, 72, 55);
        backButton.m0(40, 65);
        title.m0((L() - title.c()) / 2, 50);
        shadow.m0((L() - shadow.L()) / 2, title.O() - title.d() / 2);

        title.H0(1);





        // bg_coin_1
        coinBackground = new d_2(BaseGame.asset().getRegion("bg_coin_1"));
        coinBackground.p0(1.3f);
        coinBackground.m0(L() - coinBackground.L() * coinBackground.H() - 30, shadow.O() + shadow.B() + 20);
        coinBackground.f0(e.d.a.v.b.g);

        coinIcon = new d_2(BaseGame.asset().getRegion("icon_coin"));
        coinIcon.p0(0.9f);
        coinIcon.u0(i.disabled);
        coinIcon.m0(coinBackground.M() - coinIcon.L() / 2 * coinIcon.H() + 10, coinBackground.O() + coinBackground.B() / 2 * coinBackground.I() - coinIcon.B() / 2 * coinIcon.I());


        // coin label
        coinLabel = new g_2(GameConfig.goldColorMark + GameSession.getInstance().getGold(), new g_2.a(Main.fontGame, null));
        coinLabel.K0(0.6f, -0.6f);
        coinLabel.H0(16);
        coinLabel.u0(i.disabled);
        coinLabel.e0(coinLabel.M(), coinLabel.O(), coinLabel.c(), coinLabel.d());

        coinLabel.m0(coinBackground.M() + coinBackground.L() * coinBackground.H() - coinLabel.L() - 10, coinBackground.O() + coinBackground.B() / 2 * coinBackground.I() - coinLabel.B() / 2);

        C0(background);
        C0(backButton);
        C0(title);
        C0(shadow);
        C0(coinBackground);
        C0(coinIcon);
        C0(coinLabel);

        addBackListener(backButton);
        // initLayout ends by calling initTabs, which reads panel, so panel has to be created and
        // placed first or tabBar placement would hit a null panel.
        initLayout();
        addAdsListener();
    }

    public static ShopPopup getShopPopup(){
        // The first call builds the popup and later calls return the same one.
        if (instance == null) instance = new ShopPopup();
        return instance;
    }



    private void moveSelectBar(int index){
        // Index 0 starts from tabBar.M(), index 1 from the midpoint of tabBar.L().
        float x = index == 0 ? tabBar.M() : tabBar.M() + tabBar.L() / 2;

        // Both branches give tabBar.L() / 2 - selectBar.L(). Example: with tabBar.L() 600 and
        // selectBar.L() 200, w is 100, so the x passed on is tabBar.M() + 50 for index 0 and
        // tabBar.M() + 350 for index 1; the index 0 value equals the starting x set in initTabs.
        float w = index == 0 ? tabBar.L() / 2 - selectBar.L() : tabBar.L() / 2 - selectBar.L();

        // Only x is computed here; selectBar.O() is passed through unchanged, together with 0.2f
        // and a final step that prints a message.
        selectBar.n(e.d.a.z.a.j.a.s(e.d.a.z.a.j.a.h(x + w / 2, selectBar.O(), 0.2f, e.d.a.x.d_2.h), e.d.a.z.a.j.a.n(() -> System.out.println("move done"))));
    }

    private void addBackListener(d_2 backButton){
        backButton.p(new c_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                Main.iSound.playSound("btn_click", 1f);
                // hidePopup runs onClose, if set, once its animation ends.
                ShopPopup.this.hidePopup();
                return super.i(event, x, y, pointer, button);
            }
        });
    }

    // a tab is selected only once every press on the tab labels is released
    private void addTabListeners(){
        itemTabLabel.p(new c_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                Main.iSound.playSound("btn_click", 1f);
                touchCount ++;
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                touchCount --;
                // Example: pressing both labels raises touchCount to 2; the first k lowers it to 1
                // and changes nothing, and the second lowers it to 0 and selects the tab whose
                // label received that last k.
                if (touchCount <= 0) {
                    moveSelectBar(0);
                    // The selected label gets e.d.a.v.b.e_4 and the other gets e.d.a.v.b.g,
                    // matching initTabs, where the theme label starts with g.
                    themeTabLabel.f0(e.d.a.v.b.g);
                    itemTabLabel.f0(e.d.a.v.b.e_4);
                }
                super.k(event, x, y, pointer, button);
            }

        });

        themeTabLabel.p(new c_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                Main.iSound.playSound("btn_click", 1f);
                touchCount ++;
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                touchCount --;
                if (touchCount <= 0) {
                    moveSelectBar(1);
                    itemTabLabel.f0(e.d.a.v.b.g);
                    themeTabLabel.f0(e.d.a.v.b.e_4);
                }
                super.k(event, x, y, pointer, button);
            }
        });
    }

    private void addAdsListener(){
        coinBackground.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                AdsPopup adsPopup = AdsPopup.getInstance();
                // The offer text is the ads_desc entry formatted with the reward amount and the
                // current language.
                adsPopup.setAdsText(LanguageBundle.translateFormat("ads_desc", "" + GameConfig.goldWatchAds, Main.idLanguage));
                // On completion the star and coin effect plays first, then the gold is added and
                // the label is reread from GameSession.
                adsPopup.setOnAdsDone(()->{
                    showStarCombo();
                    GameSession.getInstance().addGold(GameConfig.goldWatchAds);
                    updateCoinLabel();
                });
                adsPopup.showPopup(ShopPopup.this);
            }
        });
    }

    private void initTabs(){
        tabBar = BaseGame.asset().imageBuilder("tab_bar").build();

        itemTabLabel = new g_2(LanguageBundle.translate("shop_item", Main.idLanguage), new g_2.a(Main.po40, null));
        themeTabLabel = new g_2(LanguageBundle.translate("shop_theme", Main.idLanguage), new g_2.a(Main.po40, null));
        LabelLocalizer.getInstance().registerText("shop_item", itemTabLabel);
        LabelLocalizer.getInstance().registerText("shop_theme", themeTabLabel);

        selectBar = BaseGame.asset().imageBuilder("select_bar").build();

        // tabBar is placed at panel.O() - tabBar.B(), so panel must already be positioned, which
        // initLayout does before calling this.
        tabBar.m0((L() - tabBar.L()) / 2, panel.O() - tabBar.B());

        itemTabLabel.m0(tabBar.M(), tabBar.O());
        themeTabLabel.m0(tabBar.M() + tabBar.L() / 2, tabBar.O());

        // This is the same x that moveSelectBar(0) computes, so the item tab starts out as the
        // selected one.
        selectBar.m0(tabBar.M() + (tabBar.L() / 2 - selectBar.L()) / 2, tabBar.O() + tabBar.B() * 0.80f);

        // Each label gets 0.48 of tabBar.L(), slightly under half, and the theme label starts at
        // the midpoint.
        itemTabLabel.s0(tabBar.L() * 0.48f, tabBar.B());
        themeTabLabel.s0(tabBar.L() * 0.48f, tabBar.B());

        itemTabLabel.H0(1);
        themeTabLabel.H0(1);

        themeTabLabel.f0(e.d.a.v.b.g);

        addTabListeners();
    }

    private void initLayout() {
        panel = new e_2();
        panel.s0(681, 750);
        panel.m0((L() - panel.L()) / 2, (B() - panel.B()) / 2);
        C0(panel);

        table = new o();
        table.s0(panel.L(), panel.B());
        table.Y0(2);

        j scrollPane = new j(table);
        scrollPane.o1(true, true);
        scrollPane.s0(panel.L(), panel.B());
        panel.C0(scrollPane);


        items = new e.d.a.a0.a<>();
        ShopItem item;
        // Only the first four entries of ShopItem.ITEMS are shown, so ITEMS needs at least four.
        for (int i = 0; i < 4; i++) {
            item = ShopItem.ITEMS.get(i);
            ShopItemView view = ShopItemView.create(item);

            view.k0(1);
            view.r0(-1);
            e.d.a.z.a.k.b cell = table.W0(view);
            cell.e(5);
            cell.g();
            items.b(view);
        }


        panel.k0(1);
        panel.r0(-1);
        scrollPane.k1(0);
        scrollPane.p1();



        initTabs();
    }

    public void showStarCombo() {
        // Coins fly from the screen centre to coinIcon's position, and the star_combo particle
        // plays offset by 10 and 15 from that position.
        CoinFlyEffect.getInstance().flyCoins(new k(centerX, centerY), new k(coinIcon.M(), coinIcon.O()));

        ParticleEffect starCombo = GameServices.getInstance().getAsset("star_combo");
        starCombo.setEmitterColor(0, e.d.a.v.b.y);
        starCombo.play(ShopPopup.this, coinIcon.M() + 10, coinIcon.O() + 15, 1f, 0.5f);
    }

    public ShopPopup setCloseCallback(Runnable onClose){
        // Setting the callback also calls r() on CoinFlyEffect and stops the shared star_combo
        // effect before onClose is stored.
        CoinFlyEffect.getInstance().r();
        GameServices.getInstance().getAsset("star_combo").stop();
        this.onClose = onClose;
        return this;
    }

    public void updateCoinLabel(){
        long gold = GameSession.getInstance().getGold();
        coinLabel.M0(GameConfig.goldColorMark + gold);
    }

    public ShopPopup refresh(){
        updateCoinLabel();
        // Rereads the gold and has every view in items run refreshCount; returns this for
        // chaining.
        items.forEach(ShopItemView::refreshCount);
        return this;
    }
}
