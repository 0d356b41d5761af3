// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the banner, a plain View that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.e;

/**
 * In the SDK, AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: does nothing here. */
    public void a(e request) {
    }
}
