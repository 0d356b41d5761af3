// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the custom template ad and its listeners a_2 and b_2.
package c.b.b.a.a.r;

public interface e {
    interface a_2 {
    }

    interface b_2 {
    }
}
