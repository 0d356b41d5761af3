// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the interstitial ad.
package c.b.b.a.a.w;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.i;

public abstract class a_2 {
    /** Loads an interstitial: no ad is served here, so the callback is told the load failed. */
    public static void a(Context context, String adUnitId, e request, b_2 callback) {
        callback.a(new i());
    }

    /** Takes the full-screen callback; it is never called here. */
    public void a(Object callback) {
    }

    /** Shows the ad: does nothing here. */
    public void a(Activity activity) {
    }
}
