/*
 * Static helpers that attach scene2d action sequences to an actor and run a callback once the
 * animation ends. Each sequence ends with Actions.run, so the callback fires during the actor's
 * act cycle after the timed steps have finished. shakeAndRun and countUpAndRun clear existing
 * actions first, while the others stack on top of whatever is running. The zoom and bounce
 * variants also reset scale and alpha and add the actor to a container before they start.
 */
package game.ui;

import app.effects.core.ProgressAction;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import e.d.a.z.a.k.Label;

public class ActionEffects {
    /**
     * Shrinks by 0.1 over 0.1s and grows back by the same amount over 0.05s, so the scale returns
     * to its starting value before the callback runs. Clearing first means only this sequence
     * drives the actor.
     */
    public static <T extends Actor> void shakeAndRun(T actor, Runnable action) {
        actor.clearActions();
        actor.addAction(Actions.sequence(
                Actions.scaleBy(-.1f, -.1f, .1f, Interpolation.d),
                Actions.scaleBy(.1f, .1f, .05f, Interpolation.d), Actions.run(action)));
    }

    public static <T extends Actor> void delayAndRun(T actor, float delay, Runnable action) {
        actor.addAction(Actions.sequence(Actions.delay(delay), Actions.run(action)));
    }

    public static void countUpAndRun(Label actor, int countTo, float delay, float speed, Runnable action) {
        // The label's current text must parse as an int, or NumberFormatException is thrown before
        // any action is added.
        int countFrom = Integer.parseInt(actor.getText().toString());
        actor.clearActions();
        actor.addAction(Actions.sequence(Actions.delay(delay), ProgressAction.create(speed, (progress, label) -> {
            // The increment is scaled by progress and truncated to int, e.g. countFrom 10, countTo
            // 50 and progress 0.5 show 10 + 25 = 35.
            actor.setText(countFrom + (int) (countTo * progress));
            // The callback runs only on an update where progress has reached 1.
            if (progress >= 1) {
                action.run();
            }
        })));
    }

    /**
     * The rotation steps run 5, -10, +10, and so on for eight steps of 0.05s each (0.4s in total),
     * ending 5° below the start angle. In parallel the actor scales to 2.5 over 0.75s and fades
     * out over 1s. The parallel ends with its longest child, the 1s fade, and only then does the
     * callback run.
     */
    public static <T extends Actor> void wobbleAndRun(T actor, Runnable action) {
        actor.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.sequence(
                                Actions.rotateBy(5f, 0.05f, Interpolation.b),
                                Actions.rotateBy(-10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(-10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(-10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(10f, 0.05f, Interpolation.b),
                                Actions.rotateBy(-10f, 0.05f, Interpolation.b)
                        ),
                        Actions.scaleTo(2.5f, 2.5f, 0.75f, Interpolation.d),
                        Actions.alpha(0f, 1f, Interpolation.d)
                ),
                Actions.run(action)
        ));
    }

    /**
     * Starts at scale 1.5 and fully transparent, then scales to 1 over 0.5s while fading in over
     * 0.35s. The callback waits for the longer 0.5s scale.
     */
    public static <T extends Actor> void zoomInAndRun(T actor, Group container, Runnable action) {
        actor.setScale(1.5f);
        // Alpha is written directly on the color, so the actor is invisible on its first drawn
        // frame before the fade begins.
        actor.getColor().a = 0;
        SequenceAction intro = Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1, 1.f, 0.5f, Interpolation.d),
                        Actions.alpha(1f, 0.35f, Interpolation.f)
                ),
                Actions.run(action)
        );
        container.addActor(actor);
        actor.addAction(intro);
    }

    /**
     * Follows the zoomInAndRun pattern with a milder start scale of 1.1 and a 0.3s scale and fade
     * that use no interpolation argument.
     */
    public static <T extends Actor> void bounceInAndRun(T actor, Group container, Runnable action) {
        actor.setScale(1.1f);
        actor.getColor().a = 0;
        SequenceAction intro = Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1, 1f, 0.3f),
                        Actions.alpha(1f, 0.3f)
                ),
                Actions.run(action)
        );
        container.addActor(actor);
        actor.addAction(intro);
    }

    /**
     * scaleBy adds 1.5 to the current scale, so a scale of 1 becomes 2.5 over 0.5s while the actor
     * fades out over 0.35s. A null callback is replaced with an empty runnable so the sequence
     * still completes.
     */
    public static <T extends Actor> void flashAndRun(T actor, Runnable action) {
        actor.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleBy(1.5f, 1.5f, 0.5f, Interpolation.d),
                        Actions.alpha(0f, 0.35f, Interpolation.f)
                ),
                Actions.run(action != null ? action : () -> {
                })
        ));
    }

    /**
     * Scales to 1.1 and fades to zero over 0.3s. The actor is only made invisible and is not
     * removed from its parent.
     */
    public static <T extends Actor> void pulseAndRun(T actor, Runnable action) {
        actor.addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1.1f, 1.1f, 0.3f),
                        Actions.alpha(0f, 0.3f)
                ),
                Actions.run(action != null ? action : () -> {
                })
        ));
    }
}
