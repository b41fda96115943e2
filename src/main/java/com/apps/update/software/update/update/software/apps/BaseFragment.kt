/*
 * An open Fragment base that gives subclasses an AppLovin native ad loader and a set of device
 * readings: battery capacity, RAM in use, total external storage and screen size. The native ad
 * path keeps the loader and the last shown ad in fields, so each newly loaded ad destroys the
 * previous one before taking its place. The size helpers reduce a raw byte count by repeated
 * division by 1024, snap it to a fixed bucket, add thousands separators and append a unit label.
 * Only the storage getter has a required order: it checks the mount state before it reads any
 * block counts.
 */
package com.apps.update.software.update.update.software.apps

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

open class BaseFragment : Fragment() {
    /**
     * Last ad placed in the container; it is destroyed when the next one loads.
     */
    private var nativeAdApplovin: MaxAd? = null
    /**
     * Replaced on every call to NativeAds_lovin, and the listener reads this field rather than a
     * captured local.
     */
    private var nativeAdLoaderApplovin: MaxNativeAdLoader? = null
    /**
     * Not assigned anywhere in this class.
     */
    var interstitialAdApplovin: MaxInterstitialAd? = null

    open fun NativeAds_lovin(mContext: Context?, nativeAdContainer: FrameLayout?) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        if (KT_Utilty.isAvailableInternet(requireActivity())) {
            nativeAdLoaderApplovin = MaxNativeAdLoader(resources.getString(R.string.ad_native), mContext)
            nativeAdLoaderApplovin!!.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    // Destroying the previous ad first releases it before its reference is
                    // overwritten.
                    if (nativeAdApplovin != null) {
                        nativeAdLoaderApplovin!!.destroy(nativeAdApplovin)
                    }
                    nativeAdApplovin = ad
                    // A null container throws NullPointerException here, and also on the offline
                    // branch below.
                    nativeAdContainer!!.visibility = View.VISIBLE
                    nativeAdContainer.removeAllViews()
                    nativeAdContainer.addView(nativeAdView)
                }

                // Load failures are ignored, so the container keeps whatever visibility and
                // content it already had.
                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
                override fun onNativeAdClicked(ad: MaxAd) {}
            })
            nativeAdLoaderApplovin!!.loadAd()
        } else {
            // With no Wi-Fi or mobile connection, the ad slot is hidden.
            nativeAdContainer!!.visibility = View.GONE
        }
    }

    // Reads the battery capacity through the hidden PowerProfile class
    fun getBatteryCapacity(context: Context?): Double {
        // Stays 0.0 if any reflective step fails, for example when the class or method is absent,
        // so callers should read 0.0 as unknown.
        var capacity = 0.0
        try {
            // The context goes to the constructor unchanged, even when it is null.
            val mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(context)
            // A result that is not a Double throws ClassCastException, which the catch below
            // absorbs.
            capacity = Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return capacity
    }

    /**
     * Reports RAM in use, meaning total minus available, not the total RAM.
     */
    fun getRamSize(context: Context): String {
        val actManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        val totalMemory = memInfo.totalMem
        val availableMemory = memInfo.availMem
        val diff = totalMemory - availableMemory
        return totalRamSize(diff)
    }

    /**
     * Divides by 1024 twice to reach MiB, then snaps to a bucket. Example: 3,000,000,000 bytes
     * becomes 2,929,687 KiB, then 2,861 MiB, which falls in (2048, 3072] and gives "3 GB".
     */
    private fun totalRamSize(diff: Long): String {
        var diff = diff
        var gb: String? = null
        var responseSize = 0L
        // Under 1024 bytes, gb stays null and the result is just "0".
        if (diff >= 1024) {
            diff = diff / 1024
            if (diff >= 1024) {
                diff /= 1024
                // 200 MiB or less, and anything above 32,768 MiB, fall to the final else and give
                // "0 MB". Sizes from 1 KiB up to 1 MiB give "0 KB".
                if (diff <= 256 && diff > 200) {
                    responseSize = 256L
                    gb = " MB"
                } else if (diff <= 1024 && diff > 256) {
                    responseSize = 1L
                    gb = " GB"
                } else if (diff <= 2048 && diff > 1024) {
                    responseSize = 2L
                    gb = " GB"
                } else if (diff <= 3072 && diff > 2048) {
                    responseSize = 3L
                    gb = " GB"
                } else if (diff <= 4096 && diff > 3072) {
                    responseSize = 4L
                    gb = " GB"
                } else if (diff <= 8192 && diff > 4096) {
                    responseSize = 8L
                    gb = " GB"
                } else if (diff <= 16384 && diff > 8192) {
                    responseSize = 16L
                    gb = " GB"
                } else if (diff <= 32768 && diff > 16384) {
                    responseSize = 32L
                    gb = " GB"
                } else {
                    responseSize = 0L
                    gb = " MB"
                }
            } else {
                responseSize = 0L
                gb = " KB"
            }
        }

        // Inserts a comma every three digits, counting from the right. Values here never exceed
        // 256, so no comma is ever added.
        val strNum = StringBuilder(responseSize.toString())
        var i = strNum.length - 3
        while (i > 0) {
            strNum.insert(i, ',')
            i -= 3
        }
        if (gb != null) {
            strNum.append(gb)
        }
        return strNum.toString()
    }

    /**
     * Only a read-write mount counts; a read-only mount is treated as unavailable.
     */
    open fun externalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Total external storage as a bucketed label, or "error" when it is not mounted.
     */
    @get:RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    open val totalExternalMemorySize: String
        get() = if (externalMemoryAvailable()) {
            val path = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // Total bytes equal the block count times the block size.
            getTotalSize(totalBlocks * blockSize) // total memory of external storage
        } else {
            "error"
        }

    /**
     * Reduces bytes to GiB by three divisions by 1024. Example: 64,000,000,000 bytes becomes
     * 62,500,000 KiB, then 61,035 MiB, then 59 GiB, which rounds up to "64 GB".
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun getTotalSize(totalExternalMemorySize: Long): String {
        var totalExternalMemorySize = totalExternalMemorySize
        var gb: String? = null
        var responseSize = 0L
        if (totalExternalMemorySize >= 1024) {
            totalExternalMemorySize = totalExternalMemorySize / 1024
            if (totalExternalMemorySize >= 1024) {
                totalExternalMemorySize = totalExternalMemorySize / 1024
                if (totalExternalMemorySize >= 1024) {
                    gb = " GB"
                    totalExternalMemorySize = totalExternalMemorySize / 1024
                    // Rounds up to the next power of two, so 50 or 64 GiB gives 64. Up to 1 GiB and
                    // above 256 GiB, the size itself is reported.
                    if (totalExternalMemorySize <= 2 && totalExternalMemorySize > 1) {
                        responseSize = 2L
                    } else if (totalExternalMemorySize <= 4 && totalExternalMemorySize > 2) {
                        responseSize = 4L
                    } else if (totalExternalMemorySize <= 8 && totalExternalMemorySize > 4) {
                        responseSize = 8L
                    } else if (totalExternalMemorySize <= 16 && totalExternalMemorySize > 8) {
                        responseSize = 16L
                    } else if (totalExternalMemorySize <= 32 && totalExternalMemorySize > 16) {
                        responseSize = 32L
                    } else if (totalExternalMemorySize <= 64 && totalExternalMemorySize > 32) {
                        responseSize = 64L
                    } else if (totalExternalMemorySize <= 128 && totalExternalMemorySize > 64) {
                        responseSize = 128L
                    } else if (totalExternalMemorySize <= 256 && totalExternalMemorySize > 128) {
                        responseSize = 256L
                    } else {
                        responseSize = totalExternalMemorySize
                        gb = " GB"
                    }
                } else {
                    // Sizes from 1 MiB up to 1 GiB report "0 MB"; sizes from 1 KiB up to 1 MiB
                    // report "0 KB".
                    responseSize = 0L
                    gb = " MB"
                }
            } else {
                responseSize = 0L
                gb = " KB"
            }
        } else {
            // Under 1024 bytes the result is the literal text "0null".
            gb = "null"
        }

        // Only the raw-size branch can produce more than three digits, for example 1024 becomes
        // "1,024 GB".
        val strNum = StringBuilder(responseSize.toString())
        var i = strNum.length - 3
        while (i > 0) {
            strNum.insert(i, ',')
            i -= 3
        }
        return strNum.append(gb).toString()
    }

    /**
     * Returns the default display's pixel size as "width/height", for example "1080/2340".
     */
    open fun findScreenResolution(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.widthPixels.toString() + "/" + metrics.heightPixels
    }
}
