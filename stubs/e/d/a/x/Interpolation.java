// Stand-in for libGDX's Interpolation (com.badlogic.gdx.math.Interpolation) under its half-renamed name.
package e.d.a.x;

public abstract class Interpolation extends com.badlogic.gdx.math.Interpolation {
}
