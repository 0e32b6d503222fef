// Stand-in for libGDX's Actions factory under its half-renamed name; the factories are inherited from e.d.a.z.a.j.a.
package e.d.a.z.a.j;

public class Actions extends a {
}
