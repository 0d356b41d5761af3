// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the holder of a view registered with a native ad.
package c.b.b.a.a.r;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class j {
    public static final Map<View, j> a = new WeakHashMap<>();
}
