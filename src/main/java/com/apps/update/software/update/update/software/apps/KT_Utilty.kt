/*
 * A companion-object holder of static helpers: a shared position counter, an app-wide Context,
 * PackageManager queries for packages and APK sizes, a connectivity check, and two checks against
 * a store details page. Both store calls build their URL from the store.url system property,
 * falling back to the public Play Store host. _context must be set through setContext before
 * anything reads it. The Jsoup fetch and the HttpURLConnection call block the calling thread.
 */
package com.apps.update.software.update.update.software.apps

import android.app.Activity
import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.util.Log
import android.view.inputmethod.InputMethodManager

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

import org.jsoup.Jsoup

class KT_Utilty {
    companion object {
        /**
         * One value shared by every caller, read and written without synchronization.
         */
        private var positionChange=0

        /**
         * System property with the store's scheme and host (e.g. http://127.0.0.1:8089) for the
         * store checks; unset, they ask the real store.
         */
        const val STORE_PROPERTY = "store.url"

        /**
         * Reading this before setContext throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var _context: Context

        fun getPositionChange(): Int {
            return positionChange
        }

        fun setPositionChange(positionChanges: Int) {
            positionChange= positionChanges
        }

        fun setContext(context: Context) {
            _context = context
        }

        // The JVM name keeps clear of the getter of _context.
        @JvmName("getContext")
        fun get_context(): Context {
            return _context
        }
        /**
         * True when the package named in the usage record is still installed. Only
         * NameNotFoundException is caught.
         */
        fun isAppFound(usageStats: UsageStats, context: Context): Boolean {
            return try {
                context.applicationContext.packageManager.getApplicationInfo(usageStats.packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            } // Could not find this package within the device.
            // The package manager may not find a package returned in the usageStats.
        }

        /**
         * Converts milliseconds to whole seconds and truncates, so 1999 gives 1. Zero passes the
         * check, while a negative value throws IllegalArgumentException.
         */
        fun getAppSpendTime(viewTime: Long): Long? {

            require(viewTime >= 0) { "Duration must be greater than zero!" }
            return TimeUnit.MILLISECONDS.toSeconds(viewTime)
        }

        /**
         * Returns the byte length of the base APK at publicSourceDir only. A null name throws
         * NullPointerException, and an unknown package throws NameNotFoundException.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun changeAppSize_into_long(context: Context, packageName: String?): Long {

             val pkMan: PackageManager = context.getPackageManager()

             val packageInfo = pkMan.getApplicationInfo(packageName!!, 0)
             val apk = packageInfo.publicSourceDir
            return File(apk).length()
        }

        /**
         * True when FLAG_SYSTEM is set on the application that owns the resolved activity.
         */
        fun isSystemApp(resolveInfo: ResolveInfo): Boolean {

            return resolveInfo.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
        }

        /**
         * Truncates at each step: 1,572,864 bytes gives 1536 KB, then "1 MB". Below 1024 bytes,
         * sizestring stays null and the final !! throws NullPointerException.
         */
        fun changeAppSize_into_string(appSize: Long): String {

            var sizestring: String? = null
            if (appSize >= 1024) {
                val sizeKb = appSize / 1024
                sizestring = "$sizeKb KB"
                if (sizeKb >= 1024) {
                    val sizeMb = sizeKb / 1024
                    sizestring = "$sizeMb MB"
                    if (sizeMb >= 1024) {
                        val sizeGb = sizeMb / 1024
                        sizestring = "$sizeGb GB"
                    }
                }
            }
            return sizestring!!
        }

        /**
         * The context must be an Activity, otherwise the cast throws ClassCastException. When no
         * view has focus, nothing happens.
         */
        fun keyBored_hide(context: Context) {

            val view = (context as Activity).currentFocus
            if (view != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * Only Wi-Fi or mobile as the active network counts; other types such as Ethernet return
         * false. The result reflects the connection state, not whether the internet is actually
         * reachable.
         */
        fun isAvailableInternet(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            return netInfo != null && (netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE)
        }

        /**
         * Fetches the details page with a 30 s timeout and parses error pages too, because HTTP
         * errors are ignored. Returns the matched text, or "" when nothing matches or any
         * exception occurs.
         */
        fun checkNewUpdate(packages: String, context: Context): String {
            try {
                val doc = Jsoup.connect(
                    System.getProperty(STORE_PROPERTY, "https://play.google.com") + "/store/apps/details?id=$packages&hl=en").timeout(30000
                ).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer(
                    "http://www.google.com").ignoreHttpErrors(true).get()
                var storeUpdateDate: String? = ""
                val updatedOnSections = doc.getElementsByClass("TKjAsc")

                // The inner search runs on the whole document, so every section gives the same
                // result. A section acts only as a gate: nothing is returned unless the page has
                // at least one TKjAsc element.
                for (section in updatedOnSections) {
                    if (section.siblingElements() == null) {
                        continue
                    }
                    val updateDates = doc.getElementsByClass("xg1aie")
                    for (updateDate in updateDates) {
                        val siblings = updateDate.siblingElements()
                        for (sibling in siblings) {
                            Log.e("TAgs", sibling.text())
                            // updateDates.text() joins the text of every matched element, not
                            // just updateDate. It returns on the first sibling found.
                            storeUpdateDate = updateDates.text()
                            return storeUpdateDate
                        }
                    }
                }
                Log.i("newVersion", "newVersion$storeUpdateDate")
                // Reached when no xg1aie element has any sibling.
                return ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * True only for an HTTP 200 response. A network failure or malformed URL is logged and
         * gives false.
         */
        fun isAvailableInPlaystore(appid: String): Boolean {
            val url = System.getProperty(STORE_PROPERTY, "https://play.google.com") + "/store/apps/details?id=$appid"
            var available = false
            try {
                val urlConnection = URL(url).openConnection() as HttpURLConnection
                // Turning caches off makes each check go to the server.
                urlConnection.useCaches = false
                urlConnection.connect()
                val responseCode = urlConnection.responseCode
                // The connection is released once the status code has been read.
                urlConnection.disconnect()
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    available = true
                }
            } catch (e: Exception) {
                Log.e("isAppLiveOnPlayStore", e.toString())
            }
            return available
        }
    }
}
