// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the object unwrapper.
package c.b.b.a.f;

public class b_2 {
    /** Nothing is wrapped here. */
    public static Object p(a_2 wrapper) {
        return null;
    }
}
