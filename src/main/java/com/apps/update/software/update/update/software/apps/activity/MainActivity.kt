/*
 * Builds the main screen: a six-page pager with a row of six tab buttons, a background service
 * start, a scan button and an exit dialog on back. onCreate inflates the layout, wires listeners
 * and starts the service, then fills the database and the non-system app count off the main
 * thread, then builds the pager. A page change from a swipe or a button tap ends in one of six
 * setXBtn methods, indexed 0 to 5. Each of these colours its own button green, whitens the other
 * five, restores padding and scrolls the button strip. downloadApp is written by the background
 * loop and read by the scan button.
 */
package com.apps.update.software.update.update.software.apps.activity

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.MyAppPermission
import com.apps.update.software.update.update.software.apps.MyBaseActivity
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.Sof_ViewPagerAdapter
import com.apps.update.software.update.update.software.apps.databinding.ActivityMainBinding
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_one
import com.apps.update.software.update.update.software.apps.recoveryApp.DeleteAppService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivity : MyBaseActivity(),View.OnClickListener{
    /**
     * Stays null until setViewPager runs; onPageSelected can use !! because its listener is
     * registered only after this is assigned.
     */
    private var adapter: Sof_ViewPagerAdapter? = null
    /**
     * Assigned in initialization, which onCreate calls first, so every later method that touches
     * views relies on that order.
     */
    lateinit var binding:ActivityMainBinding
    /**
     * Number of launcher entries whose app is not a system app; it starts at 0 for each new
     * activity instance and is recounted on every onCreate.
     */
    var downloadApp:Int=0
    /**
     * initialization must precede setViewPager, since both use binding; fistTimeRun only launches
     * work and returns at once, so the pager is built without waiting for the scan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialization()
        fistTimeRun()
        KT_Utilty.setContext(this)
        setViewPager()
    }

    private fun fistTimeRun() {
        val updateDB = SoftwareUpdate_DataBase.getInstance(this)
        // Read once on the main thread before the coroutine starts; a missing key yields the
        // default "false", which marks a first run.
        val getOneTimeSave = getSharedPreferences(packageName, MODE_PRIVATE)
            .getString(packageName + "oneTime_save_thisApp", "false")
        CoroutineScope(Dispatchers.Main).launch {
            async(Dispatchers.IO) {
                val intent = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Returns one entry per launcher activity, so an app with two launcher icons is
                // visited, counted and inserted twice.
                val allApps= packageManager.queryIntentActivities(intent, 0)
                for (ri in allApps) {
                    // Counting happens on every run, not just the first, so the scan button always
                    // gets a fresh count; e.g. 40 entries of which 28 are system apps leaves
                    // downloadApp at 12.
                    if (!KT_Utilty.isSystemApp(ri)) {
                        downloadApp++
                    }
                    // The comparison uses the value captured before the loop, so every app gets
                    // inserted during that first run. "true" is written once the loop is done; the
                    // next launch reads it and skips all inserts, and a run cut short starts over.
                    if (getOneTimeSave=="false"){
                        try {
                            // The label shown in the launcher, resolved through the package
                            // manager on this IO thread.
                            val appName = ri.activityInfo.loadLabel(packageManager).toString()
                            //Get AppPackages from the system and insert them one by one into the database......
                            val appPackage = ri.activityInfo.packageName
                            // getPackageInfo throws NameNotFoundException if the package has
                            // disappeared since the query; the outer catch then skips this app and
                            // the loop moves on.
                            val appVersion =
                                packageManager.getPackageInfo(appPackage, 0).versionName
                            // The size is computed as a long first and then turned into display
                            // text, and only that text is stored in the table row.
                            val appSize =
                                KT_Utilty.changeAppSize_into_long(this@MainActivity, appPackage)
                            val sizeString = KT_Utilty.changeAppSize_into_string(appSize)
                            try {
                                updateDB.dataBase_link().insertAllAppsPackage(Table_one(appName, appPackage, sizeString, appVersion ))
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                Log.d(TAG, "initialization: ${e.printStackTrace()}")
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                // The flag is written only after every entry has been visited, and apply() saves
                // it asynchronously.
                if (getOneTimeSave=="false"){
                    val editor = getSharedPreferences(
                        packageName,
                        MODE_PRIVATE
                    ).edit()
                    editor.putString(packageName + "oneTime_save_thisApp", "true")
                    editor.apply()
                }
            }
        }.start()
    }

    /**
     * The six tab titles and the when branches below share the same order, so pager position n
     * always maps to the nth setXBtn method.
     */
    private fun setViewPager() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("System apps"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Download apps"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Device Info"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Batch uninstaller"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Recovery apps"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Data Usage"))
        adapter = Sof_ViewPagerAdapter(supportFragmentManager,this)
        binding.viewPager.adapter=adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs for both swipes and programmatic currentItem changes, so the button styling
            // follows the pager either way; the adapter is told to refresh before restyling.
            override fun onPageSelected(position: Int) {
                adapter!!.notifyDataSetChanged()
                when(position){
                    0-> setSystemBtn()
                    1-> setDownloadBtn()
                    2-> setDeviceInfoBtn()
                    3-> setBatchBtn()
                    4-> setRecoveryBtn()
                    5-> setDateUsageBtn()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }


    /**
     * Sets the content view before any view lookups, registers this activity as the click listener
     * for the six tab buttons and starts DeleteAppService unless it is already running.
     */
    private fun initialization() {
        binding=ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestAddID()
        loadInterS_ad()
        binding.systemApp.setOnClickListener(this)
        binding.downloadApp.setOnClickListener(this)
        binding.recoveryApp.setOnClickListener(this)
        binding.deviceInfo.setOnClickListener(this)
        binding.dataUsage.setOnClickListener(this)
        binding.batchApp.setOnClickListener(this)
        // The running-service check keeps repeated onCreate calls from starting the service again.
        if (!isMyServiceRunning(DeleteAppService::class.java)) {
            val intent = Intent(this, DeleteAppService::class.java)
            // From API 26 a service started this way must promote itself with startForeground soon
            // after, or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
        // The intent carries whatever count the background loop has reached when the button is
        // tapped, under a key prefixed with packageName.
        binding.appScanBtn.setOnClickListener {
            val intent = Intent(
                this@MainActivity,
                ScanAllAppsAndCheckPlayStore::class.java,
            ).putExtra(packageName+"totalDownloadApps",downloadApp)
            InterstitialAdApplovinAds(this@MainActivity,intent)
        }
    }

    /**
     * Scans every running service the ActivityManager reports (Int.MAX_VALUE sets no limit on the
     * list) and matches on the fully qualified class name, so any class can be checked.
     */
    fun isMyServiceRunning(cls: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (cls.name == service.service.className) {
                return true
            }
        }
        return false
    }
    /**
     * Each branch restyles first, then changes the page. Where the page change also runs
     * onPageSelected, the same styling is applied a second time.
     */
    override fun onClick(view: View?) {

        // view is asserted non-null because this listener is only registered on the six tab buttons.
        when(view!!.id){
            R.id.system_app->{
                setSystemBtn()
                // Here the target index and pager go to InterstitialAdApplovinAds rather than
                // setting currentItem directly, as the download and batch branches do.
                InterstitialAdApplovinAds(0,binding.viewPager)
            }
            R.id.download_app->{
                setDownloadBtn()
                // Sets the page directly, so no call to InterstitialAdApplovinAds happens for this
                // tab.
                binding.viewPager.currentItem = 1
            }
            R.id.device_info->{
                setDeviceInfoBtn()
                InterstitialAdApplovinAds(2,binding.viewPager)
            }

            R.id.batch_app->{
                setBatchBtn()
                binding.viewPager.currentItem = 3
            }
            R.id.recovery_app->{
                setRecoveryBtn()
                InterstitialAdApplovinAds(4,binding.viewPager)
            }
            R.id.data_usage->{
                // Without usage access the page does not change; the user is sent to the
                // permission screen and must tap again once access is granted.
                if (!MyAppPermission.isAccessApp(this)) {
                    //Open APP Usage access setting to grant permission
                    MyAppPermission.showPermissionAppUsage(this)
                } else {
                    setDateUsageBtn()
                    InterstitialAdApplovinAds(5,binding.viewPager)
                }
            }
        }
    }

    /**
     * Posting defers the scroll until the view's queued work, such as layout, has run; scrollTo
     * takes a horizontal pixel offset with vertical offset 0.
     */
    fun setScrollData(scrollView: HorizontalScrollView, scrollposition: Int){
        scrollView.post {
            scrollView.scrollTo(scrollposition, 0)
        }
    }
    /**
     * Same pattern as the other five setXBtn methods: its own button gets green_tab with white
     * text, the rest get white_tab with dark_gray text, then padding is reset and the strip
     * scrolled.
     */
    private fun setSystemBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.white))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        // Called after the backgrounds change, because assigning a background drawable can replace
        // a view's padding with the drawable's own.
        setPadding()
        setScrollData(binding.hdd,0)
    }

    /**
     * Pixel padding of 40 left and right and 5 top and bottom, applied the same way to all six
     * buttons.
     */
    private fun setPadding() {
        val x=40
        binding.systemApp.setPadding(x,5,x,5)
        binding.downloadApp.setPadding(x,5,x,5)
        binding.deviceInfo.setPadding(x,5,x,5)
        binding.batchApp.setPadding(x,5,x,5)
        binding.recoveryApp.setPadding(x,5,x,5)
        binding.dataUsage.setPadding(x,5,x,5)
    }

    private fun setDownloadBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        setPadding()
        // The strip offsets grow with tab order, 0, 200, 500, 700, 900, 1200, so the selected
        // button is brought toward view; e.g. picking Batch uninstaller scrolls hdd to x = 700.
        setScrollData(binding.hdd,200)
    }

    private fun setDeviceInfoBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        setPadding()
        // 500 px puts the third button, Device Info, between Download at 200 and Batch at 700 in
        // the same increasing sequence.
        setScrollData(binding.hdd,500)
    }

    private fun setBatchBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        setPadding()
        // 700 px for the fourth button; setPadding runs first so the width is final when the
        // posted scroll runs.
        setScrollData(binding.hdd,700)
    }

    private fun setRecoveryBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        setPadding()
        // 900 px for the fifth button, Recovery apps.
        setScrollData(binding.hdd,900)
    }

    private fun setDateUsageBtn() {
        binding.systemApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.systemApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))

        binding.downloadApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.downloadApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.deviceInfo.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.deviceInfo.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.batchApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.batchApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.recoveryApp.background=ContextCompat.getDrawable(this,R.drawable.white_tab)
        binding.recoveryApp.setTextColor(ContextCompat.getColor(this,R.color.dark_gray))
        binding.dataUsage.background=ContextCompat.getDrawable(this,R.drawable.green_tab)
        binding.dataUsage.setTextColor(ContextCompat.getColor(this,R.color.white))
        setPadding()
        // 1200 px, the largest offset, for the last button; HorizontalScrollView clamps any offset
        // past its scroll range.
        setScrollData(binding.hdd,1200)
    }

    /**
     * super is never called, so back never closes the activity by itself; leaving goes only
     * through the dialog's yes button.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            val myQuitDialogBuilder = AlertDialog.Builder(this@MainActivity)
            val view: View = layoutInflater.inflate(R.layout.exit, null)
            // exit dialog views are looked up here
            val btnExit: TextView = view.findViewById(R.id.yes)
            // The inflated exit layout supplies this container, and it is handed to
            // UpdateNativeAds before the dialog is built.
            val nativeAd: FrameLayout = view.findViewById(R.id.natvie_ad)
            UpdateNativeAds(this,nativeAd)
            val btnCancel: TextView = view.findViewById(R.id.no)
            myQuitDialogBuilder.setView(view)

            // The click listeners are attached after show(), which is fine because no click can be
            // handled before this method returns.
            val alertDialog = myQuitDialogBuilder.create()
            alertDialog.show()

            // here we set on clicks for the buttons (yes and no)
            btnExit.setOnClickListener {
                alertDialog.dismiss()
                // Finishes this activity together with every activity beneath it in the task that
                // shares its affinity.
                finishAffinity()
            }

            // just dismiss the alertdialog if cancel is clicked
            btnCancel.setOnClickListener { alertDialog.dismiss() }
        } catch (e: Exception) {
            // Any exception while building the dialog is only logged, so in that case pressing
            // back does nothing.
            Log.d(TAG, "setAppUsageDialog: ")
        }

    }
}
