// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public final class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    /** Nothing is ever reported, so the listener is not kept. */
    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    /** No ad comes, and no callback either: a failure callback would start another load. */
    public void loadAd() {
    }

    public void destroy(MaxAd ad) {
    }
}
