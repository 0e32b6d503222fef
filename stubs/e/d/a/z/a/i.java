// Stand-in for libGDX's Touchable enum (com.badlogic.gdx.scenes.scene2d.Touchable), obfuscated name.
package e.d.a.z.a;

public enum i { enabled, disabled, childrenOnly }
