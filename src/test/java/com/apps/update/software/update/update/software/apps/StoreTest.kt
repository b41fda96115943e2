/*
 * Robolectric tests for the update check against a store listing. setUp installs three apps with
 * set last-modified times and writes a tab-separated file of package names and store dates. That
 * file is served by a PlayStoreStandIn whose URL is published in the KT_Utilty.STORE_PROPERTY
 * system property before any screen starts. The details screen and the scan screen compare each
 * app's store date with its last-modified time: a later store date means an update. Without a
 * network both screens show their no-connection text instead.
 */
package com.apps.update.software.update.update.software.apps

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.ScanAllAppsAndCheckPlayStore
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import org.junit.After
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
import org.robolectric.shadows.ShadowLooper
import storestandin.PlayStoreStandIn
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var store: PlayStoreStandIn

    /**
     * Takes noon of the given day in the default time zone, so the timestamp stays well inside
     * that day.
     */
    private fun day(date: String) = LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Before
    fun setUp() {
        TestApps.setUp()
        TestApps.install("com.example.old", "Old", version = null, lastModified = day("2024-01-10"))
        TestApps.install("com.example.new", "New", lastModified = day("2024-06-01"))
        TestApps.install("com.example.unlisted", "Unlisted")
        // Each line is a package name, a tab and a date. Old's store date is later than its
        // install date, New's is earlier, and Unlisted has no line.
        val listings = Files.createTempFile("listings", ".tsv")
        Files.writeString(listings, "com.example.old\t2024-06-01\ncom.example.new\t2024-01-10\n")
        store = PlayStoreStandIn(0, listings)
        // Set in setUp so every screen built later in the test sees the server's URL.
        System.setProperty(KT_Utilty.STORE_PROPERTY, store.url())
    }

    /**
     * Stops the server so it does not outlive the test that started it.
     */
    @After
    fun tearDown() {
        store.stop()
    }

    /**
     * A null active network makes the screens treat the device as offline.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /**
     * Opens the details screen for a downloaded app (type "d") and returns the text view that
     * reports the store check.
     */
    private fun details(packageName: String): TextView {
        val intent = Intent(app, ShowAppProperty::class.java).putExtra("type", "d").putExtra("appPackage", packageName)
        return Robolectric.buildActivity(ShowAppProperty::class.java, intent).setup().get().activityShowAppPropertylBinding!!.updateText
    }

    private fun scan(): ScanAllAppsAndCheckPlayStore {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Old, New, Unlisted and this app itself make four downloaded apps; the scan button is
        // clicked only after the count is known, because the count travels to the scan screen.
        TestApps.waitUntil { main.downloadApp == 4 }
        main.binding.appScanBtn.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return TestApps.next(main, ScanAllAppsAndCheckPlayStore::class.java)
    }

    @Test
    fun detailsScreenChecksTheStore() {
        // The three screens check the store at the same time, so the wait covers all of them at
        // once.
        val old = details("com.example.old")
        val new = details("com.example.new")
        val unlisted = details("com.example.unlisted")
        TestApps.waitUntil { listOf(old, new, unlisted).all { it.text.isNotEmpty() } }
        // Old has a store date later than its install date, so an update is reported; New's store
        // date is earlier and Unlisted is not listed.
        assertEquals("New Update is available", old.text.toString())
        assertEquals("sorry! Update not found", new.text.toString())
        assertEquals("sorry! not found in playstore", unlisted.text.toString())

        // Offline, the details screen shows the no-connection text as soon as it is set up, with
        // no wait.
        offline()
        assertEquals("sorry! check internet", details("com.example.old").text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun scanListsAppsWithANewerStoreDate() {
        val scan = scan()
        val screen = scan.scan_binding!!
        ShadowLooper.idleMainLooper()
        // The fixed screen size in @Config lets the test check that the progress bar and the start
        // button both get laid out with height.
        assertTrue(screen.progressBar.height > 0 && screen.scanStartBtn.height > 0)
        TestApps.waitUntil { screen.scanStartBtn.text.toString() == "Start" }
        // When the scan ends, the button reads Start again and the progress bar is full; only Old
        // counts as updated.
        assertEquals(100, screen.progressBar.progress)
        assertEquals("1 apps update found", screen.updateAppFound.text.toString())

        screen.showList.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.rv.height > 0)
        val row = TestApps.rows(screen.rv).single()
        assertEquals("Old", row.findViewById<TextView>(R.id.appName).text.toString())
        // The row shows the store date in the "MMMM dd,yyyy" pattern, in full month words.
        assertEquals("June 01,2024", row.findViewById<TextView>(R.id.updateText).text.toString())
        row.findViewById<View>(R.id.launchBtn).performClick()
        val page = shadowOf(scan).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("com.example.old", page.data!!.getQueryParameter("id"))
    }

    @Test
    fun stopThenStartScansAgain() {
        val screen = scan().scan_binding!!
        // The first click stops the running scan and the second starts a new one, so the button
        // reads Stop right after.
        repeat(2) { screen.scanStartBtn.performClick() }
        assertEquals("Stop", screen.scanStartBtn.text.toString())
        TestApps.waitUntil { screen.scanStartBtn.text.toString() == "Start" }
        screen.showList.performClick()
        // The rerun still lists Old once, so the stopped scan's results are not kept alongside the
        // new ones.
        assertEquals(listOf("Old"), TestApps.rows(screen.rv).map { it.findViewById<TextView>(R.id.appName).text.toString() })
    }

    @Test
    fun backDuringTheScanAsksToStop() {
        val scan = scan()
        scan.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no).performClick()
        assertFalse(scan.isFinishing)
        scan.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        assertTrue(scan.isFinishing)
    }

    @Test
    fun scanWithoutConnectionShowsTheNoConnectionText() {
        offline()
        val scan = Robolectric.buildActivity(ScanAllAppsAndCheckPlayStore::class.java).setup().get()
        val screen = scan.scan_binding!!
        // Started while offline, the scan screen shows the no-connection view, hides the progress
        // layout and never moves the progress bar.
        assertEquals(View.VISIBLE, screen.tvNo.visibility)
        assertEquals(View.GONE, screen.progressLayout.visibility)
        assertEquals(0, screen.progressBar.progress)
        // The back button finishes the scan screen.
        screen.backBtn.performClick()
        assertTrue(scan.isFinishing)
    }
}
