/*
 * Holds a static catalog of four shop entries, filled once when the class loads and keyed 0 to 3.
 * Each entry carries asset and text keys, a price and an amount; create is a plain factory that
 * sets all six fields.
 */
package app.shop;

import game.config.GameConfig;
import e.d.a.a0.k;

public class ShopItem {

    public static k<ShopItem> ITEMS;

    static {
        ITEMS = new k<>();
        // Amounts are copied from the GameConfig bonus fields at class load, so slot 3 costs 500
        // and grants whatever swapSkillBonus held at that moment.
        ITEMS.l(0, create("tile_shop_yellow",
                "ic_rocket", "shop_rocket", "shop_rocket_desc", 2000, GameConfig.rocketSkillBonus));
        ITEMS.l(1, create("tile_shop_gray",
                "ic_star", "shop_star", "shop_star_desc", 800, GameConfig.starSkillBonus));
        ITEMS.l(2, create("tile_shop_yellow",
                "ic_bomb", "shop_bomb", "shop_bomb_desc", 1500, GameConfig.boomSkillBonus));
        ITEMS.l(3, create("tile_shop_gray",
                "ic_swap", "shop_swap", "shop_swap_desc", 500, GameConfig.swapSkillBonus));
    }

    public static ShopItem create(String background, String icon, String title, String description, int price, int amount) {
        ShopItem item = new ShopItem();
        item.background = background;
        item.icon = icon;
        item.title = title;
        item.description = description;
        item.price = price;
        item.amount = amount;
        return item;
    }

    public String background, icon, title, description;
    public int price;
    public int amount;

}
