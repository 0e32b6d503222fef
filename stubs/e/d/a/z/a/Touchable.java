// Stand-in for libGDX's Touchable under its half-renamed name: the same constants as the enum i.
package e.d.a.z.a;

public class Touchable {
    public static final i enabled = i.enabled, disabled = i.disabled;
}
