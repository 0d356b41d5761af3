// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the status that the SDK start reports.
package c.b.b.a.a.u;

public class b_2 {
}
