/*
 * When a(Object) runs, the received object is stored on the adapter as its mInterstitialAd and
 * given a new AdapterListenerPair, and then x40's b is told. The a(i) overload only passes i on,
 * cast to a_2.
 */
package app.ads.adapter;

import c.b.b.a.a.i;
import c.b.b.a.a.x.l;
import c.b.b.a.h.a.x40;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public final class InterstitialAdListener extends c.b.b.a.a.w.b_2 {
    public final AbstractAdViewAdapter adapter;
    public final l listener;

    public InterstitialAdListener(AbstractAdViewAdapter abstractAdViewAdapter, l listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void a(Object mInterstitialAd) {
        // The field is set before the pair is registered and before x40 hears of it, so the
        // adapter already holds the object when b runs.
        this.adapter.mInterstitialAd = (c.b.b.a.a.w.a_2) mInterstitialAd;
        this.adapter.mInterstitialAd.a(new AdapterListenerPair(this.adapter, this.listener));
        ((x40) this.listener).b((MediationInterstitialAdapter) this.adapter);
    }

    @Override
    public final void a(final i i) {
        ((x40) this.listener).a((MediationInterstitialAdapter) this.adapter, (c.b.b.a.a.a_2) i);
    }
}
