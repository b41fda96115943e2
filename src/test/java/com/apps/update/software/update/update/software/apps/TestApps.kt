package com.apps.update.software.update.update.software.apps

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Apps "installed" in Robolectric's package manager, each with an APK file of some KB. */
object TestApps {
    private val app get() = RuntimeEnvironment.getApplication()
    private val packages get() = shadowOf(app.packageManager)

    fun apk(kb: Int, lastModified: Long = System.currentTimeMillis()): File {
        val file = Files.createTempFile("app", ".apk").toFile()
        file.writeBytes(ByteArray(kb * 1024))
        file.setLastModified(lastModified)
        file.deleteOnExit()
        return file
    }

    /**
     * Each test starts with a new database, this app with an APK file as on a phone, and the store
     * checks pointed away from the real store, at a closed loopback port.
     */
    fun setUp() {
        System.setProperty(KT_Utilty.STORE_PROPERTY, "http://127.0.0.1:9")
        val instance = SoftwareUpdate_DataBase::class.java.getDeclaredField("instance")
        instance.isAccessible = true
        instance.set(null, null)
        ownApk()
    }

    private fun ownApk() {
        val info = packages.getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.sourceDir = apk(64).path
        info.publicSourceDir = info.sourceDir
    }

    /** A launcher app; a system app when [system]. */
    fun install(packageName: String, label: String, system: Boolean = false, version: String? = "1.0",
                kb: Int = 20, lastModified: Long = System.currentTimeMillis(), launchers: Int = 1) {
        val file = apk(kb, lastModified)
        val application = ApplicationInfo()
        application.packageName = packageName
        application.nonLocalizedLabel = label
        application.flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
        application.sourceDir = file.path
        application.publicSourceDir = file.path
        val info = PackageInfo()
        info.packageName = packageName
        info.versionName = version
        info.applicationInfo = application
        packages.installPackage(info)
        for (i in 1..launchers) {
            val activity = ActivityInfo()
            activity.packageName = packageName
            activity.name = "$packageName.Main$i"
            activity.applicationInfo = application
            packages.addOrUpdateActivity(activity)
            packages.addIntentFilterForActivity(ComponentName(packageName, activity.name),
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /** The system's uninstall screen, which the uninstall intents resolve to. */
    fun systemUninstaller() {
        val uninstaller = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.Uninstall")
        packages.addActivityIfNotPresent(uninstaller)
        packages.addIntentFilterForActivity(uninstaller,
            IntentFilter(Intent.ACTION_UNINSTALL_PACKAGE).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("package")
            })
    }

    /** Runs the main looper until [done], waiting for the app's background work. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Creates the activity that [activity] started last, as Android would. */
    fun <T : Activity> next(activity: Activity, type: Class<T>): T {
        val intent = shadowOf(activity).nextStartedActivity
        check(intent.component?.className == type.name) { "started $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lays the list out as on a screen and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
