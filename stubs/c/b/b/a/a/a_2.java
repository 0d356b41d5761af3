// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): an ad error.
package c.b.b.a.a;

public class a_2 {
}
