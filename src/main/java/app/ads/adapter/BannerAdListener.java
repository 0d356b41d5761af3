/*
 * Forwards callbacks from the c_2 base class and two interfaces to the stored listener. Each
 * override casts the listener to x40 and calls one of its methods, passing the adapter cast to
 * MediationBannerAdapter. So the listener must be an x40 and the adapter must implement
 * MediationBannerAdapter, or every callback throws ClassCastException.
 */
package app.ads.adapter;

import c.b.b.a.a.i;
import c.b.b.a.a.x.h;
import c.b.b.a.h.a.x40;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public final class BannerAdListener extends c.b.b.a.a.c_2 implements c.b.b.a.a.q.c_2, c.b.b.a.a.v.a.a_2 {
    public final AbstractAdViewAdapter adapter;
    public final h listener;

    public BannerAdListener(AbstractAdViewAdapter abstractAdViewAdapter, h listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void f() {
        ((x40) this.listener).c((MediationBannerAdapter) this.adapter);
    }

    @Override
    public final void a() {
        ((x40) this.listener).b((MediationBannerAdapter) this.adapter);
    }

    @Override
    public final void h() {
        ((x40) this.listener).d((MediationBannerAdapter) this.adapter);
    }

    /**
     * The argument i is also cast, to a_2, before x40's two-argument a receives it.
     */
    @Override
    public final void a(final i i) {
        ((x40) this.listener).a((MediationBannerAdapter) this.adapter, (c.b.b.a.a.a_2) i);
    }

    @Override
    public final void Z() {
        ((x40) this.listener).a((MediationBannerAdapter) this.adapter);
    }
}
