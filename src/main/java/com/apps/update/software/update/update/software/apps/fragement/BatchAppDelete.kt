/*
 * Lists the installed non-system launcher apps with label, icon, size and version in a searchable
 * list, and opens the system uninstall screen for an app the user taps. onStart clears nothing but
 * sets thread_boolean and starts a scan whose loop runs on the IO dispatcher while list additions
 * and adapter rebuilds are posted to the main thread. onResume registers a local "uninstallApp"
 * receiver that reruns the scan and a system package receiver that asks the adapter to drop one
 * removed package. onPause clears thread_boolean so a running scan stops producing entries. Taps
 * come back through the Adapter_link_to_Activity callback shareModelOBJ.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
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
import com.apps.update.software.update.update.software.apps.adapter.AppDeleteBatchAdapter
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.databinding.FragmentBatchAppDeleteBinding
import com.apps.update.software.update.update.software.apps.db.Table_two

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BatchAppDelete : BaseFragment(), Adapter_link_to_Activity {
    /**
     * Set in onCreateView and dereferenced with !! everywhere, including inside the main-thread
     * posts queued by the scan.
     */
    var fragmentBatchAppDeleteBinding: FragmentBatchAppDeleteBinding? = null
    /**
     * Replaced by each scan; adapters built during a scan are given whatever list this field holds
     * when their post runs.
     */
    var app_arrayList = ArrayList<AppPropertylModel>()
    var app_size_string: String? = null
    var app_size_long: Long = 0
    var appDeleteBatchAdapter: AppDeleteBatchAdapter? = null
    var app_older_version: String? = null
    /**
     * Read once per launcher entry by the scan loop: onPause sets it false, onStart sets it back
     * to true before rescanning.
     */
    var thread_boolean = true
    /**
     * Created in onCreateView; unregisterReceivers dereferences it with !!, so onResume and
     * onDestroyView rely on onCreateView having run first.
     */
    private var broadcastReceiver: BroadcastReceiver? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        fragmentBatchAppDeleteBinding =  FragmentBatchAppDeleteBinding.inflate(layoutInflater);
        NativeAds_lovin(requireContext(), fragmentBatchAppDeleteBinding!!.banner);

        /***  communication means broadcast reciver of batch app to main activity fragment and when we take this broadcast to home screen ***/
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                batchDeleteApp()
            }
        }

        app_delete_boradCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter in onResume also delivers ACTION_PACKAGE_ADDED, but only a full
                // removal changes the list; the adapter gets the bare package name from
                // getAppName.
                if (intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED) {
                    (KT_Utilty.get_context() as Activity).runOnUiThread {
                        // remove unistall app from same
                        appDeleteBatchAdapter?.refreshAdapter(getAppName(intent)!!)
                    }
                }
            }
        }

        /** Search Feature **/
        fragmentBatchAppDeleteBinding!!.searchImg.setOnClickListener {
            // Only hides the keyboard; filtering already happens as the text changes.
            KT_Utilty.keyBored_hide(requireContext()) }


        fragmentBatchAppDeleteBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each edit is sent to the adapter's Filter; text typed before a scan has built an
                // adapter is not applied.
                if (appDeleteBatchAdapter!= null) appDeleteBatchAdapter!!.filter.filter(s)
            }
            override fun afterTextChanged(s: Editable) {}
        })


        return fragmentBatchAppDeleteBinding!!.root
    }

    override fun onPause() {
        // With this false the scan loop still walks the remaining entries but skips all work for
        // them.
        thread_boolean = false
        super.onPause()
    }



    private fun batchDeleteApp() {
        // A fresh list, so an adapter built by an earlier scan keeps its own list, and a scan
        // still running adds only to the list it started with.
        app_arrayList = ArrayList()
        val scan_list = app_arrayList
        try {
            // The launch on Main returns at once and nothing awaits the async block, so
            // batchDeleteApp returns before any app has been read.
            CoroutineScope(Dispatchers.Main).launch {

                async(Dispatchers.IO) {
                    val intent = Intent(Intent.ACTION_MAIN, null)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // One ResolveInfo per launcher activity, so an app with two launcher
                    // activities yields two entries.
                    val resolveInfos: List<ResolveInfo> =
                        KT_Utilty.get_context().packageManager.queryIntentActivities(intent, 0)


                    // return@run leaves only the run block for this entry and the loop moves on,
                    // so a system app is skipped without ending the scan.
                    for (ri in resolveInfos) run {
                        if (KT_Utilty.isSystemApp(ri)) {
                            return@run
                        }
                        // Checked per entry, so a pause takes effect from the next app onward
                        // rather than ending the loop.
                        if (thread_boolean) {
                            val apkName =
                                ri.activityInfo.loadLabel(KT_Utilty.get_context().packageManager)
                                    .toString()
                            val apkIcon =
                                ri.activityInfo.loadIcon(KT_Utilty.get_context().packageManager)
                            val packageName: String = ri.activityInfo.packageName
                            try {
                                val packageInfo =
                                    KT_Utilty.get_context().packageManager.getPackageInfo(packageName, 0)
                                // versionName can be null; the model stores "" in its last field
                                // in that case.
                                app_older_version = packageInfo.versionName
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                app_size_long =
                                    KT_Utilty.changeAppSize_into_long(KT_Utilty.get_context(), packageName)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            app_size_string = KT_Utilty.changeAppSize_into_string(app_size_long)
                            // Built here, while the fields still hold this app's values.
                            val model = AppPropertylModel(
                                    apkName,
                                    app_size_string,
                                    apkIcon!!,
                                    packageName,
                                    app_older_version,
                                    "",
                                    app_older_version ?: ""
                                )
                            (KT_Utilty.get_context() as Activity).runOnUiThread { scan_list.add(model) }

                            // Queued on the main looper after the runOnUiThread add above, so this
                            // app's model is already in scan_list when it runs. It runs once per
                            // scanned app, hiding the spinner and replacing the adapter each time;
                            // it reads the app_arrayList field, which may by then be a newer
                            // scan's list.
                            Handler(Looper.getMainLooper()).post {
                                fragmentBatchAppDeleteBinding!!.loading.visibility = View.GONE
                                if (app_arrayList.isEmpty()) fragmentBatchAppDeleteBinding!!.empty.visibility =
                                    View.VISIBLE

                                try {
                                    appDeleteBatchAdapter = AppDeleteBatchAdapter(
                                        KT_Utilty.get_context(),
                                        app_arrayList,
                                        this@BatchAppDelete,
                                        fragmentBatchAppDeleteBinding!!.empty
                                    )
                                    fragmentBatchAppDeleteBinding!!.rv.adapter = appDeleteBatchAdapter
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        thread_boolean = true
        // Runs the scan on every start, so returning to the screen rebuilds the list from scratch.
        batchDeleteApp()
        Log.d(TAG, "onStart: batch fragment")
    }


    override fun onResume() {
        super.onResume()

        // The "uninstallApp" local broadcast reruns the whole scan; the system receiver below
        // updates the list one removed package at a time. An earlier resume's registrations are
        // dropped first, so each receiver is registered once.
        unregisterReceivers()
        // The "uninstallApp" action is only delivered within this process through
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(KT_Utilty.get_context()).registerReceiver(broadcastReceiver!!, IntentFilter("uninstallApp"));
        val intentFilter = IntentFilter()
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // Package broadcasts carry a package: URI, and an IntentFilter with no data scheme does
        // not match intents that have data, so without this line the receiver would get nothing.
        intentFilter.addDataScheme("package")
        KT_Utilty.get_context().registerReceiver(app_delete_boradCast, intentFilter)

    }

    /**
     * The receivers belong to this view, so they go with it.
     */
    override fun onDestroyView() {
        unregisterReceivers()
        super.onDestroyView()
    }

    /**
     * Drops both receivers' registrations; the system one may have none yet.
     */
    private fun unregisterReceivers() {
        // LocalBroadcastManager just returns for a receiver it does not hold, so only the system
        // unregister needs the try.
        LocalBroadcastManager.getInstance(KT_Utilty.get_context()).unregisterReceiver(broadcastReceiver!!)
        try { KT_Utilty.get_context().unregisterReceiver(app_delete_boradCast) } catch (e: Exception) {}
    }

    var app_delete_boradCast: BroadcastReceiver? = null

    /**
     * For an intent whose data is "package:com.example.app" this returns "com.example.app"; with
     * no data it returns null.
     */
    fun getAppName(intent: Intent): String? {
        val uri = intent.data
        return uri?.schemeSpecificPart
    }

    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        // Called by the adapter when an item is tapped; position is not used, only the package
        // name.
        delete_app(appSaverDataModel.appPackage)
    }

    override fun appDeleteFormPhone(deleteApp: Table_two, position: Int) {

    }
    private fun delete_app(bundle_package: String) {
        val intent: Intent

        // API 14 and later use ACTION_UNINSTALL_PACKAGE; older versions fall back to
        // ACTION_DELETE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
        } else {
            intent = Intent(Intent.ACTION_DELETE)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // For package "com.example.app" the data becomes "package:com.example.app", the form both
        // uninstall actions expect.
        intent.data = Uri.fromParts("package", bundle_package, null)

        // If no activity handles the intent, the tap does nothing instead of startActivity
        // throwing ActivityNotFoundException.
        if (intent.resolveActivity(KT_Utilty.get_context().packageManager) != null) {
            startActivity(intent)
        }
    }
}
