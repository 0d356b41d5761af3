/*
 * Checks that the banner, native and interstitial listeners forward each callback to one shared
 * mediation listener, together with the adapter they were built with. Recorder, a subclass of x40,
 * turns every callback into a string and tags any that arrive with another adapter or another
 * error object. That lets a single list comparison check both the order of the calls and the
 * identity of what was passed. The interstitial listener is also expected to store the ad it
 * receives on the adapter.
 */
package app.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import c.b.b.a.a.a_2;
import c.b.b.a.a.i;
import c.b.b.a.h.a.x40;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdListenersTest {
    /**
     * An empty anonymous subclass gives one adapter object to compare by identity and to hold the
     * stored interstitial ad.
     */
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
    };
    private final i error = new i();

    /** The mediation listener: records each event, and whether it came with the adapter and error under test. */
    private final class Recorder extends x40 {
        final List<String> events = new ArrayList<>();

        private void on(String event, Object from) {
            // An event carrying any other adapter object gets a suffix, so the final list
            // comparison shows it as a mismatched entry.
            events.add(from == adapter ? event : event + " from another adapter");
        }

        private void on(String event, Object from, a_2 e) {
            // The error is compared by identity with the test's own instance, and then the adapter
            // is checked.
            on(e == error ? event : event + " with another error", from);
        }

        @Override public void a(MediationBannerAdapter a) { on("banner a", a); }
        @Override public void b(MediationBannerAdapter a) { on("banner b", a); }
        @Override public void c(MediationBannerAdapter a) { on("banner c", a); }
        @Override public void d(MediationBannerAdapter a) { on("banner d", a); }
        @Override public void a(MediationBannerAdapter a, a_2 e) { on("banner error", a, e); }
        @Override public void b(MediationInterstitialAdapter a) { on("interstitial b", a); }
        @Override public void a(MediationInterstitialAdapter a, a_2 e) { on("interstitial error", a, e); }
        @Override public void a(MediationNativeAdapter a) { on("native a", a); }
        @Override public void b(MediationNativeAdapter a) { on("native b", a); }
        @Override public void c(MediationNativeAdapter a) { on("native c", a); }
        @Override public void d(MediationNativeAdapter a) { on("native d", a); }
        @Override public void a(MediationNativeAdapter a, a_2 e) { on("native error", a, e); }
    }

    @Test
    public void listenersForwardEachEventWithTheirAdapter() {
        Recorder listener = new Recorder();

        BannerAdListener banner = new BannerAdListener(adapter, listener);
        // The expected list requires Z, a, f and h to reach the listener's banner a, b, c and d
        // callbacks in that order, and a(error) to reach its banner error callback.
        banner.Z();
        banner.a();
        banner.f();
        banner.h();
        banner.a(error);

        NativeAdListener nativeAd = new NativeAdListener(adapter, listener);
        nativeAd.Z();
        nativeAd.a();
        nativeAd.b();
        nativeAd.f();
        nativeAd.h();
        nativeAd.a(error);

        InterstitialAdListener interstitial = new InterstitialAdListener(adapter, listener);
        // An empty anonymous subclass gives the test a distinct ad object to check by identity.
        c.b.b.a.a.w.a_2 ad = new c.b.b.a.a.w.a_2() {
        };
        interstitial.a(ad);
        interstitial.a(error);

        // One Recorder receives the events of all three listeners, so the order across listeners
        // is checked as well.
        assertEquals(Arrays.asList("banner a", "banner b", "banner c", "banner d", "banner error",
                "native a", "native b", "native c", "native d", "native error",
                "interstitial b", "interstitial error"), listener.events);
        assertSame(ad, adapter.mInterstitialAd);
    }
}
