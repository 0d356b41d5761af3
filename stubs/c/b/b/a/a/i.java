// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the error of an ad load.
package c.b.b.a.a;

public class i extends a_2 {
}
