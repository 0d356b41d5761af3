// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): an ad size.
package c.b.b.a.a;

public class f {
    public f(int width, int height) {
    }
}
