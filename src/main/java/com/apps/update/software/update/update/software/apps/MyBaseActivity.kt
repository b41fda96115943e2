/*
 * Base activity that gives subclasses AppLovin MAX ads: one interstitial held in
 * _interstitial_ad_lovin, banners loaded into a passed MaxAdView, and native ads placed into a
 * FrameLayout. requestAddID must run first, since loadInterS_ad and both InterstitialAdApplovinAds
 * overloads dereference the interstitial with !!. The interstitial is reloaded after each hide or
 * failure, and the overloads put a timed progress dialog in front of it, then either show it and
 * hold back navigation until it closes or navigate at once. Ads are requested only when
 * KT_Utilty.isAvailableInternet reports a connection; otherwise the target view is hidden or
 * navigation happens directly.
 */
package com.apps.update.software.update.update.software.apps

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

open class MyBaseActivity : AppCompatActivity() {

    /**
     * Last native ad placed in a container, kept so the next successful load can destroy it
     * through the loader.
     */
    private var _native_ad: MaxAd? = null
    private var _native_ad_loader:MaxNativeAdLoader? = null
    /**
     * Public and null until requestAddID runs; each shown ad in the overloads below replaces its
     * listener.
     */
    var _interstitial_ad_lovin: MaxInterstitialAd?=null


    /**
     * Creates the interstitial for the unit id in R.string.applovinInterstitial, installs a
     * logging listener that reloads after a hide, a load failure or a display failure, then starts
     * the first load. Calling it again builds a fresh interstitial and drops the reference to the
     * old one.
     */
    open fun requestAddID() {
        _interstitial_ad_lovin =
            MaxInterstitialAd(resources.getString(R.string.applovinInterstitial), this)
        _interstitial_ad_lovin!!.setListener(object : MaxAdViewAdListener {
            override fun onAdExpanded(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS EXPANDED")
            }

            override fun onAdCollapsed(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS COLLAPSED")
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS LOADED")

            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS DISPLAYED")
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS HIDDEN")
                loadInterS_ad()


            }

            override fun onAdClicked(ad: MaxAd) {
                Log.e("TAGS_ADS", "ADS CLICKED")

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("TAGS_ADS", "ADS AD FAILED")
                loadInterS_ad()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e("TAGS_ADS", "ADS DISPLAYED FAILED")
                loadInterS_ad()

            }
        })
        loadInterS_ad()
    }

    /**
     * Throws if requestAddID has not run yet, because of the !!.
     */
    open fun loadInterS_ad() {
        _interstitial_ad_lovin!!.loadAd()
    }
    /**
     * Offline, the banner is hidden and its refresh stopped without any request; online, loadAd is
     * called before the listener is set, and the view is then shown with auto-refresh on success,
     * or hidden with refresh stopped on either kind of failure.
     */
    open fun callAppLoveinBannerAd(adView:MaxAdView){

        if (KT_Utilty.isAvailableInternet(this@MyBaseActivity)) {
        adView.loadAd()
            adView.setListener(object : MaxAdViewAdListener{
                override fun onAdExpanded(ad: MaxAd) {

                }

                override fun onAdCollapsed(ad: MaxAd) {

                }

                override fun onAdLoaded(ad: MaxAd) {
                    adView.setVisibility(View.VISIBLE)
                    adView.startAutoRefresh();
                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {

                }

                override fun onAdClicked(ad: MaxAd) {

                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    adView.setVisibility(View.GONE);
                    adView.stopAutoRefresh();
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    adView.setVisibility(View.GONE);
                    adView.stopAutoRefresh();
                }
            })
        } else {
            adView.setVisibility(View.GONE);
            adView.stopAutoRefresh();
        }
    }


    /**
     * A null context throws at the !! below. The target is started exactly once on each path:
     * after the ad closes, or at once when the ad is not ready or there is no connection; never
     * when this activity is destroyed during the wait.
     */
    open fun InterstitialAdApplovinAds(context: Context?, intent: Intent) {

        if (KT_Utilty.isAvailableInternet(context!!)) {

            val progressDialog =
                ProgressDialog.show(
                    context,
                    resources.getString(R.string.loading_text),
                    resources.getString(R.string.please_wait_text),
                    true
                )
            // Show a loading dialog briefly before trying to show the interstitial
            val handler = Handler(Looper.getMainLooper())
            // After the 3000 ms dialog, the ad is shown only if it is ready by then. An activity
            // destroyed meanwhile took its dialog along, and nothing is started from it.
            handler.postDelayed({
                if (isDestroyed) return@postDelayed
                progressDialog.dismiss()
                    if (_interstitial_ad_lovin!!.isReady()) {
                        _interstitial_ad_lovin!!.showAd()
                        // This listener replaces the one from requestAddID, so from now on only
                        // onAdHidden acts: it starts the target and requests a reload, while the
                        // other callbacks do nothing.
                        _interstitial_ad_lovin!!.setListener(object : MaxAdListener {
                            override fun onAdLoaded(ad: MaxAd) {
                            }

                            override fun onAdDisplayed(ad: MaxAd) {
                            }

                            override fun onAdHidden(ad: MaxAd) {
                                context.startActivity(intent)
                                loadInterS_ad()
                            }

                            override fun onAdClicked(ad: MaxAd) {
                            }

                            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            }

                            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            }


                        })
                        // A new load is requested right after showAd, in addition to the one made
                        // in onAdHidden.
                        loadInterS_ad()

                    } else {
                        context.startActivity(intent)
                    }
                }, 3000)
        } else {
            context.startActivity(intent)
        }

    }

    /**
     * Same flow as the Intent overload, but with this activity as context, a 2000 ms wait, and a
     * switch of the given ViewPager to currentItem instead of starting an activity. The page
     * changes once: after the ad closes, at once if the ad is not ready, or directly when offline;
     * nothing changes if the activity is destroyed during the wait.
     */
    open fun InterstitialAdApplovinAds(currentItem: Int, view: ViewPager) {
        if (KT_Utilty.isAvailableInternet(this)) {

            val progressDialog =
                ProgressDialog.show(
                    this,
                    resources.getString(R.string.loading_text),
                    resources.getString(R.string.please_wait_text),
                    true
                )
            // Show a loading dialog briefly before trying to show the interstitial
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Leaves the page unchanged when the activity is gone before the 2000 ms elapse.
                if (isDestroyed) return@postDelayed
                progressDialog.dismiss()
                if (_interstitial_ad_lovin!!.isReady()) {
                    _interstitial_ad_lovin!!.showAd()
                    // As in the other overload, this replaces the earlier listener; the page
                    // switch waits for onAdHidden.
                    _interstitial_ad_lovin!!.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                        }

                        override fun onAdHidden(ad: MaxAd) {
                            view.currentItem = currentItem
                            loadInterS_ad()

                        }

                        override fun onAdClicked(ad: MaxAd) {
                        }

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        }

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        }


                    })
                    loadInterS_ad()

                } else {
                    view.currentItem = currentItem
                }
            }, 2000)
        } else {

            view.currentItem = currentItem
        }
    }
    /**
     * Each online call builds a new loader for R.string.ad_native, replacing the stored one, and
     * loads one native ad into the container; offline, the container is only hidden. A null
     * context throws at once, and a null container throws at its !! when that line is reached.
     */
    open fun UpdateNativeAds(context: Context?,nativeAdContainer: FrameLayout?){

        if (KT_Utilty.isAvailableInternet(context!!)) {

            _native_ad_loader =  MaxNativeAdLoader(resources.getString(R.string.ad_native), this)
            _native_ad_loader!!.setNativeAdListener(object : MaxNativeAdListener() {

                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    // Cleanup any pre-existing native ad to prevent memory leaks.
                    if (_native_ad != null) {

                        // The previous ad is destroyed through the current loader, which after a
                        // second call is not the loader that produced it.
                        _native_ad_loader!!.destroy(_native_ad)
                    }

                    // Save ad for cleanup.
                    _native_ad = ad

                    // Add ad view to view.
                    nativeAdContainer!!.visibility = View.VISIBLE
                    // Clearing first keeps only one ad view in the container across reloads.
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(nativeAdView)

                }
                // On failure the container keeps whatever visibility and content it already had.
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    // Optional click callback
                }
            })

            _native_ad_loader!!.loadAd()
        } else {
            nativeAdContainer!!.visibility = View.GONE
        }
    }

}
