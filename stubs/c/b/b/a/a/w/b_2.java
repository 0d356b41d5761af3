// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the interstitial load callback.
package c.b.b.a.a.w;

import c.b.b.a.a.i;

public abstract class b_2 {
    /** The ad loaded. */
    public void a(Object ad) {
    }

    /** The load failed. */
    public void a(i error) {
    }
}
