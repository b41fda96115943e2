// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;

/** The view of a loaded native ad; the stand-in never makes one. */
public class MaxNativeAdView extends View {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
