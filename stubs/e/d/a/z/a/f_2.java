// Stand-in for libGDX's InputEvent (com.badlogic.gdx.scenes.scene2d.InputEvent), obfuscated name.
package e.d.a.z.a;

/**
 * Touch-only event; libGDX's InputEvent also has key and scroll types.
 */
public class f_2 {
    public enum Type { touchDown, touchUp, touchDragged }
    public final Type type;
    public final h_2 stage;
    public final float stageX, stageY;
    public final int pointer, button;
    public b target, listenerActor;
    public boolean handled;

    public f_2(Type type, h_2 stage, float stageX, float stageY, int pointer, int button) {
        this.type = type;
        this.stage = stage;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.button = button;
    }
}
