// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the mediation listener that banner, interstitial and native events reach; each event does nothing here.
package c.b.b.a.h.a;

import c.b.b.a.a.a_2;
import c.b.b.a.a.x.h;
import c.b.b.a.a.x.l;
import c.b.b.a.a.x.n;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public class x40 implements h, l, n {
    public void a(MediationBannerAdapter adapter) {
    }

    public void b(MediationBannerAdapter adapter) {
    }

    public void c(MediationBannerAdapter adapter) {
    }

    public void d(MediationBannerAdapter adapter) {
    }

    public void a(MediationBannerAdapter adapter, a_2 error) {
    }

    public void b(MediationInterstitialAdapter adapter) {
    }

    public void a(MediationInterstitialAdapter adapter, a_2 error) {
    }

    public void a(MediationNativeAdapter adapter) {
    }

    public void b(MediationNativeAdapter adapter) {
    }

    public void c(MediationNativeAdapter adapter) {
    }

    public void d(MediationNativeAdapter adapter) {
    }

    public void a(MediationNativeAdapter adapter, a_2 error) {
    }
}
