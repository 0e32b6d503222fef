// Stand-in for libGDX's Group under its obfuscated name (e.d.a.z.a.e_2); the implementation is com...scene2d.Group.
package e.d.a.z.a;

public class e_2 extends Group {
}
