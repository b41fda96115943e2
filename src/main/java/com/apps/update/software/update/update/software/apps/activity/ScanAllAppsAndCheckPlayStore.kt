/*
 * Scans the user-installed launcher apps and lists the ones whose store update date is later than
 * the date their installed apk file was last modified. The scan loop runs on an IO coroutine,
 * while progress, counts and the final button state go back to the main thread. The boolean
 * threadBoolean is shared by the loop, the Start/Stop button, back navigation and onDestroy. It is
 * false while a scan may run, and setting it to true ends the loop at its next app and lets back
 * navigation leave without asking. Results collect in apps_arrayList, and the Show list button
 * hands that list to the adapter.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.MyBaseActivity
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Scan_playstore_listAdapter
import com.apps.update.software.update.update.software.apps.databinding.ActivityScanAllAppsAndCheckPlayStoreBinding
import com.apps.update.software.update.update.software.apps.db.Table_two

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ScanAllAppsAndCheckPlayStore : MyBaseActivity(), Adapter_link_to_Activity {
    var scan_binding: ActivityScanAllAppsAndCheckPlayStoreBinding? = null
    /**
     * False while a scan may be running. Setting it to true both stops the loop before its next
     * app and lets onBackPressed skip the confirmation dialog.
     */
    var threadBoolean = false

    var size_in_long:Long = 0
    var size_in_string: String? = null
    var appOld_vrs: String? = null

    /**
     * Replaced, not cleared, on each Start, so a loop still holding the old list can tell it has
     * been superseded by comparing references.
     */
    var apps_arrayList: ArrayList<AppPropertylModel> = ArrayList<AppPropertylModel>()

    var scanListAppAdapter: Scan_playstore_listAdapter? = null
    var app_number_count = 0
    /**
     * Divisor for the progress value. It comes from the launching intent and defaults to 0 when
     * the extra is absent.
     */
    var total_install_app: Int? = null

    var scaning_percentage = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_all_apps_and_check_play_store)
        initView()

    }

    private fun initView() {

        scan_binding = ActivityScanAllAppsAndCheckPlayStoreBinding.inflate(layoutInflater)
        setContentView(scan_binding!!.root)

        callAppLoveinBannerAd(scan_binding!!.banner)

        // The extra key is this app's own package name with "totalDownloadApps" appended.
        total_install_app = intent.getIntExtra(packageName+"totalDownloadApps", 0)

        if (KT_Utilty.isAvailableInternet(this)) {
            scan_binding!!.tvNo.visibility=View.GONE
            scan_binding!!.progressLayout.visibility=View.VISIBLE
            // The first scan starts as soon as the screen opens online, because threadBoolean
            // starts out false.
            findOutUpdateAppIn_playstore()

            scan_binding!!.backBtn.setOnClickListener {
                // While a scan may run, back asks for confirmation. Pressing Yes sets the flag, so
                // the loop stops at its next app and the screen closes.
                if (threadBoolean) {
                   super.onBackPressed()
                } else {
                    val builder = AlertDialog.Builder(this@ScanAllAppsAndCheckPlayStore)
                    val inflater = this@ScanAllAppsAndCheckPlayStore.layoutInflater
                    val dialogView = inflater.inflate(R.layout.stop_layout, null)

                    val noBtn = dialogView.findViewById<TextView>(R.id.no)
                    val yesBtn = dialogView.findViewById<TextView>(R.id.yes)
                    val layout = dialogView.findViewById<FrameLayout>(R.id.natvie_ad)
                    UpdateNativeAds(
                        this@ScanAllAppsAndCheckPlayStore,
                        layout
                    )
                    builder.setView(dialogView)
                    val dialog = builder.create()
                    dialog.show()

                    yesBtn.setOnClickListener {
                        threadBoolean =true
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                    noBtn.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            // Show list is only made visible when no scan is running, so the adapter gets a list
            // that is no longer being filled.
            scan_binding!!.showList.setOnClickListener {
                scan_binding!!.title.text = getString(R.string.app_list)
                scan_binding!!.titleDis.text = (getString(R.string.display_this_of_apps))
                scan_binding!!.progressLayout.visibility=View.GONE
                scan_binding!!.showAppsLayout.visibility=View.VISIBLE
                updatedAppAdapter()
            }


            scan_binding!!.scanStartBtn.setOnClickListener {
                // The button's text decides the action. "Start" while online begins a new scan,
                // and any other case acts as Stop. Pressing Start while offline lands in the else
                // branch and only shows the toast.
                if (scan_binding!!.scanStartBtn.text.trim().toString()=="Start"&&KT_Utilty.isAvailableInternet(this)){

                    scan_binding!!.showList.visibility= View.GONE
                    scan_binding!!.updateAppFound.visibility= View.VISIBLE
                    scan_binding!!.scanStartBtn.text = "Stop"
                    threadBoolean=false
                    scaning_percentage =0f
                    app_number_count =0
                    // A fresh list makes any loop still running from an earlier scan fail its
                    // identity check and stop, instead of adding to the new results.
                    apps_arrayList= ArrayList()
                    findOutUpdateAppIn_playstore()



                }else{
                    if (KT_Utilty.isAvailableInternet(this)) {
                        scan_binding!!.showList.visibility= View.VISIBLE
                        scan_binding!!.updateAppFound.visibility= View.GONE
                        scan_binding!!.scanStartBtn.text = "Start"
                        threadBoolean=true
                    } else {
                        Toast.makeText(
                            this,
                            "Please check your internet connection...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }

        }else{
            // No scan runs, so back leaves at once.
            threadBoolean = true
            scan_binding!!.backBtn.setOnClickListener { onBackPressed() }
            scan_binding!!.tvNo.visibility=View.VISIBLE
            scan_binding!!.progressLayout.visibility=View.GONE
            scan_binding!!.showAppsLayout.visibility=View.GONE
            return
        }
    }

    private fun findOutUpdateAppIn_playstore() {

        // Runs only while the flag is false. The Start button clears it before calling this, with
        // a new list, so a scan left running by Stop and Start stops at its next app.
        val scan_list = apps_arrayList
        if(!threadBoolean){
            if (KT_Utilty.isAvailableInternet(this)) {
                // The launch runs on the main dispatcher, but the async block moves the whole
                // package query and loop onto an IO thread. Every view change inside it is
                // therefore posted back to the UI thread.
                val coroutineScope = CoroutineScope(Dispatchers.Main)
                coroutineScope.launch {
                    async(Dispatchers.IO) {
                        val mainIntent = Intent(Intent.ACTION_MAIN, null)
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // Yields one entry per launcher activity, so the loop walks activities
                        // rather than distinct packages.
                        val pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0)
                        for (item in pkgAppsList) {
                            // Checked for every item, so Stop, onDestroy, Yes in the dialog or a
                            // newer Start each end the scan before the next app.
                            if (!threadBoolean && scan_list === apps_arrayList) {
                                if (KT_Utilty.isAvailableInternet(this@ScanAllAppsAndCheckPlayStore)) {
                                    // System apps are skipped and do not count toward the
                                    // progress.
                                    if (KT_Utilty.isSystemApp(item)){

                                    } else {

                                        // Only non-system apps reach this point. With
                                        // total_install_app at 60, the third counted app sets the
                                        // progress to 3 / 60 * 100 = 5.
                                        app_number_count++

                                        scaning_percentage = app_number_count.toFloat() /total_install_app!! * 100

                                        runOnUiThread{
                                            scan_binding!!.showList.visibility= View.GONE
                                            scan_binding!!.updateAppFound.visibility= View.VISIBLE
                                            scan_binding!!.progressBar.progress = scaning_percentage.toInt()
                                        }

                                        // checking whether the installed app has a newer version in the play store
                                        val app_name = item.activityInfo.loadLabel(packageManager).toString()
                                        val app_icon = item.activityInfo.loadIcon(packageManager)
                                        val app_pckg = item.activityInfo.packageName
                                        // last update date taken from the installed apk file
                                        val sourceDir: String =
                                            packageManager
                                                .getApplicationInfo(app_pckg, 0)
                                                .sourceDir
                                        val apkFile = File(sourceDir)
                                        // The apk file's modification time stands in for the
                                        // installed app's update date. It is formatted with the
                                        // same pattern the store date is parsed with.
                                        val lastUpdateDate = apkFile.lastModified()
                                        val dateFormat = SimpleDateFormat("MMMM dd,yyyy")
                                        val installer_update_date = dateFormat.format(Date(lastUpdateDate))

                                        try {
                                            // If the package lookup throws, the field keeps
                                            // whatever value it already held.
                                            appOld_vrs = packageManager.getPackageInfo(app_pckg, 0).versionName

                                        } catch (e: PackageManager.NameNotFoundException) {
                                            e.printStackTrace()
                                        }
                                        try {
                                            size_in_long =KT_Utilty.changeAppSize_into_long(this@ScanAllAppsAndCheckPlayStore,app_pckg)
                                            } catch (e: PackageManager.NameNotFoundException) {
                                            e.printStackTrace()
                                        }
                                        // The size string is built even when the size lookup
                                        // threw, from whatever value size_in_long still holds.
                                        size_in_string = KT_Utilty.changeAppSize_into_string(size_in_long)
                                        if(KT_Utilty.isAvailableInPlaystore(app_pckg)){
                                            // Both dates default to the current time. newoneDate
                                            // is created first, so if the first parse throws, it
                                            // is not later than olderoneDate and the app is not
                                            // listed.
                                            var newoneDate:Date= Date()
                                            var olderoneDate:Date= Date()
                                            val storeUpdateDate =  KT_Utilty.checkNewUpdate(app_pckg, this@ScanAllAppsAndCheckPlayStore)

                                            try {
                                                // Parsing day-precision strings puts both dates at
                                                // the start of their day, so a store date on the
                                                // same day as the apk's date does not count as
                                                // newer.
                                                newoneDate = SimpleDateFormat("MMMM dd,yyyy").parse(storeUpdateDate)
                                                olderoneDate = SimpleDateFormat("MMMM dd,yyyy").parse(installer_update_date)
                                            }catch (e : Exception){
                                                Log.i("ff","newVersiondddd"+ e)
                                            }
                                            // Only a strictly later store date adds the app. For
                                            // example, an apk dated two days before its store date
                                            // is listed, while equal dates are not.
                                            if(newoneDate.compareTo(olderoneDate)>0){
                                                scan_list.add(AppPropertylModel(app_name,size_in_string,app_icon!!,app_pckg,storeUpdateDate,installer_update_date,appOld_vrs ?: ""))
                                                runOnUiThread{
                                                    // The count is read on the UI thread from
                                                    // apps_arrayList, which is the same list as
                                                    // scan_list while this scan is current.
                                                    scan_binding!!.updateAppFound.text = "${apps_arrayList.size} apps update found"
                                                }
                                            }else{
                                            }

                                        }


                                    }
                                } else {
                                    // Runs the toast on the main dispatcher. The break then ends
                                    // the whole scan rather than skipping just this app.
                                    async(Dispatchers.Main) {
                                        showNoInternetMessage(this@ScanAllAppsAndCheckPlayStore)
                                    }
                                    break
                                }

                            }

                        }

                        // Runs after the loop finishes, is stopped or breaks. Setting the flag
                        // lets back navigation through, and the button returns to "Start". A scan
                        // replaced by a newer one leaves both to the newer scan.
                        Handler(Looper.getMainLooper()).post(Runnable {
                            // A superseded scan returns here without touching the flag or the
                            // button. Otherwise it would mark the newer scan as finished.
                            if (scan_list !== apps_arrayList) return@Runnable
                            threadBoolean =true


                            scan_binding!!.showList.visibility= View.VISIBLE
                            scan_binding!!.updateAppFound.visibility= View.GONE
                            scan_binding!!.scanStartBtn.text = "Start"

                        })
                    }
                }
            }
        }
    }

    private fun showNoInternetMessage(context: Context) {
        Toast.makeText(context, "Please check your internet connection...", Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives the hardware or gesture back action the same confirmation as the on-screen back button
     * while a scan may be running.
     */
    override fun onBackPressed() {
        if (threadBoolean){
            super.onBackPressed()
        }else {
            stope_dialogBox()
        }
    }


    private fun stope_dialogBox() {
        try {

            val builder = AlertDialog.Builder(this@ScanAllAppsAndCheckPlayStore)
            val inflater = this@ScanAllAppsAndCheckPlayStore.layoutInflater
            val dialogView = inflater.inflate(R.layout.stop_layout, null)

            val noBtn = dialogView.findViewById<TextView>(R.id.no)
            val yesBtn = dialogView.findViewById<TextView>(R.id.yes)
            val layout = dialogView.findViewById<FrameLayout>(R.id.natvie_ad)
            UpdateNativeAds(
                this@ScanAllAppsAndCheckPlayStore,
                layout
            )
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.show()

            // Yes marks the scan as stopped before calling the superclass back handler. Any later
            // back press then skips this dialog.
            yesBtn.setOnClickListener {

                threadBoolean =true
                dialog.dismiss()
                super.onBackPressed()

            }
            noBtn.setOnClickListener {
                dialog.dismiss()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Setting the flag lets a loop that is still running on IO stop at its next app after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        threadBoolean =true

    }

    private fun updatedAppAdapter() {

        scan_binding!!.loading.visibility= View.GONE
        // The empty view is shown only for an empty list. It is also passed to the adapter, which
        // receives the same list the scan filled.
        if (apps_arrayList.isEmpty()) {
            scan_binding!!.empty.visibility= View.VISIBLE
        }

        scanListAppAdapter = Scan_playstore_listAdapter(this@ScanAllAppsAndCheckPlayStore, apps_arrayList,this,scan_binding!!.empty)
        scan_binding!!.rv.adapter = scanListAppAdapter
    }


    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {

        // Opens the app's store page as a web URL with a VIEW intent. Android then lets any app
        // that handles that link open it.
        val i = Intent(
            "android.intent.action.VIEW", Uri.parse(
                "https://play.google.com/store/apps/details?id=" + appSaverDataModel.appPackage
            )
        )
        startActivity(i)
    }

    override fun appDeleteFormPhone(deleteApp: Table_two, position: Int) {
    }
}
