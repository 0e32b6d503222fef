/*
 * A full-screen ranking popup built once as a singleton. The constructor sizes it from
 * BaseGame.renderer() and builds the background, board image, back button and title. buildUserRow
 * and buildList then place the player's row and the list pane from the board image's bounds.
 * showPopup uploads the record and refreshes the name and score before the base show.
 * populateRanking fills the list and sets the player's rank. hidePopup calls disposeList before
 * the base hide.
 */
package app.popup;

import com.Main;

import game.ui.LanguageBundle;
import game.render.LabelLocalizer;
import app.screen.BaseGame;
import app.game.GameSession;
import app.game.ui.RankTile;
import app.leaderboard.LeaderBoardData;
import app.ui.util.ImageUtils;
import e.d.a.z.a.b;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.k.j;
import e.d.a.z.a.k.o;
import e.d.a.z.a.l.c_2;

public class RankPopup extends Popup {
	/**
	 * Built when the class is first loaded, so BaseGame.renderer() and asset() must be ready
	 * before anything touches RankPopup.
	 */
	private static RankPopup instance = new RankPopup();
	
	private d_2 boardBackground, userRowBackground;
	/**
	 * Kept as fields so that showPopup and populateRanking can rewrite these labels after
	 * construction.
	 */
	private g_2 rankLabel, nameLabel, scoreLabel;
	
	/**
	 * listArea, rankList and listScrollPane are set only in buildList, so populateRanking and
	 * disposeList depend on the constructor having run it.
	 */
	private e_2 listArea;
	
	private o rankList;
	private j listScrollPane;
	
	/**
	 * Always returns the instance made at class load, although the public constructor can still
	 * build others.
	 */
	public static RankPopup getInstance() {
		return instance;
	}
	
	public RankPopup() {
		s0(BaseGame.renderer().c0(), BaseGame.renderer().Z());
		
		b bg = ImageUtils.solidColorImage(1f, e.d.a.v.b.j("29222A"));
		boardBackground = BaseGame.asset().imageBuilder("bg_board").build();
		d_2 backButton = BaseGame.asset().imageBuilder("back_btn").build();
		
		g_2 titleLabel = new g_2(
			LanguageBundle.translate("rank_title", Main.idLanguage), 
			new g_2.a(Main.fontGame, null)
		);
		titleLabel.e0(0f, 0f, titleLabel.c(), titleLabel.d());
		titleLabel.H0(1);
		// Registered under the same key it was translated with.
		LabelLocalizer.getInstance().registerText("rank_title", titleLabel);
		ImageUtils.scaleActor(titleLabel, 72, 55); 
		
		bg.s0(L(), B());
		// The board is a fixed 664 by 1026. x centers it: a width of 720 gives (720 - 664)/2 = 28.
		boardBackground.s0(664, 1026);
		boardBackground.m0((L() - boardBackground.L())/2, 134);
		backButton.m0(40, 55);
		titleLabel.m0((L() - titleLabel.c())/2, 45);
		
		C0(bg);
		C0(boardBackground);
		C0(backButton);
		C0(titleLabel);
		
		bindBackButton(backButton);
		
		// Both builders place their parts from boardBackground, so it must be sized and placed
		// first.
		buildUserRow();
		buildList();
	}
	
	@Override
	public void hidePopup() {
		// Runs on every close, including the back button's path.
		disposeList();
		super.hidePopup();
	}
	
	@Override
	public void showPopup(e_2 parent) {
		// uploadRecord runs on every show, before the base show.
		LeaderBoardData.getInstance().uploadRecord();
		// The labels were filled once in buildUserRow, so the name and score are read again from
		// GameSession on each show.
		nameLabel.M0(getUserName());
		scoreLabel.M0(getUserScore());
		u0(i.enabled);
		super.showPopup(parent);
	}
	
	private void bindBackButton(d_2 backButton) {
		backButton.p(new c_2() {
			@Override
			public boolean i(f_2 e, float x, float y, int pointer, int button) {
				// The click sound plays before the hide starts.
				Main.iSound.playSound("btn_click", 1f);
				// hidePopup runs onClose once its animation ends.
				hidePopup();
				return super.i(e, x, y, pointer, button);
			}
		});
	}
	
	private void disposeList() {
		rankList.q();
	}
	
	private void buildList() {
		listArea = new e_2();
		C0(listArea);
		
		// The list area is the board height minus 118, so 1026 gives 908. It starts 20 past the
		// board's O().
		listArea.s0(boardBackground.L(), boardBackground.B() - 118);
		listArea.m0(boardBackground.M(), boardBackground.O() + 20);
		
		rankList = new o();
		rankList.s0(listArea.L(), listArea.B());
		rankList.Y0(2); // top alignment
		
		listScrollPane = new j(rankList);
		listScrollPane.o1(true, false);
		// The pane, rankList and listArea all get the same L() and B(), so they line up.
		listScrollPane.s0(listArea.L(), listArea.B());
		listArea.C0(listScrollPane);
	}
	
	private void buildUserRow() {
		userRowBackground = BaseGame.asset().imageBuilder("tile_rank_user").build();
		
		rankLabel = new g_2(
			getUserRank(), 
			new g_2.a(Main.fontGame, null)
		);
		nameLabel = new g_2(
			getUserName(), 
			new g_2.a(Main.fontGame, null)
		);
		scoreLabel = new g_2(
			getUserScore(), 
			new g_2.a(Main.fontGame, null)
		);
		
		ImageUtils.scaleActor(rankLabel, 72, 40);
		ImageUtils.scaleActor(nameLabel, 72, 40);
		ImageUtils.scaleActor(scoreLabel, 72, 40);
		scoreLabel.H0(16); // right alignment
		
		// The row sits 10 inside the board's far edge along O.
		userRowBackground.m0((L() - userRowBackground.L())/2, boardBackground.O() + boardBackground.B() - userRowBackground.B() - 10);
		// Labels are set at O() + (row B + label d)/2, so a row of 80 and a label of 40 give O() +
		// 60.
		rankLabel.m0(
			userRowBackground.M() + 32, 
			userRowBackground.O() + (userRowBackground.B() + rankLabel.d())/2
		);
		// The name sits 132 past the row's M(), 100 past the rank's 32.
		nameLabel.m0(
			userRowBackground.M() + 132, 
			userRowBackground.O() + (userRowBackground.B() + nameLabel.d())/2
		);
		// The score's x is row M() + row L() − label L() − 10. A row at 28 with L() 664 and a
		// label of 100 gives 582, so the score moves with its own length.
		scoreLabel.m0(
			userRowBackground.M() + userRowBackground.L() - scoreLabel.L() - 10, 
			userRowBackground.O() + (userRowBackground.B() + scoreLabel.d())/2
		);
		
		// The row background is added before its three labels.
		C0(userRowBackground);
		C0(rankLabel);
		C0(nameLabel);
		C0(scoreLabel);
	}
	
	public RankPopup setOnClose(Runnable onClose) {
		// Returns the popup so the call chains, for example getInstance().setOnClose(r).
		this.onClose = onClose;
		return this;
	}
	
	public void populateRanking(e.d.a.a0.a<RankTile> tiles) {
		// Null or a d of 0 returns before any change, leaving the rank label as it was.
		if (tiles == null || tiles.d == 0){
			return;
		}
		// Stays false unless some tile's id matches the player's, and decides whether the "100+"
		// fallback runs.
		boolean userFound = false;
		for (RankTile tile : tiles) {
			tile.k0(1);
			tile.r0(-1);
			tile.r();
			e.d.a.z.a.k.b cell = rankList.W0(tile);
			cell.e(5);
			cell.g();
			
			// Tiles are matched by seed. If several tiles match, the last one's rank stays.
			if (tile.tileId == GameSession.getInstance().getPlayerId()) {
				// The label is placed again after its text changes, because its y uses
				// rankLabel.d(), which is read afresh here.
				rankLabel.N0(tile.rank);
				rankLabel.m0(
					userRowBackground.M() + 32, 
					userRowBackground.O() + (userRowBackground.B() + rankLabel.d())/2
				);
				userFound = true;
			}
		}
		// The four-character "100+" is placed at 10 instead of 32.
		if (!userFound){
			rankLabel.M0("100+");
			rankLabel.m0(
				userRowBackground.M() + 10, 
				userRowBackground.O() + (userRowBackground.B() + rankLabel.d())/2
			);
		}
		listArea.k0(1);
		listArea.r0(-1);
		
		listScrollPane.k1(0f);
		listScrollPane.p1();
	}
	
//	methods to get the data
	private String getUserRank() {
		return "50";
	}
	private String getUserScore() {
		return GameSession.getInstance().getBestScore() + "";
	}
	private String getUserName() {
		return GameSession.getInstance().getNickname();
	}
}
