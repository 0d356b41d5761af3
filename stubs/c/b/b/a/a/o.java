// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the video controller of a native ad.
package c.b.b.a.a;

public class o {
    /** Takes the ad's video controller; nothing plays video here. */
    public void a(Object controller) {
    }
}
