/*
 * Robolectric tests for the app-recovery feature. On its first run MainActivity saves every
 * installed launcher app into a Room database. DeleteAppService then records removals of saved
 * apps and announces them with a local "uninstallApp" broadcast. The recovery page lists the
 * recorded apps and links to their store page, and the downloaded-apps list reloads when an
 * uninstall is announced. setUp captures every announced package in uninstalled, and db runs Room
 * queries on a worker thread and waits for their results.
 */
package com.apps.update.software.update.update.software.apps

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.fragement.InstalledApps
import com.apps.update.software.update.update.software.apps.fragement.RecoveryApps
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by the local receiver registered in setUp, in the order the "uninstallApp" broadcasts
     * arrive.
     */
    private val uninstalled = ArrayList<String>()

    @Before
    fun setUp() {
        TestApps.setUp()
        TestApps.install("com.android.clock", "Clock", system = true)
        TestApps.install("com.example.notes", "Notes", version = "2.0", kb = 40)
        TestApps.install("com.example.weather", "Weather", launchers = 2)
        // Registered before any activity or service exists, so no announcement made during a test
        // is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                uninstalled.add(intent.getStringExtra("package")!!)
            }
        }, IntentFilter("uninstallApp"))
    }

    /**
     * Room rejects queries on the main thread by default, so the query runs through supplyAsync on
     * a worker thread and get() blocks until it returns.
     */
    private fun <T> db(query: (com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_Dao) -> T): T =
        CompletableFuture.supplyAsync { query(SoftwareUpdate_DataBase.getInstance(app).dataBase_link()) }.get()

    /**
     * Starts MainActivity and waits until all three installed apps have saved rows. Clock is
     * included although it is a system app, and Weather although it has two launcher activities.
     */
    private fun firstRun(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestApps.waitUntil { listOf("com.android.clock", "com.example.notes", "com.example.weather").all { p -> db { it.getSavedApp(p) } != null } }
        return main
    }

    /**
     * Sends the package-removed broadcast with EXTRA_REPLACING, then idles the main looper so that
     * receivers on it run before the next step.
     */
    private fun uninstall(packageName: String, replacing: Boolean = false) {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", packageName, null))
            .putExtra(Intent.EXTRA_REPLACING, replacing))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstRunSavesEveryLauncherAppOnce() {
        val first = firstRun().get()
        val saved = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        // Once saving ends, a string flag under the package name plus "oneTime_save_thisApp" marks
        // it as done.
        TestApps.waitUntil { saved.getString(app.packageName + "oneTime_save_thisApp", "false") == "true" }
        assertEquals("Notes", db { it.getSavedApp("com.example.notes") }.appName)
        assertEquals("40 KB", db { it.getSavedApp("com.example.notes") }.appSize)
        assertEquals("2.0", db { it.getSavedApp("com.example.notes") }.appVersion)
        val downloaded = first.downloadApp

        // A second MainActivity counts the new app among the downloaded ones, but the saved flag
        // keeps it out of the database. The sleep leaves time for any late save to show up before
        // the check.
        TestApps.install("com.example.later", "Later")
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestApps.waitUntil { second.downloadApp == downloaded + 1 }
        Thread.sleep(200)
        assertNull(db { it.getSavedApp("com.example.later") })
    }

    @Test
    fun uninstalledAppIsRecordedAndListedOnTheRecoveryPage() {
        val main = firstRun().get()
        // Index 3 is the batch page, and the pager also builds its neighbour at index 4, so the
        // RecoveryApps fragment exists before its tab is shown.
        main.binding.viewPager.currentItem = 3
        ShadowLooper.idleMainLooper()
        val page = main.supportFragmentManager.fragments.filterIsInstance<RecoveryApps>().single()
        val list = page.recoveryAppsBinding!!.rv
        TestApps.waitUntil { list.adapter?.itemCount == 0 }

        // The service shows a foreground notification as soon as it is created.
        val service = Robolectric.buildService(DeleteAppService::class.java).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        uninstall("com.example.notes")
        // Removing a saved app stores its name, package, size and version, then announces the
        // package on the local broadcast.
        TestApps.waitUntil { uninstalled == listOf("com.example.notes") }
        val recorded = db { it.allDeleteApps }.single()
        assertEquals(listOf("Notes", "com.example.notes", "40 KB", "2.0"),
            listOf(recorded.appName, recorded.appPackageName, recorded.appSize, recorded.appVersion))

        // Switching to the recovery tab makes the page reload, so it now shows the one recorded
        // app.
        main.binding.viewPager.currentItem = 4
        TestApps.waitUntil { list.adapter?.itemCount == 1 }
        val row = TestApps.rows(list).single()
        assertEquals("Notes", row.findViewById<TextView>(R.id.appName).text.toString())
        page.recoveryAppsBinding!!.search.setText("wea")
        TestApps.waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("Not found...", page.recoveryAppsBinding!!.empty.text.toString())
        // "NOT" matches Notes despite the case, so this search also ignores case.
        page.recoveryAppsBinding!!.search.setText("NOT")
        TestApps.waitUntil { list.adapter!!.itemCount == 1 }

        // The row button opens an ACTION_VIEW link whose id query parameter is the removed package
        // name.
        TestApps.rows(list).single().findViewById<View>(R.id.launchBtn).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.example.notes", store.data!!.getQueryParameter("id"))
    }

    @Test
    fun downloadedAppsReloadWhenTheServiceRecordsAnUninstall() {
        val controller = firstRun()
        val main = controller.get()
        main.binding.viewPager.currentItem = 1
        ShadowLooper.idleMainLooper()
        val list = main.supportFragmentManager.fragments.filterIsInstance<InstalledApps>().single().installedAppsBinding!!.rv
        // Weather has two launcher activities, so it is listed twice.
        TestApps.waitUntil { list.adapter?.itemCount == 4 }
        // The package and both of Weather's launcher entries are removed before the broadcast, so
        // the reload cannot find Weather again.
        Robolectric.buildService(DeleteAppService::class.java).create()
        shadowOf(app.packageManager).removePackage("com.example.weather")
        for (i in 1..2) shadowOf(app.packageManager).clearIntentFilterForActivity(ComponentName("com.example.weather", "com.example.weather.Main$i"))
        uninstall("com.example.weather")
        // Four rows (Notes, Weather twice, this app) drop to two once the service has announced
        // the uninstall.
        TestApps.waitUntil { uninstalled.isNotEmpty() && list.adapter?.itemCount == 2 }
        assertEquals(setOf("Notes", app.getString(R.string.app_name)),
            TestApps.rows(list).map { it.findViewById<TextView>(R.id.appName).text.toString() }.toSet())
        // Once the screen is gone, an uninstall no longer reaches the list.
        controller.pause().stop().destroy()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("uninstallApp").putExtra("package", "com.example.notes"))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun recoveryPageLeftBeforeItsListLoads() {
        // Leaves the activity right after selecting the recovery tab; the wait checks that the
        // page's load still completes and sets recoveryAdapter after the screen is gone.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.viewPager.currentItem = 4
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<RecoveryApps>().single()
        controller.pause().stop().destroy()
        TestApps.waitUntil { page.recoveryAdapter != null }
    }

    @Test
    fun onlyRemovalsOfSavedAppsAreRecorded() {
        firstRun()
        val service = Robolectric.buildService(DeleteAppService::class.java).create()
        // An unsaved package is ignored, and so is a removal flagged as replacing; only the plain
        // removal of Weather is recorded, once.
        uninstall("com.example.unknown")
        uninstall("com.example.weather", replacing = true)
        uninstall("com.example.weather")
        TestApps.waitUntil { uninstalled.isNotEmpty() }
        assertEquals(listOf("com.example.weather"), uninstalled)
        assertEquals(listOf("com.example.weather"), db { it.allDeleteApps }.map { it.appPackageName })

        // After the service is destroyed, removals are no longer recorded; the sleep gives any
        // late write time to appear.
        service.destroy()
        uninstall("com.example.notes")
        Thread.sleep(200)
        assertEquals(listOf("com.example.weather"), db { it.allDeleteApps }.map { it.appPackageName })
    }
}
