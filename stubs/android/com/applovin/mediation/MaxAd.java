// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation;

/** An ad that was loaded; the stand-in never makes one. */
public interface MaxAd {
}
