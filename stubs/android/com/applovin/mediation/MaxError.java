// Stand-in for the AppLovin ad SDK, an ad service that is not served here: it never has an ad.
// Only the members the app calls.
package com.applovin.mediation;

/** Why an ad did not load or show; the stand-in never reports one. */
public interface MaxError {
}
