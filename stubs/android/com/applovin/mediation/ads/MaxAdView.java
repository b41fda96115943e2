// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;

/** The banner slot of a layout: it stays empty. */
public class MaxAdView extends View {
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
