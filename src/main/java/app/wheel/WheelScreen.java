/*
 * Builds a prize wheel from the static items list and the static textures, font and sound, all of
 * which must be assigned before setup runs. setup checks those inputs and requires the item
 * percents to total 10000. It then derives sliceAngle, composes labels, item pictures and
 * center-texture backgrounds onto wheelTexture in renderWheelTexture, and adds the result as
 * wheelImage. A spin starts either from spin with a fixed velocity of 3000 or from a drag whose
 * measured velocity reaches 2000 in magnitude; both pick a weighted outcome id and hand it to the
 * shared SpinAction singleton. When that action's j runs, it reports the item to the
 * WheelListener, reattaches the drag listener if dragging is enabled, and clears spinning.
 */
package app.wheel;

import com.badlogic.gdx.math.Matrix4;

import e.d.a.v.m;
import e.d.a.v.s.a;
import e.d.a.v.s.l;
import e.d.a.v.s.n;
import e.d.a.x.k;
import e.d.a.z.a.j.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WheelScreen extends e.d.a.z.a.e_2 {
    public static n wheelTexture;
    public static n frameTexture;
    public static n centerTexture;
    public static n markerTexture;
    public static e.d.a.s.b tickSound;

    public static e.d.a.v.s.b font;

    public static WheelScreen instance;
    public static List<WheelItem> items = new ArrayList<WheelItem>();
    public static float letterGap = 6;
    public static boolean flipLetters = true;
    public static boolean flipWheel = false;

    public static boolean dragEnabled = false;
    public static boolean customSpin = false;

    /**
     * Filled by setup after being cleared, keyed by item id, so an id that appears twice keeps the
     * later item; SpinAction.j looks the outcome up here.
     */
    public static final HashMap<Integer, WheelItem> itemsById = new HashMap();

    /**
     * Set in setup to 360 divided by the item count, so 8 items give 45 degrees per slice.
     */
    public static float sliceAngle = 0;
    public static int sliceCount = 1;
    /**
     * Reused for every marker in every draw call, so its value only means something inside v.
     */
    public static final k scratchVector = new k();

    public e.d.a.z.a.k.d_2 wheelImage;
    public k center;
    public WheelListener listener;
    public float elapsed = 0;
    /**
     * Set when setup fails; v then draws no markers.
     */
    public boolean failed = false;

    /**
     * Makes spin return early while a spin is running; SpinAction.j resets it.
     */
    public boolean spinning = false;

    public static k getCenter(WheelScreen instance) {
        return instance.center;
    }

    public static e.d.a.z.a.k.d_2 getWheel(WheelScreen instance) {
        return instance.wheelImage;
    }

    public static WheelScreen.WheelListener getListener(WheelScreen instance) {
        return instance.listener;
    }

    public static boolean isSpinning(WheelScreen instance) {
        return instance.spinning;
    }

    public static boolean setSpinning(WheelScreen instance, boolean spinning) {
        return instance.spinning = spinning;
    }

    public static float getSliceAngle() {
        return sliceAngle;
    }

    public static HashMap getItemsById() {
        return itemsById;
    }

    /**
     * Returns one position per slice for the center-texture backgrounds, built from 0.93 of half
     * the wheel texture height (238.08 for a 512-pixel-high texture) and stepped by sliceAngle
     * from baseOffset.
     */
    public final List<k> buildLetterPositions(float baseOffset) {
        // Create the base initial vector position
        k baseVector = k.e_4;
        // k.e_4 is a shared static that is also set by WheelLabel.draw, so each slice takes its
        // own vector from baseVector.d() instead of keeping e_4.
        baseVector.l(0);
        baseVector.j(0, wheelTexture.b() * 0.93f / 2);

        List<k> positions = new ArrayList();

        // Create a new instance of those vectors and set their position
        k letterVector;
        for (int i = 0; i < sliceCount; i++) {
            letterVector = baseVector.d();
            letterVector.g(i * sliceAngle + baseOffset);
            letterVector.b(center);
            letterVector.n(centerTexture.c() / 2f, centerTexture.b() / 2f);

            positions.add(letterVector);
        }

        return positions;
    }

    /**
     * Pairs each item with its picture position, built from 0.7 of half the texture height (179.2
     * for 512 pixels) and stepped by negative sliceAngle, the same sign the labels use; items must
     * hold at least sliceCount entries.
     */
    public final List<Pair<k, WheelItem>> buildItemPositions() {
        // Create the base initial vector position
        k baseVector = k.e_4;
        baseVector.l(0);
        baseVector.j(0, wheelTexture.b() * 0.7f / 2);

        n region;

        List<Pair<k, WheelItem>> positions = new ArrayList();

        // Create a new instance of those vectors and set their position
        k vector;
        for (int i = 0; i < sliceCount; i++) {
            region = items.get(i).region;

            vector = baseVector.d();
            vector.g(i * -sliceAngle);
            vector.b(center);
            vector.n(region.c() / 2f, region.b() / 2f);
            positions.add(new Pair(vector, items.get(i)));
        }

        return positions;
    }

    /**
     * Keeps a running total of percents. With percents 2500, 2500, 5000 and j = 3000, the first
     * item fails because 3000 < 2500 is false, and the total reaches 5000 at the second item,
     * whose id is returned. If j is below 10000 and the percents total 10000, as setup checks, an
     * item is always found.
     */
    public final int pickOutcome() {
        int j = e.d.a.x.e_2.k(0, 9999);
        int p = 0;
        for (WheelItem item : items) {
            p += item.percent;
            if (j < p) {
                return item.id;
            }
        }

        throw new IllegalStateException("Wheel item percents inconsistency");
    }

    /**
     * Lazily creates the single shared instance; spin and the nested drag and action classes reach
     * the wheel through this instance, not through any other WheelScreen object.
     */
    public static WheelScreen getInstance() {
        if (instance == null) {
            instance = new WheelScreen();
        }

        return instance;
    }

    /**
     * Composes the final wheel image into an offscreen buffer and replaces the static wheelTexture
     * with it, so a second call draws on top of the already composed image.
     */
    public final void renderWheelTexture() {
        int textureWidth = wheelTexture.c();
        int textureHeight = wheelTexture.b();

        Matrix4 matrix = new Matrix4();
        l batcher = new l();

        List<Pair<k, WheelItem>> itemPositions = buildItemPositions();

        matrix.n(0, 0, textureHeight, textureWidth);
        batcher.K(matrix);

        e.d.a.v.u.d_2<m> buffer = new e.d.a.v.u.c_2(e.d.a.v.k.c_2.RGBA8888, textureHeight, textureWidth, false);
        // An offset of half a slice places each center-texture background midway between slice
        // boundaries.
        List<k> letterPositions = buildLetterPositions(sliceAngle / 2f);

        buffer.y();
        batcher.y();
        // The base texture is drawn first so that labels, pictures and backgrounds land on top of
        // it.
        batcher.D(wheelTexture, 0, 0);

        for (int i = 0; i < sliceCount; i++) {
            new WheelLabel(items.get(i).label, font).draw(batcher, -i * sliceAngle);
        }

        // Draw item pictures and letter backgrounds at their positions
        for (int i = 0; i < sliceCount; i++) {
            int pictureWidth = items.get(i).region.c();
            int pictureHeight = items.get(i).region.b();

            batcher.v(itemPositions.get(i).second.region,
                itemPositions.get(i).first.c,
                itemPositions.get(i).first.d,
                pictureWidth / 2f,
                pictureHeight / 2f,
                pictureWidth, pictureHeight, 0.6f, -0.6f, -i * sliceAngle);


            int letterWidth = centerTexture.c();
            int letterHeight = centerTexture.b();

            batcher.v(centerTexture,
                letterPositions.get(i).c,
                letterPositions.get(i).d,
                letterWidth / 2f,
                letterHeight / 2f,
                letterWidth, letterHeight, 1f, 1f, 0);
        }

        // Finish rendering into texture
        batcher.d();
        buffer.d();
        batcher.dispose();

        // Update texture resource and set appropriate flipping
        m texture = buffer.L();
        m.b filter = m.b.Linear;
        texture.E(filter, filter);
        wheelTexture = new n(texture);
        wheelTexture.a(false, !flipWheel);
    }

    /**
     * Requires setListener and every static texture, the font, the sound and the items to be set
     * first, since isConfigured checks each one; any exception is caught and reported through the
     * listener rather than thrown.
     */
    public void setup() {
        try {

            sliceCount = items.size();
            if (!isConfigured()) {
                this.failed = true;
                throw new IllegalStateException("wheel setting wrong");
            }

            itemsById.clear();
            int totalPercent = 0;
            for (WheelItem item : items) {
                totalPercent += item.percent;
            }

            // With any other total, pickOutcome could run past the last item, so setup stops here.
            if (totalPercent != 10000) {
                throw new IllegalStateException("wheel percent inconsistency: " + totalPercent);
            }

            for (WheelItem item : items) {
                itemsById.put(item.id, item);
            }

            sliceAngle = 360f / sliceCount;
            // The center is taken from the uncomposed wheelTexture, before renderWheelTexture
            // replaces it.
            center = new k(wheelTexture.c() / 2f, wheelTexture.b() / 2f);

            // Produce a wheel texture
            renderWheelTexture();

            wheelImage = new e.d.a.z.a.k.d_2(wheelTexture);
            wheelImage.j0(wheelImage.L() / 2f, wheelImage.B() / 2f);

            // The drag listener is attached only when dragEnabled is set; SpinAction.j follows the
            // same rule when reattaching it.
            if (dragEnabled)
                wheelImage.p(WheelDragListener.getInstance());

            C0(wheelImage);
            w0(wheelImage.L());
            h0(wheelImage.B());


        } catch (Exception e) {
            // Marks the failure and removes the drag listener, so a broken wheel neither draws
            // markers nor reacts to drags.
            this.failed = true;
            a0(WheelDragListener.getInstance());
            if (listener != null)
                listener.onError(e.getMessage());
        }
    }

    /**
     * Set the custom wheel listener
     *
     * @param listener The custom wheel listener
     */
    public void setListener(WheelListener listener) {
        this.listener = listener;
    }

    /**
     * Spin the wheel
     */
    public void spin() {
        // SpinAction is a singleton, so configuring it again during a spin would overwrite its
        // target.
        if (spinning)
            return;

        int outcomeId = pickOutcome();

        // Outcome ids double as slice indexes, because targetAngle is outcomeId * sliceAngle; an
        // id of sliceCount or more has no slice and is reported as an error.
        if (outcomeId >= sliceCount) {
            if (listener != null)
                listener.onError("outcome > partition");
            return;
        }

        // The return value of start is ignored here, unlike the drag path, which needs start to
        // return true.
        getInstance().listener.start();

        e.d.a.z.a.b wheel = getInstance().wheelImage;
        SpinAction spinAction = SpinAction.getInstance();
        // Uses a fixed velocity of 3000; with 8 slices, SpinAction.i derives a scale of 3000 / 45,
        // about 66.7.
        spinAction.configure(3000, outcomeId);
        wheel.n(spinAction);

        spinning = true;
    }

    /**
     * Also requires items.size() to equal sliceCount, which setup has just set from items.size().
     */
    public final boolean isConfigured() {
        return !(sliceCount <= 0 ||
            letterGap <= 0 ||
            wheelTexture == null ||
            font == null ||
            frameTexture == null ||
            centerTexture == null ||
            markerTexture == null ||
            tickSound == null ||
            items == null ||
            listener == null||
            items.size() != sliceCount
        );
    }

    @Override
    public void m(float delta) {
        elapsed = elapsed + delta;
        super.m(delta);
    }

    @Override
    public void v(a batch, float parentAlpha) {

        super.v(batch, parentAlpha);

        if (failed)
            return;

        float alpha = H();

        for (int i = 0; i < sliceCount; i++) {
            // Markers alternate between slices. Below 0.4 seconds of elapsed time the even slices
            // are drawn, and between 0.4 and 0.8 the odd ones. Any other value, including exactly
            // 0.4, resets elapsed to 0 and skips every slice in that draw.
            if (elapsed < 0.4f) {
                // even slices
                if (i % 2 != 0)
                    continue;
            } else if (elapsed > 0.4f && elapsed < 0.8f) {
                // odd slices
                if (i % 2 == 0)
                    continue;
            } else {
                elapsed = 0;
                continue;
            }

            int pictureWidth = markerTexture.c();
            int pictureHeight = markerTexture.b();

            float originX = pictureWidth / 2f;
            float originY = pictureHeight / 2f;

            // Markers use the same 0.93 factor as the center-texture backgrounds.
            scratchVector.j(0, wheelTexture.b() * 0.93f / 2);
            // The marker sits half a slice past the start of slice i, offset by wheelImage.G() so
            // it follows that value.
            scratchVector.g(wheelImage.G() + i * sliceAngle + sliceAngle / 2);
            scratchVector.b(center);
            scratchVector.i(alpha);
            scratchVector.a(M(), O());
            scratchVector.n(originX, originY);

            batch.v(markerTexture, scratchVector.c, scratchVector.d,
                originX, originY,
                pictureWidth, pictureHeight, alpha, alpha, 0);
        }
    }

    public interface WheelListener {
        public boolean start();

        public void onOutcome(WheelItem outcome);

        public void onError(String message);
    }

    /**
     * The percent values of all items must total 10000, so 2500 stands for a quarter of the draws;
     * an id must be below the item count to be spun to.
     */
    public static class WheelItem {
        public int id;
        public int slot;
        public String label;
        public int percent;
        public n region;

        public static WheelItem create(n region, int id, int slot, String label, int percent) {
            WheelItem item = new WheelItem();
            item.id = id;
            item.label = label;
            item.slot = slot;
            item.percent = percent;
            item.region = region;

            return item;
        }

        public int getSlot() {
            return this.slot;
        }

        public String getLabel() {
            return this.label;
        }

        public n getRegion() {
            return this.region;
        }
    }

    public static class WheelLabel extends GlyphText {
        public WheelLabel(String text, e.d.a.v.s.b font) {
            super(text, font);
        }

        /**
         * Glyphs start from 0.3 of half the texture height and advance by letterGap * 3.2 per
         * character: 19.2 with the default gap of 6, so the third character sits 38.4 further
         * along.
         */
        public void draw(a batch, float slicePosition) {
            // Background texture dimensions
            int textureWidth = wheelTexture.c();
            int textureHeight = wheelTexture.b();

            // Find center
            k baseVector = new k();
            baseVector.j(0, textureHeight * 0.3f / 2);

            k center = k.e_4;
            center.j(textureWidth / 2f, textureHeight / 2f);

            k positionVector;

            // Space between letters
            int index = 0;
            for (e.d.a.v.s.k glyph : glyphs) {
                // Position letters based on degree position on the circle perimeter
                positionVector = baseVector.d();
                positionVector.a(0, index * letterGap * 3.2f);
                positionVector.g(slicePosition);
                positionVector.b(center);
                positionVector.n(glyph.c() / 2f, glyph.b() / 2f);

                glyph.K(positionVector.c);
                glyph.L(positionVector.d);
                glyph.E(false, flipLetters);
                // Each glyph gets 90 plus the slice position, so the slice at -90 gets 0.
                glyph.G(90 + slicePosition);
                glyph.q(batch);

                index++;
            }
        }
    }

    public static class GlyphText {
        public final String text;
        public final e.d.a.v.s.b font;
        public List<e.d.a.v.s.k> glyphs;

        /**
         * Glyphs are built once, at construction, from the given text.
         */
        public GlyphText(String text, e.d.a.v.s.b font) {
            this.text = text;
            this.font = font;
            this.glyphs = new ArrayList<e.d.a.v.s.k>();
            buildGlyphs();
        }

        public final e.d.a.v.s.k createGlyph(char ch) {
            e.d.a.v.s.b.b_2 bakedGlyph = this.font.h().b(ch);
            e.d.a.v.s.k sprite = new e.d.a.v.s.k(font.m().f(), bakedGlyph.b, bakedGlyph.c, bakedGlyph.d, bakedGlyph.e);
            sprite.F(bakedGlyph.d / 2f, bakedGlyph.e / 2f);
            sprite.H(1);

            return sprite;
        }

        public final void buildGlyphs() {
            for (char ch : this.text.toCharArray()) {
                glyphs.add(createGlyph(ch));
            }
        }
    }

    /**
     * n records where a drag starts and the wheel's value from G at that moment. m turns each
     * movement into a new rotation and adds up time. o converts the total change into a velocity
     * that may launch a spin. n must run before m and o, because both read the start values it
     * sets.
     */
    public static class WheelDragListener extends e.d.a.z.a.l.e_2 {

        public static WheelDragListener instance;
        public final k startPoint = new k(0, 0);
        public final k currentPoint = new k(0, 0);
        public float startRadius = 0;
        public float elapsed = 0;
        public float startRotation = 0;
        public float lastRotation = 0;
        public static float lastDelta = 0f;

        public static WheelDragListener getInstance() {
            if (instance == null) {
                instance = new WheelDragListener();
            }

            return instance;
        }

        /**
         * The new rotation is startRotation plus the change in c() of currentPoint after o with
         * the center. With startRotation 10, startRadius 100 and c() now 130, the wheel is set to
         * 40.
         */
        @Override
        public void m(e.d.a.z.a.f_2 event, float x, float y, int pointer) {
            // The other end of the radius is at the center of the wheel
            currentPoint.j(x, y);
            currentPoint.o(WheelScreen.getCenter(WheelScreen.getInstance()));

            float radius = currentPoint.c();
            float rotation = startRotation + radius - startRadius;
            // lastDelta changes only when a step exceeds 0.5, so smaller steps keep the previous
            // value.
            if (Math.abs(rotation - lastRotation) > 0.5f) {
                lastDelta = rotation - lastRotation;
            }

            WheelScreen.getWheel(WheelScreen.getInstance()).o0(rotation);

            elapsed += e.d.a.g_2.b.a();

            lastRotation = rotation;

            super.m(event, x, y, pointer);
        }

        @Override
        public void n(e.d.a.z.a.f_2 event, float x, float y, int pointer) {
            // Resets the timing and delta so that values from one drag do not carry into the next.
            elapsed = 0;
            lastDelta = 0;

            startPoint.j(x, y);
            startPoint.o(WheelScreen.getCenter(WheelScreen.getInstance()));

            startRadius = startPoint.c();
            startRotation = WheelScreen.getWheel(WheelScreen.getInstance()).G();
            super.n(event, x, y, pointer);
        }

        /**
         * Velocity is the rotation change divided by the accumulated time, times 10; a change of
         * 300 over an elapsed total of 1.2 gives 2500. Below 2000 in magnitude, no spin starts.
         */
        @Override
        public void o(e.d.a.z.a.f_2 event, float x, float y, int pointer) {
            lastDelta = (WheelScreen.getWheel(WheelScreen.getInstance()).G() - startRotation) / elapsed * 10f;
            float velocity = lastDelta;

            if (Math.abs(velocity) < 2000) {
                super.o(event, x, y, pointer);
                return;
            }

            // A drag spins the wheel only when a listener exists, its start returns true and no
            // spin is running; start is not called when the listener is null.
            if (WheelScreen.getListener(WheelScreen.getInstance()) == null || !WheelScreen.getListener(WheelScreen.getInstance()).start()
                || WheelScreen.isSpinning(WheelScreen.getInstance())) {
                super.o(event, x, y, pointer);
                return;
            }

            try {
                int outcome = pickOutcome();
                elapsed = 0;
                // Values above 4000 are lowered to 4000 before the spin is configured.
                velocity = velocity < 4000 ? velocity : 4000;

                // The drag listener is removed for the length of the spin; SpinAction.j adds it
                // back.
                WheelScreen.getWheel(WheelScreen.getInstance()).a0(this);
                e.d.a.z.a.b wheel = WheelScreen.getWheel(WheelScreen.getInstance());
                SpinAction spinAction = SpinAction.getInstance();
                spinAction.configure(velocity, outcome);
                wheel.n(spinAction);
                WheelScreen.setSpinning(WheelScreen.getInstance(), true);
            } catch (Exception e) {
                WheelScreen.getListener(WheelScreen.getInstance()).onError(e.getMessage());
            }
            super.o(event, x, y, pointer);
        }

        public final int pickOutcome() {
            int j = e.d.a.x.e_2.k(0, 9999);
            int p = 0;
            for (WheelItem item : items) {
                p += item.percent;
                if (j < p) {
                    return item.id;
                }
            }

            throw new IllegalStateException("Wheel item percents inconsistency");
        }
    }

    /**
     * Drives one spin of the wheel image. configure stores the speed, the outcome and the target
     * angle, and i resets the tick counter and derives scale. Each update then either moves the
     * image toward targetAngle through n or adds to its value through advance. j reports the
     * result and releases the wheel.
     */
    public static class SpinAction extends o {

        public float speed = 0;
        public float angle = 0;
        public float scale = 1;
        public float targetAngle = 0;
        public int outcomeId = 0;
        /**
         * Overwritten in configure from WheelScreen.customSpin, so the static flag is read when
         * each spin is configured.
         */
        public boolean customSpin = true;

        public static SpinAction instance;

        public static SpinAction getInstance() {
            if (instance == null) {
                instance = new SpinAction();
            }

            return instance;
        }

        /**
         * When customSpin is set, the percent is passed to advance as its delta and false is
         * returned.
         */
        @Override
        public boolean b(float percent) {
            if (!customSpin) {
                return super.b(percent);
            } else {
                this.advance(percent);
                return false;
            }
        }

        /**
         * scale is speed divided by the slice angle, and a tick plays each time the angle counter
         * reaches 20 * scale. Speed 3000 with 45-degree slices gives a scale of about 66.7, so a
         * tick plays about every 1333.
         */
        @Override
        public void i() {
            angle = 0;
            scale = speed / getSliceAngle();

            m(true);
            super.i();
        }

        /**
         * spinning is cleared only after the callbacks, so a spin call made from inside onOutcome
         * returns without starting.
         */
        @Override
        public void j() {
            // Notify the listener
            if (WheelScreen.getListener(WheelScreen.getInstance()) != null) {
                WheelItem item = (WheelItem) WheelScreen.getItemsById().get(outcomeId);

                if (item != null) {
                    WheelScreen.getListener(WheelScreen.getInstance()).onOutcome(item);
                } else {
                    WheelScreen.getListener(WheelScreen.getInstance()).onError("Wheel StaticItem Inconsistency");
                }
            }

            // Reattaches the drag listener that was removed when a drag launched the spin.
            if (WheelScreen.dragEnabled) {
                WheelScreen.getWheel(WheelScreen.getInstance()).p(WheelScreen.WheelDragListener.getInstance());
            }

            setSpinning(WheelScreen.getInstance(), false);

            super.j();
        }

        /**
         * Sets the image to targetAngle minus speed times percent squared, so at percent 1 it sits
         * at targetAngle - speed; the tick counter grows by the same speed * percent² on each
         * call.
         */
        @Override
        public void n(float percent) {
            angle = angle + speed * percent * percent;
            a_4.o0(targetAngle - speed * percent * percent);

            // play the tick sound whenever the accumulated angle reaches 20 * scale
            if (Math.abs(angle / (scale * 10)) >= 2) {
                tickSound.l(1);
                angle = 0;
            }
        }

        /**
         * Each call adds the full speed to the tick counter and moves the image by delta * speed /
         * 5 from its current value; speed 3000 with a delta of 0.02 moves it by 12.
         */
        public void advance(float delta) {
            angle = angle + speed;
            a_4.o0(a_4.G() + delta * speed / 5);

            // play the tick sound whenever the accumulated angle reaches 20 * scale
            if (Math.abs(angle / (scale * 10)) >= 2) {
                tickSound.l(1);
                angle = 0;
            }
        }

        /**
         * super.a() runs before the fields are set, and targetAngle is outcome * sliceAngle, so
         * outcome 3 with 45-degree slices aims at 135.
         */
        public SpinAction configure(float velocity, int outcome) {
            super.a();

            this.speed = velocity;
            this.outcomeId = outcome;

            k(6);

            targetAngle = outcome * WheelScreen.getSliceAngle();
            customSpin = WheelScreen.customSpin;
            return this;
        }
    }

    /**
     * Holds a position and its item together for renderWheelTexture.
     */
    public static class Pair<T, V> {
        public T first;
        public V second;

        public Pair(T x, V y) {
            first = x;
            second = y;
        }
    }
}
