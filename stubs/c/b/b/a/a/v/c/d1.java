// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the SDK's log.
package c.b.b.a.a.v.c;

import android.util.Log;

public class d1 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
