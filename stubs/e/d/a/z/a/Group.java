// Stand-in for libGDX's Group under its half-renamed name (e.d.a.z.a.Group); the implementation is com...scene2d.Group.
package e.d.a.z.a;

public class Group extends com.badlogic.gdx.scenes.scene2d.Group {
}
