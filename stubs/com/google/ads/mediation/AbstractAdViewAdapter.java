// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the mediation adapter, holding its interstitial ad.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public abstract class AbstractAdViewAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    public c.b.b.a.a.w.a_2 mInterstitialAd;
}
