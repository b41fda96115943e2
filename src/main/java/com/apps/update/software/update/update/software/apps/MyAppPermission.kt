/*
 * Static helpers around the usage-stats permission. One checks the app op for reading usage stats
 * on this app's uid. Another shows a dialog whose confirm button opens the system usage access
 * settings. That dialog also hosts an AppLovin native ad loaded through UpdateNativeAds, which
 * keeps the latest ad in the shared _native_ad field and destroys the older ad when a newer one
 * arrives, from any dialog.
 */
package com.apps.update.software.update.update.software.apps

import android.app.AppOpsManager
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

class MyAppPermission {
    companion object {

        /**
         * Shared by every UpdateNativeAds call; it holds the most recently loaded ad.
         */
        var _native_ad: MaxAd? = null
        @JvmStatic
        fun isAccessApp(context: Context): Boolean {
            return try {
                val pm = context.packageManager
                val applicationInfo = pm.getApplicationInfo(context.packageName, 0)
                val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // On KitKat and below the mode is 0, which equals MODE_ALLOWED, so the check
                // passes there.
                val mode = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
                } else {
                    0
                }
                // Every other mode, including MODE_DEFAULT, counts as not granted.
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
        /**
         * Any exception, such as a context unable to host a dialog, is logged, and no dialog
         * appears.
         */
        @JvmStatic
        fun showPermissionAppUsage(context: Context) {
            try {
                val dialog = Dialog(context)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Clears the window background so only the layout's own drawn content is visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.app_usage_permission_layout)
                val yes = dialog.findViewById<TextView>(R.id.yes)
                val no = dialog.findViewById<TextView>(R.id.no)
                val native_ad = dialog.findViewById<FrameLayout>(R.id.native_ad)
                // The ad loads asynchronously and may arrive after the dialog is already showing.
                UpdateNativeAds(context,native_ad)
                yes.setOnClickListener {
                    // The grant result is not read here; callers must call isAccessApp again to
                    // learn it.
                    context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
                    dialog.dismiss()
                }
                no.setOnClickListener { dialog.dismiss() }
                // The width is set after setContentView so the dialog spans the screen.
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.show()
            } catch (e: Exception) {
                Log.d(ContentValues.TAG, "setAppUsageDialog: ")
            }
        }
        /**
         * Unlike BaseFragment, there is no connectivity check. A null context throws
         * NullPointerException, and failed loads leave the container unchanged.
         */
        fun UpdateNativeAds(context: Context?, nativeAdContainer: FrameLayout?) {
            val nativeAdLoader = MaxNativeAdLoader(context!!.resources.getString(R.string.ad_native), context)

            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {

                    if (_native_ad != null) {
                        // The previous ad may come from an earlier loader, but it is destroyed
                        // through this one.
                        nativeAdLoader.destroy(_native_ad)
                    }

                    _native_ad = ad
                    nativeAdContainer!!.visibility = View.VISIBLE
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(nativeAdView)
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
                override fun onNativeAdClicked(ad: MaxAd) {}
            })
            nativeAdLoader.loadAd()
        }
    }
}
