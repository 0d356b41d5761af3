// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the native ad and its load listener a_2.
package c.b.b.a.a.r;

public abstract class g {
    /** The headline. */
    public abstract String a();

    public interface a_2 {
    }
}
