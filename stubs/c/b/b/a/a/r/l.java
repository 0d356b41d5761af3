// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the native ad view.
package c.b.b.a.a.r;

import android.content.Context;
import android.widget.FrameLayout;

public class l extends FrameLayout {
    public l(Context context) {
        super(context);
    }
}
