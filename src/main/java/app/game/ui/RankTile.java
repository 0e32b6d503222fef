/*
 * Builds one row for a ranked entry from a background image, a rank marker, a title and a score.
 * create stores the four values and only then calls buildLayout, which reads rank, title and
 * score, so the fields must be set first. Inside buildLayout, s0 gets the background's L() and B()
 * before any y value is worked out from this row's B().
 */
package app.game.ui;

import com.Main;

import app.screen.BaseGame;
import app.ui.util.ImageUtils;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;

public class RankTile extends e_2 {
    public long tileId;
    public int rank;
    public long score;
    public String title;

    public g_2 rankLabel;
    public g_2 titleLabel;
    public g_2 scoreLabel;
    public d_2 rankIcon;

    public static RankTile create(long tileId, int rank, long score, String title) {
        RankTile tile = new RankTile();
        tile.tileId = tileId;
        tile.rank = rank;
        tile.score = score;
        tile.title = title;
        tile.buildLayout();
        return tile;
    }

    public final void buildLayout() {
        b background = BaseGame.asset()
                .imageBuilder("tile_rank")
                .build();
        s0(background.L(), background.B());
        C0(background);

        // The top three ranks get an icon, all others a number label
        if (rank <= 3 && rank >= 1) {
            rankIcon = BaseGame.asset().imageBuilder("ic_r" + rank).build();
            // The x value centres the icon on 50: an icon whose L() is 40 gets 50 - 20 = 30.
            rankIcon.m0(50 - (rankIcon.L() / 2), (B() - rankIcon.B()) / 2);
            C0(rankIcon);
        } else {
            rankLabel = new g_2("" + rank, new g_2.a(Main.fontGame, null));
            ImageUtils.scaleActor(rankLabel, 72, 40);
            rankLabel.m0(32, (B() + rankLabel.d()) / 2);
            C0(rankLabel);
        }

        titleLabel = new g_2(title, new g_2.a(Main.fontGame, null));
        scoreLabel = new g_2("" + score, new g_2.a(Main.fontGame, null));
        ImageUtils.scaleActor(titleLabel, 72, 40);
        ImageUtils.scaleActor(scoreLabel, 72, 40);

        scoreLabel.H0(16);

        titleLabel.m0(132, (B() - titleLabel.B()) * 0.4f);
        // The x value ends the score 20 units before the background's far edge: M() 0, L() 600 and
        // a score L() of 80 give 500.
        scoreLabel.m0(background.M() + background.L() - scoreLabel.L() - 20, (B() - scoreLabel.B()) * 0.4f);

        titleLabel.M0(title);

        C0(titleLabel);
        C0(scoreLabel);
    }
}
