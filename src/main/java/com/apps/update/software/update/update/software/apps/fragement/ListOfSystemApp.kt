/*
 * Lists the system apps that have a launcher entry, with a live search box and a detail screen for
 * a tapped app. When the fragment starts, getSystemAllApps queries the package manager off the
 * main thread. For each app it builds an AppPropertylModel and hands it to the main thread. There
 * each entry is added to app_arrayList and the RecyclerView adapter is rebuilt over that list. The
 * search box's TextWatcher filters through whichever adapter is current, and shareModelOBJ opens
 * ShowAppProperty for the chosen item.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.BaseFragment
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.activity.ShowAppProperty
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.Display_system_and_download_app_Adapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentListOfSystemAppBinding
import com.apps.update.software.update.update.software.apps.db.Table_two

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ListOfSystemApp : BaseFragment(), Adapter_link_to_Activity {
    /**
     * Set in onCreateView and read with !! everywhere else, so the code here relies on the view
     * having been created before any use.
     */
    var systemAppBinding: FragmentListOfSystemAppBinding? = null
    /**
     * Scratch values rewritten for each app inside the scan loop, then read back when that app's
     * model is built.
     */
    var app_size_long:Long = 0
    /**
     * Replaced by a new list on every onStart; the adapters built during a scan are given this
     * field's list.
     */
    private var app_arrayList = ArrayList<AppPropertylModel>()
    var adapter: Display_system_and_download_app_Adapter? = null
    var app_size_in_string: String? = null
     private var app_old_ver: String? = null

    companion object {
         /**
          * Companion field, so one value is shared by every instance. It carries the tapped app's
          * Drawable, which is not put in the Intent extras.
          */
         var app_icon: Drawable? = null

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        systemAppBinding = FragmentListOfSystemAppBinding.inflate(layoutInflater)
        NativeAds_lovin(requireContext(), systemAppBinding!!.banner)

        systemAppBinding!!.searchImg.setOnClickListener {
            // Searching is already live through the text watcher, so the icon only needs to close
            // the soft keyboard.
            KT_Utilty.keyBored_hide(requireContext())
        }

        systemAppBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (adapter != null)
                    // Before the first system app has been posted, adapter is still null and typed
                    // text filters nothing.
                    adapter!!.filter.filter(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        return systemAppBinding!!.root
    }

    override fun onStart() {
        getSystemAllApps()
        super.onStart()
    }


    // Collects launcher apps on the IO dispatcher and shows them in the list on the main thread
    private fun getSystemAllApps() {
        // A fresh list on every start, and a load still running adds only to the list it
        // started with, so no app is listed twice.
        app_arrayList = ArrayList()
        val scan_list = app_arrayList

        try {
            // The coroutine starts on the main thread, and the package manager work runs in the IO
            // block below.
            CoroutineScope(Dispatchers.Main).launch {
                this.async(Dispatchers.IO) {
                    val intent = Intent(Intent.ACTION_MAIN, null)
                    // ACTION_MAIN with CATEGORY_LAUNCHER matches only activities shown in the
                    // launcher. An app with several such activities gives one ResolveInfo, and so
                    // one entry, per activity.
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val apps =
                        KT_Utilty.get_context().packageManager.queryIntentActivities(intent, 0)
                    for (ri in apps) {
                        // The system-app test lives in KT_Utilty.isSystemApp, and only apps that
                        // pass it get any of the lookups below.
                        if (KT_Utilty.isSystemApp(ri)
                        ) {
                            val label =
                                ri.activityInfo.loadLabel(KT_Utilty.get_context().packageManager).toString()
                            val ico = ri.activityInfo.loadIcon(KT_Utilty.get_context().packageManager)
                            val app_package = ri.activityInfo.packageName

                            try {
                                val packageInfo = KT_Utilty.get_context().packageManager.getPackageInfo(
                                    app_package, 0)
                                app_old_ver = packageInfo.versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }

                            try {
                                app_size_long= KT_Utilty.changeAppSize_into_long(KT_Utilty.get_context(),app_package)
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                            // The size goes through KT_Utilty twice, first as a Long and then as
                            // the display text stored in the model.
                            app_size_in_string = KT_Utilty.changeAppSize_into_string(app_size_long)
                            // Built here, while the fields still hold this app's values.
                            val model = AppPropertylModel(
                                        label,
                                        app_size_in_string,
                                        ico!!,
                                        app_package!!,
                                        app_old_ver,
                                        "",
                                        app_old_ver ?: ""
                                    )
                            (KT_Utilty.get_context() as Activity).runOnUiThread {
                                // The add runs on the main thread, where the adapter reads the
                                // list. The `as Activity` cast throws if get_context does not
                                // return an Activity.
                                scan_list.add(model)
                            }


                            // Posted to the main queue after the add above, so it runs after this
                            // app is in the list. It runs once per system app: loading is hidden
                            // after the first, and a new adapter is attached each time.
                            Handler(Looper.getMainLooper()).post {
                                systemAppBinding!!.loading.visibility = View.GONE
                                if (app_arrayList.isEmpty()) {
                                    systemAppBinding!!.empty.visibility = View.VISIBLE
                                }
                                adapter = Display_system_and_download_app_Adapter(
                                    KT_Utilty.get_context(),
                                    app_arrayList,
                                    this@ListOfSystemApp,
                                    systemAppBinding!!.empty
                                )
                                systemAppBinding!!.rv.adapter = adapter
                            }


                        }


                    }
                }
            }
                .start()
        } catch (e: Exception) {
        }
    }

    /**
     * Opens ShowAppProperty with the item's name, version, size and package as String extras;
     * position is not used.
     */
    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {
        app_icon = appSaverDataModel.appIcon

          startActivity(
              Intent(KT_Utilty.get_context(), ShowAppProperty::class.java)
                  .putExtra("type", "s")
                  .putExtra("appName", appSaverDataModel.appName)
                  .putExtra("appVersion", appSaverDataModel.appVersion)
                  .putExtra("appSize", appSaverDataModel.appSize)
                  .putExtra("appPackage", appSaverDataModel.appPackage)
          )
    }

     /**
      * Left empty, so this list takes no action for this callback.
      */
     override fun appDeleteFormPhone(deleteApp: Table_two, position: Int) {
    }

}
