// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): an image of a native ad.
package c.b.b.a.a.r;

public abstract class c_2 {
}
