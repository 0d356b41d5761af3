/*
 * Copies the fields of a native ad into plain public fields when it is constructed. Most values
 * are read from the qx's inner object a, each inside its own try, so a RemoteException is logged
 * through d1 and leaves only that one field null while the rest are still read. The constructor
 * also sets the image and click override flags and links the qx's video controller d to a's b
 * value. Apart from untrackView, the methods after the constructor return zero or do nothing.
 */
package app.ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import c.b.b.a.a.o;
import c.b.b.a.a.r.g;
import c.b.b.a.a.r.j;
import c.b.b.a.a.r.l;
import c.b.b.a.a.v.c.d1;
import c.b.b.a.f.a_2;
import c.b.b.a.f.b_2;
import c.b.b.a.h.a.qx;

import java.util.List;

public final class NativeAdMapper {
    public o videoController;
    public boolean overrideImpressions;
    public boolean overrideClicks;
    public View mediaView;
    public View adChoicesContent;
    public String headline;
    public List images;
    public String body;
    public c.b.b.a.a.r.c_2 logo;
    public String callToAction;
    public String advertiser;
    public String store;
    public String price;
    public Bundle extras = new Bundle();
    public float aspectRatio;
    public boolean overrideImages;
    public Object icon;
    public Double starRating;

    /**
     * The argument must be a qx, because every field after the headline is read through a cast to
     * qx.
     */
    public NativeAdMapper(g nativeAd) {
        this.headline = nativeAd.a();
        this.images = ((qx) nativeAd).b;
        String body;
        try {
            body = ((qx) nativeAd).a.c();
        } catch (RemoteException e) {
            d1.c("", e);
            body = null;
        }
        this.body = body;
        this.logo = ((qx) nativeAd).c_4;
        String callToAction;
        try {
            callToAction = ((qx) nativeAd).a.e();
        } catch (RemoteException e) {
            d1.c("", e);
            callToAction = null;
        }
        this.callToAction = callToAction;
        String advertiser;
        try {
            advertiser = ((qx) nativeAd).a.h();
        } catch (RemoteException e) {
            d1.c("", e);
            advertiser = null;
        }
        this.advertiser = advertiser;
        Double starRating;
        try {
            double rating = ((qx) nativeAd).a.m();
            // -1.0 stands for "no rating"
            if (rating != -1.0) {
                // For example a rating of 4.5 is boxed into a Double, while -1.0 leaves starRating
                // null, the same as a failed read.
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException e) {
            d1.c("", e);
            starRating = null;
        }
        this.starRating = starRating;
        String store;
        try {
            store = ((qx) nativeAd).a.X();
        } catch (RemoteException e) {
            d1.c("", e);
            store = null;
        }
        this.store = store;
        String price;
        try {
            price = ((qx) nativeAd).a.o();
        } catch (RemoteException e) {
            d1.c("", e);
            price = null;
        }
        this.price = price;
        Object icon;
        try {
            a_2 wrapper = ((qx) nativeAd).a.k();
            // A null wrapper gives a null icon without calling b_2.p.
            icon = wrapper != null ? b_2.p(wrapper) : null;
        } catch (RemoteException e) {
            d1.c("", e);
            icon = null;
        }
        this.icon = icon;
        // overrideImpressions is not set here, so it keeps its default of false.
        overrideImages = overrideClicks = true;
        try {
            // a.b() is called twice, once for the check and once for the value. A RemoteException
            // from either call skips the call on d, but the constructor still goes on to the
            // videoController line.
            if (((qx) nativeAd).a.b() != null) {
                ((qx) nativeAd).d.a(((qx) nativeAd).a.b());
            }
        } catch (RemoteException e) {
            d1.c("Exception occurred while getting video controller", e);
        }
        // This runs even when the try above failed, so videoController is always the qx's d.
        videoController = ((qx) nativeAd).d;
    }

    public float getAspectRatio() {
        return 0.0f;
    }

    public float getVideoDuration() {
        return 0.0f;
    }

    public void recordImpression() {
    }

    public void handleClick(View view) {
    }

    public void trackView(View view) {
    }

    public final void untrackView(View view) {
        // Either kind of registered view ends in a NullPointerException.
        if (view instanceof l) {
            throw null;
        }
        if (((j) j.a.get(view)) != null) {
            throw null;
        }
    }
}
