/*
 * Lists the apps on the device that have a launcher entry and are not system apps, showing each
 * one's name, icon, package, version and size. The list can be filtered by search text, and
 * tapping an entry opens a detail screen. getInstalledApp queries the package manager on an IO
 * coroutine and builds one AppPropertylModel per app. Each model is added to a fresh list on the
 * main thread, and after each app a new adapter over that list is set on the RecyclerView. A load
 * starts in onStart, and again when a local "uninstallApp" broadcast arrives; its receiver is
 * registered in onResume and removed in onDestroyView.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.BaseFragment
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Display_system_and_download_app_Adapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentInstalledAppsBinding
import com.apps.update.software.update.update.software.apps.db.Table_two

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Also serves as the adapter's callback target, so item taps arrive in shareModelOBJ.
 */
class InstalledApps : BaseFragment(), Adapter_link_to_Activity {
    /**
     * Holds the list that the current load fills and the adapter shows; each load replaces it with
     * a new instance.
     */
    var app_arrayList = ArrayList<AppPropertylModel>()
    var displaySystemAndDownloadAppAdapter: Display_system_and_download_app_Adapter? = null
    /**
     * Scratch value overwritten for each app during a scan and read right away into that app's
     * model.
     */
    var app_size_string: String? = null
    var installedAppsBinding: FragmentInstalledAppsBinding? = null
    /**
     * Scratch value set per app from PackageInfo.versionName, which may be null.
     */
    var app_olde_version: String? = null
    /**
     * Scratch value holding the size figure of the app being scanned, before it is formatted as
     * text.
     */
    var app_size_long: Long = 0
    /**
     * Created in onCreateView; onResume and onDestroyView dereference it with !!, so they depend
     * on onCreateView having run first.
     */
    private var broadCast: BroadcastReceiver? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no container, not with the inflater
        // passed in.
        installedAppsBinding = FragmentInstalledAppsBinding.inflate(layoutInflater)
        NativeAds_lovin(requireContext(), installedAppsBinding!!.banner)
        broadCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the presence of the "package" extra matters here; its value is never read.
                if (intent.getStringExtra("package") != null) {
                    // Shows the loading view and starts a full rescan on the UI thread.
                    requireActivity().runOnUiThread {
                        installedAppsBinding!!.loading.visibility = View.VISIBLE
                        getInstalledApp()
                    }
                }
            }
        }
        // The search icon only hides the keyboard; filtering happens as the text changes.
        installedAppsBinding!!.searchImg.setOnClickListener { KT_Utilty.keyBored_hide(requireContext()) }
        installedAppsBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text typed before any load has set an adapter is not applied; after that, the
                // adapter's Filter handles each change.
                if (displaySystemAndDownloadAppAdapter == null) {
                } else {
                    displaySystemAndDownloadAppAdapter!!.filter.filter(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        return installedAppsBinding!!.root
    }

    /**
     * The load starts before super.onStart, and it runs on every start, such as when returning
     * from the detail screen.
     */
    override fun onStart() {
        getInstalledApp()
        super.onStart()
    }

    private fun getInstalledApp() {
        // A new list instance, so the list held by an existing adapter is not cleared while it is
        // still shown, and a load still running adds only to the list it started with.
        app_arrayList = ArrayList()
        // Captures this load's list, so its adds stay with it even if a later load swaps
        // app_arrayList.
        val scan_list = app_arrayList
        try {
            // launch returns at once, and the Deferred from async is never awaited, so this method
            // finishes before any app is scanned.
            CoroutineScope(Dispatchers.Main).launch {
                async(Dispatchers.IO) {
                    // Matches only activities with a launcher entry, giving one result per
                    // launcher activity, so a package with two launcher activities appears twice.
                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val pm = KT_Utilty._context.packageManager
                    val resolveInfoList = pm.queryIntentActivities(intent, 0)
                    for (resolveInfo in resolveInfoList) {
                        // The newer version is always empty in this list.
                        val app_newer_version = ""
                        // System apps are left out of this list.
                        if (!KT_Utilty.isSystemApp(resolveInfo)) {
                            resolveInfo.let { info ->
                                val app_name =
                                    info.activityInfo
                                        .loadLabel(
                                            KT_Utilty._context.packageManager
                                        )
                                        .toString()
                                val icon =
                                    info.activityInfo.loadIcon(KT_Utilty._context.packageManager)
                                val app_package_name =
                                    info.activityInfo.packageName
                                try {
                                    val pInfo =
                                        KT_Utilty._context.packageManager.getPackageInfo(
                                            app_package_name,
                                            0
                                        )
                                    // A null versionName becomes an empty string in the model's
                                    // last argument, but it stays null in the version argument.
                                    app_olde_version = pInfo.versionName
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                }

                                try {
                                    // The numeric size is then turned into display text by
                                    // changeAppSize_into_string.
                                    app_size_long =
                                        KT_Utilty.changeAppSize_into_long(
                                            KT_Utilty._context,
                                            app_package_name
                                        )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                }
                                app_size_string = KT_Utilty.changeAppSize_into_string(app_size_long)
                                // Built here, while the fields still hold this app's values.
                                val model = AppPropertylModel(
                                            app_name,
                                            app_size_string,
                                            icon,
                                            app_package_name,
                                            app_olde_version,
                                            app_newer_version,
                                            app_olde_version ?: ""
                                        )
                                (KT_Utilty._context as Activity).runOnUiThread {
                                    // Adds run on the main thread, where the adapter reads the
                                    // list; this requires KT_Utilty._context to be an Activity.
                                    scan_list.add(model)
                                }

                                // calling the post method we use for running things in main thread
                                val handler = Handler(Looper.getMainLooper())
                                // Runs once per scanned app. Both this post and the add above go
                                // to the main looper queue in order, so the list already holds
                                // this app when the adapter is rebuilt.
                                handler.post {
                                    installedAppsBinding!!.loading.visibility = View.GONE
                                    // The empty view is shown only if the list is empty when this
                                    // post runs.
                                    if (app_arrayList.isEmpty()) {
                                        installedAppsBinding!!.empty.visibility = View.VISIBLE
                                    }
                                    // Builds the adapter over app_arrayList rather than scan_list,
                                    // so it always shows the newest load's list.
                                    displaySystemAndDownloadAppAdapter =
                                        Display_system_and_download_app_Adapter(
                                            KT_Utilty._context,
                                            app_arrayList,
                                            this@InstalledApps,
                                            installedAppsBinding!!.empty
                                        )
                                    installedAppsBinding!!.rv.adapter =
                                        displaySystemAndDownloadAppAdapter
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        // Local broadcasts stay within this app's process.
        val lbm = LocalBroadcastManager.getInstance(requireActivity())
        // Listens for the local "uninstallApp" action so the list reloads after an app is removed.
        // Registration happens on every resume, after dropping the previous one.
        lbm.unregisterReceiver(broadCast!!)
        // Triggers the reload in the receiver above whenever an "uninstallApp" intent carrying a
        // "package" extra is sent locally.
        lbm.registerReceiver(broadCast!!, IntentFilter("uninstallApp"))
        Log.d(ContentValues.TAG, "onStart: batch fragment")
        super.onResume()
    }

    /**
     * The receiver belongs to this view, so it goes with it.
     */
    override fun onDestroyView() {
        // Needs the receiver created in onCreateView; unregistering only stops delivery to this
        // view's receiver.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadCast!!)
        super.onDestroyView()
    }

    override fun appDeleteFormPhone(deleteApp: Table_two, position: Int) {
        TODO("Not yet implemented")
    }

    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        // The Drawable icon is passed through a static field rather than an extra, so the field
        // must be set before the activity starts.
        ListOfSystemApp.app_icon = appSaverDataModel.appIcon
        // ShowAppProperty receives the text fields as extras; "type" is fixed to "d" for launches
        // from this list.
        startActivity(
            Intent(requireContext(), ShowAppProperty::class.java)
                .putExtra("type", "d")
                .putExtra("appName", appSaverDataModel.appName)
                .putExtra("appVersion", appSaverDataModel.appVersion)
                .putExtra("appSize", appSaverDataModel.appSize)
                .putExtra("appPackage", appSaverDataModel.appPackage)
        )
    }
}
