/*
 * Robolectric tests for MainActivity's six-page ViewPager and the screens it opens. The pages
 * cover system apps, downloaded apps, device info, batch uninstall, recovery and data usage. setUp
 * installs two system apps and two downloaded apps with set versions and sizes. Each test builds
 * MainActivity, picks a page, and waits for the page's list to load off the main thread before
 * checking rows, search, taps and the activities or dialogs they start. reloadsTo checks that a
 * reload replaces the list rather than adding to it.
 */
package com.apps.update.software.update.update.software.apps

import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ScanAllAppsAndCheckPlayStore
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.adapter.AppDeleteBatchAdapter
import com.apps.update.software.update.update.software.apps.fragement.BatchAppDelete
import com.apps.update.software.update.update.software.apps.fragement.DeviceProperty
import com.apps.update.software.update.update.software.apps.fragement.InstalledApps
import com.apps.update.software.update.update.software.apps.fragement.ListOfSystemApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApps.setUp()
        // Clock is 30 KB and Camera is 3 * 1024 KB, which is expected to show as "3 MB".
        TestApps.install("com.android.clock", "Clock", system = true, version = "9.1", kb = 30)
        TestApps.install("com.android.camera", "Camera", system = true, version = "4.2", kb = 3 * 1024)
        TestApps.install("com.example.notes", "Notes", version = "2.0")
        TestApps.install("com.example.weather", "Weather", version = "1.5")
        TestApps.systemUninstaller()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Selects page [index], idles the main looper so the pager attaches its fragment, and returns
     * that fragment; single() throws if none or more than one of type T is attached.
     */
    private inline fun <reified T : Fragment> MainActivity.page(index: Int): T {
        binding.viewPager.currentItem = index
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Reads the app name of every row in the list that is laid out now.
     */
    private fun names(list: RecyclerView) = TestApps.rows(list).map { it.findViewById<TextView>(R.id.appName).text.toString() }

    /**
     * Finds the one row with the given name and clicks its launch button; single() fails if the
     * name is absent or repeated.
     */
    private fun tap(list: RecyclerView, name: String) =
        TestApps.rows(list).single { it.findViewById<TextView>(R.id.appName).text == name }.findViewById<View>(R.id.launchBtn).performClick()

    /** Runs [reload] and checks that the new list, once every load has ended, holds [count] apps. */
    private fun reloadsTo(list: RecyclerView, count: Int, reload: () -> Unit) {
        // The adapter shown before the reload is kept, so the wait below passes only once a new
        // adapter has been set.
        val shown = list.adapter
        reload()
        // Waits until a new adapter holds at least count items. Waiting for exactly count could
        // pass too early if a second load were still adding rows.
        TestApps.waitUntil { list.adapter !== shown && list.adapter!!.itemCount >= count }
        // The sleep and idle let any load still running or queued post its result, so duplicates
        // from overlapping loads show up in the exact check below.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(count, list.adapter!!.itemCount)
    }

    @Test
    fun tabButtonsSelectPagesAndHighlightTheirButton() {
        // Usage access is granted so that the data-usage tab (index 5) opens its page instead of
        // the permission dialog.
        val uid = app.packageManager.getApplicationInfo(app.packageName, 0).uid
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = main()
        val buttons = with(main.binding) { listOf(systemApp, downloadApp, deviceInfo, batchApp, recoveryApp, dataUsage) }
        assertEquals(6, main.binding.viewPager.adapter!!.count)
        // Visits each of the six tabs in a mixed order, so every button must be both selected once
        // and shown unselected in the other rounds: white marks the current tab, dark gray the
        // rest.
        for (index in listOf(5, 1, 3, 2, 4, 0)) {
            buttons[index].performClick()
            // Some tabs wait behind an interstitial: the stand-in has none, so the page changes after the wait.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals(index, main.binding.viewPager.currentItem)
            buttons.forEachIndexed { i, button ->
                val color = if (i == index) R.color.white else R.color.dark_gray
                assertEquals(ContextCompat.getColor(main, color), button.currentTextColor)
            }
        }
        // Setting the page directly, with no button click, still turns the batch button white, so
        // the highlight follows the pager's page.
        main.binding.viewPager.currentItem = 3
        assertEquals(ContextCompat.getColor(main, R.color.white), main.binding.batchApp.currentTextColor)
    }

    @Test
    fun backAsksBeforeClosing() {
        // Back opens a confirmation dialog: No keeps the activity and Yes finishes it.
        val main = main()
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun scanButtonOpensTheScanWithTheDownloadAppCount() {
        val main = main()
        // downloadApp counts Notes, Weather and this app itself; the scan waits for this count
        // because it is passed on to the next screen.
        TestApps.waitUntil { main.downloadApp == 3 }
        main.binding.appScanBtn.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(ScanAllAppsAndCheckPlayStore::class.java.name, scan.component!!.className)
        // The count travels as an int extra keyed by the package name plus "totalDownloadApps".
        assertEquals(3, scan.getIntExtra(app.packageName + "totalDownloadApps", 0))
    }

    @Test
    fun systemAppsAreListedSearchedAndOpened() {
        // Radio has no version set, and is still expected among the three system apps.
        TestApps.install("com.android.radio", "Radio", system = true, version = null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = controller.get().page<ListOfSystemApp>(0)
        val list = page.systemAppBinding!!.rv
        TestApps.waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(setOf("Clock", "Camera", "Radio"), names(list).toSet())
        // Coming back to the screen lists every app once.
        reloadsTo(list, 3) { controller.pause().stop().start().resume() }
        val camera = TestApps.rows(list).single { it.findViewById<TextView>(R.id.appName).text == "Camera" }
        assertEquals("3 MB", camera.findViewById<TextView>(R.id.size).text.toString())
        assertEquals("4.2", camera.findViewById<TextView>(R.id.version).text.toString())

        // "clo" matches "Clock" even though the case differs, so the search ignores case.
        page.systemAppBinding!!.search.setText("clo")
        TestApps.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Clock"), names(list))
        // With no match, the list is empty and the empty view shows "Not found...".
        page.systemAppBinding!!.search.setText("zzz")
        TestApps.waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, page.systemAppBinding!!.empty.visibility)
        assertEquals("Not found...", page.systemAppBinding!!.empty.text.toString())
        page.systemAppBinding!!.search.setText("")
        TestApps.waitUntil { list.adapter!!.itemCount == 3 }

        // The details screen is started with type "s" for a system app, and builds from that same
        // intent below.
        tap(list, "Clock")
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals("s", opened.getStringExtra("type"))
        val details = Robolectric.buildActivity(ShowAppProperty::class.java, opened).setup().get()
        assertEquals("Clock", details.activityShowAppPropertylBinding!!.appNameBottom.text.toString())
        assertEquals("9.1", details.activityShowAppPropertylBinding!!.version.text.toString())
        assertEquals("30 KB", details.activityShowAppPropertylBinding!!.size.text.toString())
        // A system app cannot be uninstalled from here: Delete shows a toast and starts no
        // activity.
        details.activityShowAppPropertylBinding!!.deleteBtn.performClick()
        assertEquals(app.getString(R.string.uninstallsystemapp), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(details).nextStartedActivity)
    }

    @Test
    fun downloadedAppOpensDetailsThatLaunchAndUninstallIt() {
        TestApps.install("com.example.radio", "Radio", version = null)
        val page = main().page<InstalledApps>(1)
        val list = page.installedAppsBinding!!.rv
        // The four downloaded apps are Notes, Weather, Radio and this app itself, since it is
        // installed as a user app too.
        TestApps.waitUntil { list.adapter?.itemCount == 4 }
        assertEquals(setOf("Notes", "Weather", "Radio", app.getString(R.string.app_name)), names(list).toSet())

        tap(list, "Notes")
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        // Downloaded apps open the details screen with type "d", which shows an icon and Open and
        // Delete buttons.
        assertEquals("d", opened.getStringExtra("type"))
        val controller = Robolectric.buildActivity(ShowAppProperty::class.java, opened).setup()
        val details = controller.get()
        assertTrue(details.activityShowAppPropertylBinding!!.appIcon.drawable != null)
        // Open starts the launch activity of the package shown on the details screen.
        details.activityShowAppPropertylBinding!!.openBtn.performClick()
        assertEquals("com.example.notes", shadowOf(details).nextStartedActivity.component!!.packageName)
        // Once the app has no launcher activity, Open has nothing to start.
        shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName("com.example.notes", "com.example.notes.Main1"))
        details.activityShowAppPropertylBinding!!.openBtn.performClick()
        assertEquals(null, shadowOf(details).nextStartedActivity)
        // Delete starts the system uninstall flow, with the package name as the scheme-specific
        // part of a package: URI.
        details.activityShowAppPropertylBinding!!.deleteBtn.performClick()
        val uninstall = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
        assertEquals("com.example.notes", uninstall.data!!.schemeSpecificPart)

        // After a pause and resume the details screen still reacts when the package-removed
        // broadcast names its app, and finishes itself.
        controller.pause().resume()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", "com.example.notes", null)))
        ShadowLooper.idleMainLooper()
        assertTrue(details.isFinishing)
    }

    @Test
    fun batchUninstallerUninstallsAndDropsRemovedApps() {
        TestApps.install("com.example.radio", "Radio", version = null)
        // Index 3 is the batch-uninstall page; it lists the same four downloaded apps as the
        // installed-apps page.
        val page = main().page<BatchAppDelete>(3)
        val list = page.fragmentBatchAppDeleteBinding!!.rv
        TestApps.waitUntil { list.adapter?.itemCount == 4 }
        assertEquals(setOf("Notes", "Weather", "Radio", app.getString(R.string.app_name)), names(list).toSet())
        // Two reloads that overlap still list each app once.
        reloadsTo(list, 4) {
            // Each local "uninstallApp" broadcast makes the page reload, even for a package that
            // was never installed; sending two at once makes the loads overlap.
            repeat(2) { LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("uninstallApp").putExtra("package", "com.example.gone")) }
        }

        // On this page the row's button starts the uninstall itself, with no details screen in
        // between.
        tap(list, "Weather")
        val uninstall = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
        assertEquals("com.example.weather", uninstall.data!!.schemeSpecificPart)

        // Removed while a search shows it, it stays gone once the search is cleared.
        page.fragmentBatchAppDeleteBinding!!.search.setText("wea")
        TestApps.waitUntil { list.adapter!!.itemCount == 1 }
        // The full-removal broadcast takes Weather out of the filtered list at once, leaving no
        // rows.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.fromParts("package", "com.example.weather", null)))
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.adapter!!.itemCount)
        page.fragmentBatchAppDeleteBinding!!.search.setText("")
        TestApps.waitUntil { list.adapter!!.itemCount > 0 }
        // Checks the adapter's full backing list, not only the rows on screen, so Weather must be
        // gone from the unfiltered data too.
        assertEquals(setOf("Notes", "Radio", app.getString(R.string.app_name)),
            (list.adapter as AppDeleteBatchAdapter).all_app_arrayList.map { it.appName }.toSet())
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun deviceInfoShowsThePhonesProperties() {
        // These Build values feed the device-name and version lines asserted at the end.
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Phone 7")
        ShadowBuild.setVersionRelease("15")
        val memory = ActivityManager.MemoryInfo()
        // totalMem is 4 GiB (4 << 30) and availMem is 1.5 GiB (3 << 29); the RAM line is then
        // expected to read "3 GB".
        memory.totalMem = 4L shl 30
        memory.availMem = 3L shl 29
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // ShadowStatFs uses 4096-byte blocks, so shifting by 12 turns 50 GiB into 13,107,200
        // blocks. The ROM line is expected to show "64 GB" for it.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (50L shl 30 shr 12).toInt(), 0, 0)

        val page = main().page<DeviceProperty>(2)
        val binding = page.propertyBinding!!
        assertEquals("Phone 7", binding.modelText.text.toString())
        assertEquals("15", binding.versionText.text.toString())
        assertEquals("3 GB", binding.ram.text.toString())
        assertEquals("64 GB", binding.romText.text.toString())
        // totalExternalMemorySize is read again after each new registration, so it must query
        // StatFs on every access; 64 and 512 GiB show unchanged.
        for ((gib, shown) in listOf(64L to "64 GB", 512L to "512 GB")) {
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (gib shl 30 shr 12).toInt(), 0, 0)
            assertEquals(shown, page.totalExternalMemorySize)
        }
        assertEquals("Acme Phone 7 15 VANILLA_ICE_CREAM", binding.deviceName.text.toString())
        // xxhdpi is three pixels per dp, so the 360dp by 780dp screen gives 1080 by 2340 pixels.
        assertEquals("1080/2340", binding.resolutionText.text.toString())
        assertTrue(binding.batteryText.text.endsWith(" mAh"))
    }
}
