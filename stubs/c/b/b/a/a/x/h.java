// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the mediation banner listener.
package c.b.b.a.a.x;

public interface h {
}
