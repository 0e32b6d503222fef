/*
 * Makes a draggable value tile: a group that holds a half-size image and a sign-prefixed label and
 * remembers a home point in position. The drag listener moves the group so it sits above the
 * pointer, reports its centre to onDrag, and reports the slot and centre to onDrop on release; the
 * listener is used without a null check. setValue retextures, unlocks and shows the tile, while
 * consume locks and hides it. The m0 override copies each placement into position, so any m0 call
 * also moves the point that returnToPosition returns to.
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
import e.d.a.z.a.l.l;
import app.event.DragDropListener;
import app.game.GameBoard;
import app.screen.BaseGame;

public class NumberSlot extends e_2 {

    private d_2 image;
    private g_2 label;

    private int value;

    private float scaledWidth;
    private float scaledHeight;

    public boolean locked = false;

    private k position;


    public NumberSlot(String imageRegion, DragDropListener<NumberSlot> listener) {
        image = new d_2(BaseGame.asset().getRegion(imageRegion));
        image.s0(image.L() * 0.5f, image.B() * 0.5f);
        s0(image.L() * image.H(), image.B() * image.I());
        k0(10);
        C0(image);

        // value still has its default 0 here, so the label starts as "0" until setValue runs.
        label = new g_2(value + "", new g_2.a(Main.fontGame, null));
        label.H0(1);
        label.K0(0.6F, -0.6F);
        label.e0(0, 0, label.c(), label.d());
        label.m0(image.M() + image.L() / 2 - label.L() / 2, image.O() + image.B() / 2 - label.B() / 2 - 5);
        label.u0(i.disabled);

        C0(label);

        scaledWidth = image.L() * image.H();
        scaledHeight = image.B() * image.I();

        position = new k();

        u0(i.disabled);

        p(new e.d.a.z.a.l.e_2() {
            @Override
            public void m(f_2 event, float x, float y, int pointer) {
                super.m(event, x, y, pointer);
                // For scaledWidth 100, scaledHeight 80 and a pointer at (300, 200), V receives
                // (250, 70): centred horizontally and 50 below the tile's height.
                NumberSlot.this.V(x - scaledWidth / 2, y - scaledHeight - 50f);
                listener.onDrag(NumberSlot.this.M() + scaledWidth / 2, NumberSlot.this.O() + scaledHeight / 2);
            }

            @Override
            public void n(f_2 event, float x, float y, int pointer) {
                super.n(event, x, y, pointer);

            }

            @Override
            public void o(f_2 event, float x, float y, int pointer) {
                super.o(event, x, y, pointer);
                float centerX = NumberSlot.this.M() + scaledWidth / 2;
                float centerY = NumberSlot.this.O() + scaledHeight / 2;
                listener.onDrop(NumberSlot.this, centerX, centerY);
            }
        });
    }


    /**
     * Half the image size is subtracted so that (x, y) names the target centre; afterMove runs
     * only after the move step.
     */
    public void moveThen(float x, float y, Runnable afterMove) {
        n(a.s(
                a.g(x - image.L() / 2, y - image.B() / 2, 0.25f),
                a.n(afterMove)
        ));
    }

    public void moveToPosition(k position) {
        n(a.h(
                position.c, position.d, 0.25F,
             e.d.a.x.d_2.h
        ));
    }


    /**
     * The second step passes i.enabled to u0, after the scale step.
     */
    public void pulse() {
        n(a.s(
                a.q(1.3f, 1.3f, 0.25F, e.d.a.x.d_2.f),
                a.n(() -> u0(i.enabled))
        ));
    }

    /**
     * u0 gets i.disabled before the move to the saved home point and i.enabled again once it ends.
     */
    public void returnToPosition() {
        u0(i.disabled);
        n(a.s(
                a.h(position.c, position.d, 0.25F, e.d.a.x.d_2.h),
                a.n(() -> u0(i.enabled))
        ));
    }

    public void shrinkBack() {
        u0(i.disabled);
        n(a.s(
                a.q(1f, 1f, 0.25F, e.d.a.x.d_2.f),
                a.n(() -> s0(scaledWidth, scaledHeight))
        ));
    }

    /**
     * locked is set at once and v0(false) runs immediately, while the shrink queued by shrinkBack
     * runs afterwards.
     */
    public void consume() {
        locked = true;
        shrinkBack();
        v0(false);
    }

    public void setPosition(k pos) {
        position.k(pos);
    }

    /**
     * Label text is "+3" for 3, "-2" for -2 and "0" for 0.
     */
    public void setValue(int value) {
        locked = false;
        this.value = value;
        String assetName = GameBoard.bgTileVariantName(1, value);
        n asset = BaseGame.asset().getRegion(assetName);

        setTexture(asset);
        String text = value > 0 ? "+" + value : value + "";
        label.M0(text);
        v0(true);
    }

    public int getValue() {
        return value;
    }

    public void setColorAlpha(b color, float alpha) {
        image.f0(color);
        label.f0(color);
        image.z().d = alpha;
        label.z().d = alpha;
    }

    public void capturePosition() {
        position.c = M();
        position.d = O();
    }

    /**
     * Reports the image width rather than the group's own width.
     */
    @Override
    public float L() {
        return image.L();
    }

    public void setTexture(n texture) {
        image.F0(new l(texture));
        // The texture is shown at half its size and the label is re-centred 5 below the middle, as
        // in the constructor.
        image.s0(texture.c() / 2, texture.b() / 2);
        label.m0(image.M() + image.L() / 2 - label.L() / 2, image.O() + image.B() / 2 - label.B() / 2 - 5);
    }

    public k getPosition() {
        return position;
    }

    public k getStartPosition() { return getPosition(); }

    @Override
    public void m0(float x, float y) {
        super.m0(x, y);
        position.c = x;
        position.d = y;
    }

    @Override
    public void l0(e_2 parent) {
        // No se necesita manejar el padre aquí.
    }
}
