// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the ad click listener.
package c.b.b.a.a.v.a;

public interface a_2 {
}
