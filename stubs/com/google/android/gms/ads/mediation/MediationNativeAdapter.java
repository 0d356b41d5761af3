// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the mediation native adapter.
package com.google.android.gms.ads.mediation;

/**
 * Empty here; the SDK interface declares requestNativeAd.
 */
public interface MediationNativeAdapter {
}
