// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): an ad request and its builder a_2.
package c.b.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
        public e a() {
            return new e(this);
        }
    }
}
