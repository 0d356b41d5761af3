// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): a parcel helper.
package c.b.b.a.h.a;

import android.os.Parcel;

public class ce {
    public static void b(Parcel p) {
        p.recycle();
    }
}
