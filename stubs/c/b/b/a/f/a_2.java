// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the object wrapper and its binder reader a_3.
package c.b.b.a.f;

import android.os.IBinder;

public interface a_2 {
    abstract class a_3 {
        /** No remote object is served here. */
        public static a_2 a(IBinder binder) {
            return null;
        }
    }
}
