/*
 * Shows how long each app has been in the foreground for a period that the user picks: Today,
 * Weekly, Monthly or Yearly. The text of the search field holds the current period. The next and
 * previous buttons step through the four periods and call findAppUsage with the matching
 * UsageStatsManager interval, and onStart loads the daily view once the access check passes.
 * findAppUsage queries the usage stats, drops entries with no foreground time and keeps one entry
 * per package. calculateTime then sorts those entries, builds AppTimingUsageModel rows and
 * installs a new AppUsageTimingAdapter. The fields below are scratch values that calculateTime
 * rewrites for each app it processes.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apps.update.software.update.update.software.apps.BaseFragment
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.MyAppPermission
import com.apps.update.software.update.update.software.apps.adapter.AppTimingUsageModel
import com.apps.update.software.update.update.software.apps.adapter.AppUsageTimingAdapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentAppDataSpendingTimeBinding
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.TreeMap
import java.util.stream.Collectors

class AppDataSpendingTime : BaseFragment() {
    /**
     * Written inside calculateTime's isAppFound branch for each app and read when that app's model
     * is built.
     */
    var date_format: SimpleDateFormat? = null
    var last_app: Long = 0
    var app_pkg_name: String? = null
    var time_in_string: String? = null
    var usageTimingAdapter: AppUsageTimingAdapter? = null
    var fragmentAppDataSpendingTimeBinding: FragmentAppDataSpendingTimeBinding? = null
    var app_launch_time: Long = 0
    /**
     * Foreground milliseconds of the app currently handled by calculateTime; zero means the app
     * gets no row.
     */
    var t_timeApp: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because the click handlers and calculateTime reach the
        // views through it after this method returns.
        fragmentAppDataSpendingTimeBinding = FragmentAppDataSpendingTimeBinding.inflate(layoutInflater)
        NativeAds_lovin(requireContext(), fragmentAppDataSpendingTimeBinding!!.banner)
        // Steps the period forward from the label in the search field: Today to Weekly, Weekly to
        // Monthly, Monthly to Yearly. At Yearly the next button is hidden, and any label without a
        // branch, such as Yearly, does nothing.
        fragmentAppDataSpendingTimeBinding!!.next.setOnClickListener {
            val period =
                fragmentAppDataSpendingTimeBinding!!.search.text.toString().trim { it <= ' ' }
            when (period) {
                "Today" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_WEEKLY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Weekly")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
                }
                "Weekly" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_MONTHLY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Monthly")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
                }
                "Monthly" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_YEARLY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Yearly")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.GONE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
                }
            }
        }
        // Mirrors the next handler in reverse. Weekly goes back to Today and hides previous, and a
        // label of Today matches no branch.
        fragmentAppDataSpendingTimeBinding!!.previous.setOnClickListener {
            val period =
                fragmentAppDataSpendingTimeBinding!!.search.text.toString().trim { it <= ' ' }
            when (period) {
                "Weekly" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_DAILY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Today")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.GONE
                }
                "Monthly" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_WEEKLY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Weekly")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
                }
                "Yearly" -> {
                    findAppUsage(UsageStatsManager.INTERVAL_MONTHLY)
                    fragmentAppDataSpendingTimeBinding!!.search.setText("Monthly")
                    fragmentAppDataSpendingTimeBinding!!.next.visibility = View.VISIBLE
                    fragmentAppDataSpendingTimeBinding!!.previous.visibility = View.VISIBLE
                }
            }
        }
        return fragmentAppDataSpendingTimeBinding!!.root
    }

    /**
     * This runs on every start, so after access is granted and the fragment is shown again, the
     * daily list loads. While the check fails, only the prompt is shown and no query runs.
     */
    override fun onStart() {
        super.onStart()
        //check access for permission
        if (!MyAppPermission.isAccessApp(KT_Utilty.get_context())) {
            MyAppPermission.showPermissionAppUsage(KT_Utilty.get_context())
        } else {
            findAppUsage(UsageStatsManager.INTERVAL_DAILY)
        }
    }

    fun findAppUsage(type: Int) {
        val usm = KT_Utilty.get_context().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The window always starts 86,400,000 ms (24 hours) before now. Only the interval type
        // changes with the selected period.
        val usageStatsList: List<UsageStats> = usm.queryUsageStats(
            type,
            System.currentTimeMillis() - 86400000,
            System.currentTimeMillis()
        )
        var filterUsagestatlist = usageStatsList
        try {
            // The filter runs only on API 24 and above. Below that, entries with zero foreground
            // time stay in the list, but calculateTime skips them through its t_timeApp != 0
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filterUsagestatlist = usageStatsList.stream()
                    .filter { usageStats: UsageStats -> usageStats.totalTimeInForeground > 0 }
                    .collect(Collectors.toList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With an empty list calculateTime is not called, so the loading view stays visible and
        // any earlier adapter stays in place.
        if (filterUsagestatlist.size > 0) {
            // Keying by package collapses several buckets for the same app, and the last one in
            // the list wins. The alphabetical order of the TreeMap does not matter, because
            // calculateTime sorts again.
            val map: MutableMap<String, UsageStats> = TreeMap<String, UsageStats>()
            for (usageStat in filterUsagestatlist) {
                map[usageStat.packageName] = usageStat
            }
            calculateTime(map)
        }
    }

    fun calculateTime(mySortedMap: Map<String, UsageStats>) {
        val modelArrayList = ArrayList<AppTimingUsageModel?>()
        val myTaskList: MutableList<UsageStats> = ArrayList<UsageStats>(mySortedMap.values)
        // Sorts ascending by foreground time, so the least-used app comes first in the adapter
        // list.
        Collections.sort(
            myTaskList,
            Comparator { z1, z2 -> (z1.totalTimeInForeground.compareTo(z2.totalTimeInForeground)) })
        for (usageStats in myTaskList) {
            try {
                var appPackageName = usageStats.packageName
                var drawables: Drawable? = null
                // The default label is the last dot-separated segment, for example
                // "com.example.mail" gives "mail". The installed app label replaces it when
                // isAppFound passes.
                var packageParts = appPackageName.split("\\.".toRegex()).toTypedArray()
                var appName = packageParts[packageParts.size - 1].trim { it <= ' ' }
                if (KT_Utilty.isAppFound(usageStats, KT_Utilty.get_context())) {
                    // The pattern keeps the literal colon before the marker, so a lastTimeUsed of
                    // 15:07 formats as "3:07: PM".
                    date_format = SimpleDateFormat("h:mm: a")
                    app_pkg_name = usageStats.packageName
                    last_app = usageStats.lastTimeUsed
                    time_in_string = date_format!!.format(last_app)
                    val appInfo =
                        KT_Utilty.get_context().packageManager.getApplicationInfo(appPackageName, 0)
                    drawables = KT_Utilty.get_context().packageManager.getApplicationIcon(appInfo)
                    appName =
                        KT_Utilty.get_context().packageManager.getApplicationLabel(appInfo).toString()
                }
                t_timeApp = usageStats.totalTimeInForeground
                app_launch_time = usageStats.lastTimeUsed
                if (t_timeApp != 0L) {
                    val seconds = KT_Utilty.getAppSpendTime(t_timeApp)
                    // The value is converted to float before dividing so the fraction is kept. For
                    // example, 2160 from getAppSpendTime gives 2160 / 43200 * 100 = 5.0.
                    val usageShare = seconds!!.toFloat() / 43200 * 100
                    // A NameNotFoundException from the size lookup drops only this app. The outer
                    // catch handles the same exception from getApplicationInfo, and the loop goes
                    // on with the next entry.
                    try {
                        val appSize =
                            KT_Utilty.changeAppSize_into_long(
                                KT_Utilty.get_context(),
                                appPackageName!!
                            )
                        val appSizeString = KT_Utilty.changeAppSize_into_string(appSize)
                        val listForTimingAdapter =
                            AppTimingUsageModel(
                                drawables!!, appName, app_pkg_name!!, usageShare, time_in_string!!, appSizeString
                            )
                        modelArrayList.add(listForTimingAdapter)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        // Each call builds a new adapter from the fresh list, so switching periods replaces the
        // rows instead of appending to them; the empty view is handed to the adapter.
        fragmentAppDataSpendingTimeBinding!!.loading.visibility = View.GONE
        usageTimingAdapter =
            AppUsageTimingAdapter(KT_Utilty.get_context(), modelArrayList, fragmentAppDataSpendingTimeBinding!!.empty)
        fragmentAppDataSpendingTimeBinding!!.rv.adapter = usageTimingAdapter
    }

}
