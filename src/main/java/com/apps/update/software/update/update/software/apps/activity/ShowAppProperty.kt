/*
 * Shows one installed app's details, passed in as intent extras, with buttons to open its store
 * page, launch it and uninstall it. onCreate binds the layout, fills the views from the extras and
 * starts a background check. That check compares the day the app's APK file was last modified with
 * an update date from KT_Utilty and writes the result into updateText. For uninstalling, the
 * delete button creates a receiver and starts the system uninstall screen. onResume registers that
 * receiver so it can close this screen when the package-removed broadcast names this app, and
 * onDestroy unregisters it.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.databinding.ActivityShowAppPropertylBinding
import com.apps.update.software.update.update.software.apps.fragement.ListOfSystemApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ShowAppProperty : AppCompatActivity() {


    /**
     * Created in initView; every later access uses !!, so initView must run before any other
     * method touches it.
     */
    var activityShowAppPropertylBinding: ActivityShowAppPropertylBinding? = null
    /**
     * Taken from the "appPackage" extra; the store link, launch, uninstall, removal receiver and
     * update check all key on it.
     */
    var pakg_name: String? = null
    /**
     * The value "s" makes the delete button show a toast instead of uninstalling.
     */
    var intent_type: String? = null
    /**
     * Stays null until the delete button is tapped on an app whose type is not "s".
     */
    var rescanAPPs_broadcast: BroadcastReceiver? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_app_propertyl)
        // initView replaces the layout set just above with the binding's root, and setIntentData
        // writes into that binding, so this order is required.
        initView()
        setIntentData()
    }

    private fun setIntentData() {
        // Each extra is null when the caller did not put it.
        val name = intent.getStringExtra("appName")
        intent_type = intent.getStringExtra("type")
        val version = intent.getStringExtra("appVersion")
        val size = intent.getStringExtra("appSize")
        pakg_name = intent.getStringExtra("appPackage")


        // The icon is read from the shared ListOfSystemApp.app_icon, not from the intent.
        activityShowAppPropertylBinding!!.appIcon.setImageDrawable(ListOfSystemApp.app_icon)
        activityShowAppPropertylBinding!!.size.text = size
        activityShowAppPropertylBinding!!.version.text = version
        activityShowAppPropertylBinding!!.appNameBottom.text = name
        activityShowAppPropertylBinding!!.appNameBottom.isSelected = true
        activityShowAppPropertylBinding!!.updateText.isSelected = true
        // Starts the update check only after pakg_name is set, because the check filters on it.
        setAllAppsList()

    }

    private fun initView() {
        activityShowAppPropertylBinding =
            ActivityShowAppPropertylBinding.inflate(layoutInflater)
        setContentView(activityShowAppPropertylBinding!!.root)
        activityShowAppPropertylBinding!!.backBtn.setOnClickListener { onBackPressed() }
        activityShowAppPropertylBinding!!.launchBtn.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$pakg_name")
                )
            )

        }

        activityShowAppPropertylBinding!!.openBtn.setOnClickListener { // launch application
            // An app without a launcher activity, or one removed since, has nothing to open.
            val launch = packageManager.getLaunchIntentForPackage(pakg_name!!) ?: return@setOnClickListener
            // Adds the launcher category to the intent before starting it.
            launch.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(launch)

        }

        activityShowAppPropertylBinding!!.deleteBtn.setOnClickListener {

            if (intent_type=="s"){
             Toast.makeText(this, R.string.uninstallsystemapp, Toast.LENGTH_SHORT).show()
            }else{
                // Created only here; it becomes active when onResume registers it, which happens
                // when the user comes back from the uninstall screen.
                rescanAPPs_broadcast = object : BroadcastReceiver() {
                    // close the screen once this package has been removed
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // A removal broadcast carries data like "package:com.example.app"; its
                        // schemeSpecificPart is the bare package name compared here.
                        if (intent?.data?.schemeSpecificPart == pakg_name) finish()
                    }
                }
                deleteAppPackage()
            }

        }


    }


    private fun deleteAppPackage() {
        val i: Intent
        // Uses ACTION_UNINSTALL_PACKAGE on API 14 and later, and ACTION_DELETE on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            i = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        } else {
            i = Intent(Intent.ACTION_DELETE)

        }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.setData(Uri.fromParts("package", pakg_name, null));
        // Starts the intent only if some activity resolves it, so a device without an uninstaller
        // does not throw ActivityNotFoundException.
        val resolveInfo = i.resolveActivity(packageManager)
        if (resolveInfo != null) {
            startActivity(i)
        }
    }

    override fun onDestroy() {
        try {
            // Throws if the receiver was never registered, for example when delete was never
            // tapped; the catch ignores that.
            unregisterReceiver(rescanAPPs_broadcast)
        } catch (e: Exception) {
        }
        super.onDestroy()

    }

    override fun onResume() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
        filter.addDataScheme("package")
        registerReceiver(rescanAPPs_broadcast, filter)
        super.onResume()
    }

    private fun setAllAppsList() {

        if (KT_Utilty.isAvailableInternet(this)) {

            // The package scan and the store lookup run in an IO async, and each view update is
            // sent back to Main.
            CoroutineScope(Dispatchers.Main).launch {

                async(Dispatchers.IO) {
                    val mainIntent = Intent(Intent.ACTION_MAIN, null)

                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)

                    // Only apps with a launcher activity are listed, so if pakg_name has none, no
                    // branch below runs and updateText is never set.
                    val pkgAppsList: List<ResolveInfo> = packageManager.queryIntentActivities(mainIntent, 0)


                    for (item in pkgAppsList) {


                        val pname = item.activityInfo.packageName

                        if (pname == pakg_name) {
                            val appinfo = packageManager.getApplicationInfo(pname, 0)

                            val appInfo_source = appinfo.sourceDir
                            // Uses the APK file's modification time as the app's own update time;
                            // File.lastModified gives 0 if the file is missing.
                            val appInfo_lastmodify = File(appInfo_source).lastModified()
                            val sdf = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH)
                            val lastModify_date = sdf.format(Date(appInfo_lastmodify))


                            val inStore = KT_Utilty.isAvailableInPlaystore(pname)


                            if (inStore) {
                                val currentDate = Date()
                                var storeDate: Date
                                var dateApp = Date()
                                // The returned string must match the same English pattern, or the
                                // parse below falls to the catch.
                                val storeUpdateDate = KT_Utilty.checkNewUpdate(pname,this@ShowAppProperty)
                                try {
                                    val sdf = SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH)
                                    storeDate = sdf.parse(storeUpdateDate)!!

                                    try {
                                        val sdf2 = SimpleDateFormat("MMMM dd,yyyy",Locale.ENGLISH)
                                        dateApp = sdf2.parse(lastModify_date)!!


                                    } catch (e: Exception) {
                                        Log.i("ff", "newVersiondddd$e")
                                    }


                                } catch (e: Exception) {
                                    // If the store date can't be parsed, it becomes the current
                                    // moment, which is after midnight of the APK's day, so "New
                                    // Update is available" is shown.
                                    storeDate = currentDate
                                    Log.i("ff", "newVersiondddd$e")
                                }


                                // The comparison is by day: a store date on the APK's own day is
                                // not after it and gives "Update not found", while a store date
                                // one day later reports an update.
                                if (storeDate.after(dateApp)) {
                                    async(Dispatchers.Main) {
                                        activityShowAppPropertylBinding!!.loading.visibility = View.GONE
                                        activityShowAppPropertylBinding!!.updateText.isSelected = true
                                        activityShowAppPropertylBinding!!.updateText.text = "New Update is available"
                                    }

                                } else {
                                  async(Dispatchers.Main){
                                      activityShowAppPropertylBinding!!.loading.visibility = View.GONE
                                      activityShowAppPropertylBinding!!.updateText.isSelected = true
                                      activityShowAppPropertylBinding!!.updateText.text = "sorry! Update not found"
                                  }

                                }


                            } else {

                                // The app is installed but not found in the Play Store, so the
                                // status says so.
                                async(Dispatchers.Main) {
                                    activityShowAppPropertylBinding!!.loading.visibility = View.GONE
                                    activityShowAppPropertylBinding!!.updateText.text = "sorry! not found in playstore"
                                }

                            }


                        }


                    }
                }



            }

        } else {

            // With no internet, the status is set right away on the calling thread, without the
            // package scan.
            activityShowAppPropertylBinding!!.loading.visibility = View.GONE
            activityShowAppPropertylBinding!!.updateText.isSelected = true
            activityShowAppPropertylBinding!!.updateText.text = "sorry! check internet"
        }
    }
}
