/*
 * Robolectric tests for the data-usage page, which reads per-app foreground time from
 * UsageStatsManager. Each test sets the app's usage-stats app-op first, then fills the shadow
 * UsageStatsManager with fake records. It then opens MainActivity and moves its ViewPager to the
 * data-usage page. One test checks the permission dialog, whose buttons open the usage-access
 * settings or close the dialog. The other checks that rows are ordered and formatted for each
 * period, and that Next and Previous walk through Today, Weekly, Monthly and Yearly.
 */
package com.apps.update.software.update.update.software.apps

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.fragement.AppDataSpendingTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DataUsageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Maps is installed as a system app but is still expected in the list, so this page does
        // not drop system apps; Weather alone gets a 30 KB size.
        TestApps.setUp()
        TestApps.install("com.example.notes", "Notes")
        TestApps.install("com.example.weather", "Weather", kb = 30)
        TestApps.install("com.example.maps", "Maps", system = true)
    }

    /**
     * Sets the usage-stats app-op for this app's own uid, which is the permission the page checks
     * before it reads usage data; MODE_ERRORED counts as denied and MODE_ALLOWED as granted.
     */
    private fun usageAccess(mode: Int) {
        val uid = app.packageManager.getApplicationInfo(app.packageName, 0).uid
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName, mode)
    }

    /**
     * The record spans from 0 to Long.MAX_VALUE / 2, so it overlaps any query range the page asks
     * for; halving keeps later additions to the timestamp from overflowing. lastUsed defaults to 0
     * for records whose last-used time is never shown.
     */
    private fun usage(interval: Int, packageName: String, minutes: Long, lastUsed: Long = 0) =
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(interval,
            UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE / 2)
                .setTotalTimeInForeground(TimeUnit.MINUTES.toMillis(minutes)).setLastTimeUsed(lastUsed).build())

    /**
     * Index 5 is the data-usage tab, the last of the six pages. Idling the main looper lets the
     * pager attach the fragment, and single() fails if the page is missing or present twice.
     */
    private fun dataUsagePage(main: MainActivity): AppDataSpendingTime {
        main.binding.viewPager.currentItem = 5
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.fragments.filterIsInstance<AppDataSpendingTime>().single()
    }

    @Test
    fun withoutUsageAccessThePermissionDialogOpensTheSettings() {
        // With access denied, opening the page shows the permission dialog at once.
        usageAccess(AppOpsManager.MODE_ERRORED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dataUsagePage(main)
        // Yes sends the user to the usage-access settings and also dismisses the dialog, as the
        // next two asserts check.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // From the first tab, the data-usage button asks again because access is still denied; No
        // closes the dialog and, even after three seconds, leaves the pager on page 0.
        main.binding.viewPager.currentItem = 0
        main.binding.dataUsage.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.no).performClick()
        assertFalse(dialog.isShowing)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun appsAreSortedByForegroundTimeForEachPeriod() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val lastUsed = 1_700_000_000_000
        usage(UsageStatsManager.INTERVAL_DAILY, "com.example.notes", 120, lastUsed)
        usage(UsageStatsManager.INTERVAL_DAILY, "com.example.weather", 30, lastUsed)
        usage(UsageStatsManager.INTERVAL_DAILY, "com.example.maps", 360, lastUsed)
        // This package is not installed, so its record is expected to be skipped and the page
        // shows three rows, not four.
        usage(UsageStatsManager.INTERVAL_DAILY, "com.example.gone", 60, lastUsed)
        // Only Maps has a weekly record, so after the first Next the list holds Maps alone.
        usage(UsageStatsManager.INTERVAL_WEEKLY, "com.example.maps", 900)

        val page = dataUsagePage(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val screen = page.fragmentAppDataSpendingTimeBinding!!
        val rows = TestApps.rows(screen.rv)
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        // Rows are ordered by ascending foreground time: Weather 30 min, Notes 120 min, Maps 360
        // min.
        assertEquals(listOf("Weather", "Notes", "Maps"), rows.map { text(it, R.id.appName) })
        // The expected percentages equal each app's minutes out of 720. For example Weather gives
        // 30 / 720 = 4.17 % and Maps gives 360 / 720 = 50.00 %.
        assertEquals(listOf("4.17 %", "16.67 %", "50.00 %"), rows.map { text(it, R.id.text) })
        // Weather shows the 30 KB set in setUp, while Notes and Maps show 20 KB.
        assertEquals(listOf("30 KB", "20 KB", "20 KB"), rows.map { text(it, R.id.size) })
        // The last-used time is expected in the "h:mm: a" pattern, colon before the AM/PM marker
        // included.
        assertEquals(SimpleDateFormat("h:mm: a").format(lastUsed), text(rows[0], R.id.text1))

        // Records the period label before any click and after every Next and Previous, so the
        // whole walk is checked at once.
        val periods = mutableListOf(screen.search.text.toString())
        repeat(3) {
            screen.next.performClick()
            periods.add(screen.search.text.toString())
            // The first Next moves to the weekly period, where only Maps has a record.
            if (it == 0) assertEquals(listOf("Maps"), TestApps.rows(screen.rv).map { row -> text(row, R.id.appName) })
        }
        // After three Next clicks the label reads Yearly and Next is hidden, because there is no
        // longer period.
        assertEquals(View.GONE, screen.next.visibility)
        repeat(3) {
            screen.previous.performClick()
            periods.add(screen.search.text.toString())
        }
        // Three Previous clicks come back to Today, where Previous is hidden in turn.
        assertEquals(View.GONE, screen.previous.visibility)
        assertEquals(listOf("Today", "Weekly", "Monthly", "Yearly", "Monthly", "Weekly", "Today"), periods)
    }
}
