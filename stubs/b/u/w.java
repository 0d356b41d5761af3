// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the SDK start.
package b.u;

import android.content.Context;

import c.b.b.a.a.u.b_2;
import c.b.b.a.a.u.c_2;

public class w {
    /** Starts the SDK and calls the listener back with its status. */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
