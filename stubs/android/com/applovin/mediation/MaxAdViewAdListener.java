// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
