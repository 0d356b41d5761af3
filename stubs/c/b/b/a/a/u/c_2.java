// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the listener that the SDK start calls back.
package c.b.b.a.a.u;

public interface c_2 {
    void a(b_2 status);
}
