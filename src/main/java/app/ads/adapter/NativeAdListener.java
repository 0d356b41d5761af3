/*
 * Relays native-ad callbacks from c_2 and three interfaces to the stored listener. Each override
 * casts the listener to x40 and passes the adapter as a MediationNativeAdapter, so both casts must
 * hold or the callback throws ClassCastException.
 */
package app.ads.adapter;

import c.b.b.a.a.i;
import c.b.b.a.a.r.g;
import c.b.b.a.a.x.n;
import c.b.b.a.h.a.x40;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public final class NativeAdListener extends c.b.b.a.a.c_2 implements g.a_2, c.b.b.a.a.r.e.b_2, c.b.b.a.a.r.e.a_2 {
    public final AbstractAdViewAdapter adapter;
    public final n listener;

    public NativeAdListener(AbstractAdViewAdapter adapter, n listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void a() {
        ((x40) this.listener).b((MediationNativeAdapter) this.adapter);
    }

    @Override
    public final void b() {
        ((x40) this.listener).c((MediationNativeAdapter) this.adapter);
    }

    /**
     * Unlike the other callbacks, f reaches no x40 method, so calling it has no effect on the
     * listener.
     */
    @Override
    public final void f() {
    }

    @Override
    public final void h() {
        ((x40) this.listener).d((MediationNativeAdapter) this.adapter);
    }

    /**
     * i is cast to a_2 for x40's two-argument a, so a value of another type throws
     * ClassCastException here.
     */
    @Override
    public final void a(final i i) {
        ((x40) this.listener).a((MediationNativeAdapter) this.adapter, (c.b.b.a.a.a_2) i);
    }

    @Override
    public final void Z() {
        ((x40) this.listener).a((MediationNativeAdapter) this.adapter);
    }
}
