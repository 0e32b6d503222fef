/*
 * Keeps a counter slot made of a tile image, a count label and a small icon, which share one
 * resting position (posX, posY) and the count and type state. The count picks the image texture
 * through GameBoard.bgTileName(1, count) whenever it is positive, and type picks the icon through
 * updateIcon. attachTo must run before playConsumeEffect, getCenter, toStageCenter or
 * toStageOrigin, because those read parent. Animation methods queue actions on image and use
 * per-frame callbacks to keep the label and icon placed relative to it.
 */
package app.board;

import com.Main;

import e.d.a.v.b;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.e_2;
import e.d.a.z.a.f_2;
import e.d.a.z.a.i;
import e.d.a.z.a.j.a;
import e.d.a.z.a.k.d_2;
import e.d.a.z.a.k.g_2;
import e.d.a.z.a.l.c_2;
import e.d.a.z.a.l.l;
import game.config.GameConfig;
import app.effects.core.FrameAction;
import game.effect.particle.ParticleEffect;
import app.effects.core.ProgressAction;
import app.event.SlotClickListener;
import app.game.GameBoard;
import app.screen.BaseGame;

public class BoosterSlot {

    // UI elements
    private d_2 image;
    /**
     * Created by createIcon at 30% of its texture size and hidden; updateIcon later shows it,
     * hides it or swaps its texture.
     */
    public d_2 icon;
    private g_2 countLabel;
    private l drawable;

    // State
    public int count;
    public int type;

    /**
     * Resting position. updateLayout, moveTo, flyTo and playConsumeEffect all measure from it, not
     * from the image's current position.
     */
    public float posX, posY;

    // Grid info
    public int row, col;
    /**
     * Set to -1 here and in reset; nothing else in this class writes it.
     */
    public int index;

    // Anchor, reset to (-1, -1)
    public k anchor;

    // Flags
    private boolean active = false;

    /**
     * Null until attachTo, and the methods that dereference it will fail before then.
     */
    public e_2 parent;

    /**
     * The label text starts as initialCount, and createIcon runs before any updateIcon call so
     * that icon is never null there.
     */
    public BoosterSlot(String textureName, int row, int col, int initialCount, SlotClickListener listener) {

        this.count = initialCount;
        this.row = row;
        this.col = col;
        this.index = -1;
        this.anchor = new k(-1, -1);

        // UI init
        image = new d_2(BaseGame.asset().getRegion(textureName));
        drawable = new l();

        // Centring rule used throughout: image x + half the image width - half the label width;
        // for an image at x 100 and 80 wide with a 20-wide label, that gives 100 + 40 - 10 = 130.
        countLabel = new g_2("" + count, new g_2.a(Main.fontGame, null));
        countLabel.H0(1);
        countLabel.f0(b.e_4);
        countLabel.e0(0, 0, countLabel.c(), countLabel.d());
        countLabel.m0(
                image.M() + image.L() / 2f - countLabel.L() / 2f,
                image.O() + image.B() / 2f - countLabel.B() / 2f
        );
        countLabel.u0(i.disabled);

        createIcon();

        image.p(new c_2() {
            @Override
            public void l(f_2 event, float x, float y) {
                super.l(event, x, y);
                // The listener may be null, in which case image events are ignored.
                if (listener != null) listener.onSlotClicked(row, col);
            }
        });
    }

    // --- Public API ---

    public void setPosition(float x, float y){
        posX = x;
        posY = y;
        updateLayout();
    }

    /**
     * These six one-line methods are aliases that forward to setup, showFrom, setTextureAndCount,
     * playConsumeEffect, toStageCenter and toStageOrigin.
     */
    public void assign(int count, n region, int type) { setup(count, region, type); }

    public void reveal(int value, float x, float y, float alpha, int iconType) { showFrom(value, x, y, alpha, iconType); }

    public void setTile(n nextSprite, int value) { setTextureAndCount(nextSprite, value); }

    public void attachEffect(ParticleEffect consume) { playConsumeEffect(consume); }

    public k getPosition() { return toStageCenter(); }

    public k getCheckPoint() { return toStageOrigin(); }

    /**
     * The texture is set first so that setTexture re-centres the label on the new image size
     * before the count text changes; updateIcon then acts on the new type.
     */
    public void setup(int count, n region, int type) {
        setTexture(region);
        this.count = count;
        countLabel.N0(count);
        this.type = type;
        updateIcon();
    }

    /**
     * Unlike setup, this leaves type and the icon as they are.
     */
    public void setTextureAndCount(n nextSprite, int value) {
        setTexture(nextSprite);
        count = value;
        countLabel.N0(value);
    }

    public void playConsumeEffect(ParticleEffect consume) {
        // The tint comes from the tile colour for the current count, and the effect plays in
        // parent at the horizontal centre and top edge of the resting slot.
        consume.setColor(b.j(GameConfig.tileColor(GameBoard.bgTileName(1, count))));
        consume.play(parent, posX + image.L()/2, posY + image.B(), 1, 0.3f);
    }

    public void showFrom(int value, float x, float y, float alpha, int iconType) {
        count = value;
        countLabel.N0(count);
        image.z().d = alpha;
        countLabel.z().d = alpha;
        // For a count of zero or less, the texture and position stay as they were, but the image
        // and label are still made visible below.
        if(count > 0) {
            setTexture(BaseGame.asset().getRegion(GameBoard.bgTileName(1, count)));
            moveTo(x, y);
        }
        image.v0(true);
        countLabel.v0(true);

        // iconType becomes the icon type. 0 hides the icon, and 1 to 4 pick its texture. Any other
        // value shows the icon with whatever texture it last had.
        this.type = iconType;
        updateIcon();
    }


    /**
     * The label first gets factors (0.1, -0.1), and after the delay the progress callback sets
     * (progress, -progress), so the second factor always stays the negative of the first, as in
     * flipLabel's (1, -1).
     */
    public void spinIn(float delay) {
        // Estado inicial de la imagen antes de la animación
        image.k0(1);
        image.p0(0f);
        image.o0(0f);

        countLabel.K0(0.1F, -0.1F);
        image.r();
        image.n(
                a.s(
                        a.d(delay),
                        a.j(
                                a.q(1F, 1F, 0.5f, e.d.a.x.d_2.d),
                                a.l(360F, 0.65f, e.d.a.x.d_2.d),
                                ProgressAction.of(0.5F, (progress, value) -> {
                                    countLabel.K0(progress, -progress);
                                })
                        )
                )
        );

    }

    /**
     * The last entry of the sequence is a reference to this method, so it re-enters itself each
     * time; it stops queueing once updateIcon has cleared active.
     */
    private void wiggle() {
        if (active) {
            icon.r();
            icon.n(
                    a.w(
                            a.m(30, 0.05f, e.d.a.x.d_2.f),
                            a.m(-30, 0.1f, e.d.a.x.d_2.f),
                            a.m(30, 0.1f, e.d.a.x.d_2.f),
                            a.m(-30, 0.1f, e.d.a.x.d_2.f),
                            a.m(30, 0.1f, e.d.a.x.d_2.f),
                            a.m(-30, 0.1f, e.d.a.x.d_2.f),
                            a.m(0, 0.1f, e.d.a.x.d_2.f),
                            a.d(3f),
                            a.n(this::wiggle)
                    )
            );
        }
    }

    /**
     * The three parts are added in the order image, icon, label; parent is recorded for later use
     * by effects and coordinate conversions.
     */
    public void attachTo(e_2 group) {
        group.C0(image);
        group.C0(icon);
        group.C0(countLabel);
        parent = group;
    }

    /**
     * Here the label sits 10 below the vertical centre, while moveTo uses 5 and updateLayout and
     * flyTo use 0, so the label's height depends on which method placed it last.
     */
    public void setTexture(n region) {
        drawable.r(region);
        image.F0(drawable);
        image.s0(region.c(), region.b());
        countLabel.m0(
                image.M() + image.L() / 2F - countLabel.L() / 2F,
                image.O() + image.B() / 2F - countLabel.B() / 2F - 10
        );
    }

    /**
     * Type 0 hides the icon and clears active, which ends the wiggle loop. Types 1 to 4 load a
     * texture at 30% size. Any other non-zero type keeps the last texture but still shows the icon
     * and starts wiggling.
     */
    private void updateIcon() {

        if(type == 0) {
            icon.v0(false);
            active = false;
            icon.r();
        }
        else {
            icon.v0(true);
            //set texture
            if(type == 1) {
                n texture = BaseGame.asset().getRegion("ic_bomb");
                icon.F0(new l(texture));
                icon.s0(texture.c() * 0.3f, texture.b() * 0.3f);
            }
            else if(type == 2) {
                n texture = BaseGame.asset().getRegion("ic_star");
                icon.F0(new l(texture));
                icon.s0(texture.c() * 0.3f, texture.b() * 0.3f);
            }
            else if(type == 3) {
                n texture = BaseGame.asset().getRegion("ic_swap");
                icon.F0(new l(texture));
                icon.s0(texture.c() * 0.3f, texture.b() * 0.3f);
            }
            else if(type == 4) {
                n texture = BaseGame.asset().getRegion("ic_rocket");
                icon.F0(new l(texture));
                icon.s0(texture.c() * 0.3f, texture.b() * 0.3f);
            }
            icon.k0(1);
            active = true;
            wiggle();
        }
    }

    /**
     * The image jumps to (x, y) and then animates back to (posX, posY) over 0.3 s. Each frame
     * copies the image alpha to the label, re-centres the label 5 below centre and snaps the icon
     * to the image corner.
     */
    private void moveTo(float x, float y) {
        image.m0(x, y);
        image.n(
                a.j(
                        a.h(posX, posY, 0.3f, e.d.a.x.d_2.c),
                        a.c( 1, 0.3f, e.d.a.x.d_2.d),
                        FrameAction.of(0.3f, (progress, value) -> {
                                    countLabel.z().d = image.z().d;
                                    countLabel.m0(image.M() + image.L() / 2f - countLabel.L() / 2f, image.O() + image.B() / 2f - countLabel.B() / 2f - 5);
                                    icon.m0(image.M(), image.O());
                                    return true;
                                }
                        )
                ));

    }

    /**
     * After the 0.175 s move to (x, y), the final callback hides the image and label, returns the
     * image to its resting spot and sets both alphas back to 1; the icon is left visible.
     */
    public void flyTo(float x, float y) {
        image.v0(true);
        countLabel.v0(true);
        image.r();
        image.n(
                a.s(
                        a.i(a.g(x,y, 0.175f), FrameAction.of(0.175f, (p1, p2) -> {
                            countLabel.m0(image.M() + image.L() / 2 - countLabel.L() / 2, image.O() + image.B() / 2 - countLabel.B() / 2);
                            icon.m0(image.M(), image.O());
                            return true;
                        })),
                        a.n(() -> {
                            image.v0(false);
                            image.m0(posX, posY);
                            image.z().d = 1.0f;
                            countLabel.v0(false);
                            countLabel.z().d = 1.0f;
                        })
                )
        );

    }

    public void flipLabel() {
        countLabel.K0(1, -1);
    }

    // Getter
    public d_2 getImage() {
        return image;
    }

    public float getHeight() {
        return image.B();
    }

    /**
     * Adds the parent's offset to the image's current position by hand, unlike toStageCenter,
     * which uses the resting position.
     */
    public k getCenter() {
        return new k(
                image.M() + parent.M() + image.L() / 2f,
                image.O() + parent.O() + image.B() / 2f
        );
    }

    public float getWidth() {
        return image.L();
    }

    /**
     * The texture changes only for a positive result; with count 2 and amount -3 the label shows
     * -1 and the old texture stays.
     */
    public void addCount(int amount) {
        count += amount;
        countLabel.N0(count);
        if (count > 0) {
            setTexture(BaseGame.asset().getRegion(GameBoard.bgTileName(1, count)));
        }
    }

    /**
     * count changes at once, but the label, texture and effect update only in the closing
     * callback, and only if the total is positive; otherwise the label keeps its old number.
     */
    public void collect(int value, ParticleEffect effect, e_2 targetGroup) {
        count += value;
        image.r();
        image.n(
                a.s(
                        a.b(0.8F, 0.175F),
                        a.n(() -> {
                            image.z().d = 1f;
                            if (count > 0) {
                                effect.start(targetGroup, posX + image.L() / 2, posY, 1f);
                                countLabel.N0(count);
                                setTexture(BaseGame.asset().getRegion(GameBoard.bgTileName(1, count)));
                            }
                        })
                )
        );
    }

    /**
     * "ic_bomb" only gives the icon its initial size; type 0 matches the hidden state.
     */
    private void createIcon() {

        icon = BaseGame.asset().imageBuilder("ic_bomb").build();
        icon.s0(icon.L() * 0.3f, icon.B() * 0.3f);
        icon.v0(false);
        icon.u0(i.disabled);
        type = 0;
    }


    /**
     * Centre of the slot's resting position, transformed by the parent group.
     */
    public k toStageCenter() {
        k center = new k(posX + image.L()/2 , posY + image.B()/2);
        parent.T(parent, center);
        return center;
    }

    /**
     * Uses the image's current position, so during an animation this differs from the resting
     * origin.
     */
    public k toStageOrigin() {
        k center = new k(image.M(), image.O());
        parent.T(parent, center);
        return center;
    }

    /**
     * A count of -1 fails the positivity checks in addCount, showFrom and collect. type, active
     * and the textures are left unchanged.
     */
    public void reset() {
        count = -1;
        index = -1;
        icon.v0(false);
        image.v0(false);
        countLabel.v0(false);
        anchor.j(-1, -1);
    }

    public void clearActors() {
        image.Z();
        icon.Z();
        countLabel.Z();
    }


    public void setColorAlpha(b color, float alpha) {
        image.f0(color);
        countLabel.f0(color);
        image.z().d = alpha;
        countLabel.z().d = alpha;
    }

    /**
     * The icon goes to the resting corner and the label is centred with no vertical offset.
     */
    public void updateLayout() {
        image.m0(posX, posY);
        countLabel.m0(image.M() + image.L() / 2F - countLabel.L() / 2F,image.O() + image.B() / 2F - countLabel.B() / 2F);
        icon.m0(posX, posY);
    }
}
