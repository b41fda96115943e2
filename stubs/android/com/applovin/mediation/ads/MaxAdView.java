// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/** The banner slot of a layout: an ad container that stays empty, so it takes no room. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is ever reported, so the listener is not kept. */
    public void setListener(MaxAdViewAdListener listener) {
    }

    /** No ad comes, and no callback either. */
    public void loadAd() {
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
