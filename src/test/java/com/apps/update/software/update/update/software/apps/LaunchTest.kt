/*
 * Robolectric tests for the start-up path from the launcher activity, through the splash screen
 * and the terms screen, to MainActivity. The splash is driven by the main looper's clock: it
 * starts the terms screen after one second and starts nothing if paused first. Accepting the terms
 * stores a string flag in the app's shared preferences, so a later start skips straight to
 * MainActivity. Declining finishes the terms screen without starting anything.
 */
package com.apps.update.software.update.update.software.apps

import android.app.Activity
import android.content.Context
import android.view.View
import com.apps.update.software.update.update.software.apps.activity.MainActivity
import com.apps.update.software.update.update.software.apps.activity.Privacy_terms
import com.apps.update.software.update.update.software.apps.activity.StartingAppClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApps.setUp()
    }

    private fun report(activity: Activity) = println("Screen: " + activity.javaClass.simpleName)

    @Test
    fun launcherReachesMainScreen() {
        // The manifest must name SofApplication as the application class, or this fails before any
        // screen is built.
        assertTrue(app is SofApplication)
        // The launcher activity is read from the manifest's launch intent rather than named here,
        // so the test follows whatever activity the manifest marks as the entry point.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        report(splash)
        // One second is the splash delay checked in the next test; after it the splash has started
        // the terms screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val terms = TestApps.next(splash, Privacy_terms::class.java)
        report(terms)
        // Accepting the terms moves on to MainActivity; each step prints the screen it reached.
        terms.findViewById<View>(R.id.accept).performClick()
        report(TestApps.next(terms, MainActivity::class.java))
    }

    @Test
    fun splashWaitsOneSecondAndStopsWhenPaused() {
        val controller = Robolectric.buildActivity(StartingAppClass::class.java).setup()
        // At 900 ms the splash has not yet started anything; the next 100 ms reach the one-second
        // mark, when it starts Privacy_terms and finishes itself.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(Privacy_terms::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)

        // A splash paused before its delay runs out starts nothing, even two seconds later.
        val paused = Robolectric.buildActivity(StartingAppClass::class.java).setup().pause()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(paused.get()).nextStartedActivity)
    }

    @Test
    fun acceptedTermsAreSavedAndSkippedLater() {
        val terms = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        terms.findViewById<View>(R.id.accept).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        assertTrue(terms.isFinishing)
        // The flag is kept as the string "true", under the package name plus "first_time", in
        // preferences named after the package.
        val saved = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        assertEquals("true", saved.getString(app.packageName + "first_time", null))

        // With the flag saved, a new terms screen forwards to MainActivity as soon as it is set
        // up, with no click.
        val later = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val terms = Robolectric.buildActivity(Privacy_terms::class.java).setup().get()
        // Disagree finishes the screen and starts no other activity.
        terms.findViewById<View>(R.id.disagree).performClick()
        assertTrue(terms.isFinishing)
        assertNull(shadowOf(terms).nextStartedActivity)
    }
}
