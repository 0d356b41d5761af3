// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the app event listener.
package c.b.b.a.a.q;

public interface c_2 {
}
