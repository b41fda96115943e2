/*
 * Shows a searchable list of uninstalled apps read from a database table, and opens the Play Store
 * page of a chosen app. onCreateView inflates the layout, adds a native ad to its banner view,
 * wires the search box to the adapter's filter and starts the first load. getDeleteApps runs again
 * from onResume and app_refresh. Each run queries on the IO dispatcher, then posts the result to
 * the main looper to build a new adapter. The binding and adapter fields are shared by these
 * callbacks.
 */
package com.apps.update.software.update.update.software.apps.fragement

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.BaseFragment
import com.apps.update.software.update.update.software.apps.KT_Utilty
import com.apps.update.software.update.update.software.apps.RefreshApps
import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.adapter.DeleteAppRecoveryAdapter
import com.apps.update.software.update.update.software.apps.databinding.FragmentRecoveryAppsBinding
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_two
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecoveryApps : BaseFragment(), Adapter_link_to_Activity, RefreshApps {
   /**
    * Set in onCreateView. The listeners and the load callback read it with !!, so they depend on
    * it having been set first.
    */
   var recoveryAppsBinding:FragmentRecoveryAppsBinding?=null
    /**
     * Stays null until the first query result arrives. The text watcher checks for null, so typing
     * before then filters nothing.
     */
    var recoveryAdapter:DeleteAppRecoveryAdapter?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       recoveryAppsBinding= FragmentRecoveryAppsBinding.inflate(layoutInflater)
        NativeAds_lovin(requireContext(), nativeAdContainer = recoveryAppsBinding!!.banner)

        // onResume also calls this, so the query normally runs twice when the page first appears.
        getDeleteApps()

        recoveryAppsBinding!!.searchImg.setOnClickListener {

            // The icon only hides the keyboard. Filtering happens as the text changes.
            KT_Utilty.keyBored_hide(requireContext())
        }

        recoveryAppsBinding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recoveryAdapter != null) {
                    // Each change filters the current adapter again with the whole text in the
                    // box.
                    recoveryAdapter!!.getFilter().filter(s)

                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
return recoveryAppsBinding!!.root
    }

    // Loads the deleted apps from the database off the main thread, then shows them in the list
    private fun getDeleteApps(){
        CoroutineScope(Dispatchers.Main).launch {

                async(Dispatchers.IO) {
                    val database = SoftwareUpdate_DataBase.getInstance(KT_Utilty.get_context())
                    val model = database.dataBase_link().allDeleteApps
                    // The views may only be changed on the main thread, and this block runs on the
                    // IO dispatcher, so the UI update is posted to the main looper.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {

                        recoveryAppsBinding!!.loading.visibility=View.GONE
                        // Each load builds a new adapter from the fresh query result, and the
                        // search box's text filters it again. The main screen's saved context is
                        // used, since the page may have left its activity by the time this runs.
                        recoveryAdapter = DeleteAppRecoveryAdapter(KT_Utilty.get_context(), model,this@RecoveryApps, recoveryAppsBinding!!.empty)
                        recoveryAppsBinding!!.rv.setAdapter(recoveryAdapter)
                        // A reload replaces the adapter with an unfiltered one. Filtering again
                        // here keeps an existing query in force instead of showing the full list.
                        if (recoveryAppsBinding!!.search.text.isNotEmpty()) recoveryAdapter!!.getFilter().filter(recoveryAppsBinding!!.search.text)

                    }
                }
            }.start()

    }

    override fun onResume() {
        super.onResume()
        getDeleteApps()

    }

    /**
     * The service may record an uninstalled app while the pager keeps this page alive.
     */
    override fun app_refresh() {
        getDeleteApps()
    }

    override fun onStart() {
        super.onStart()
        Log.d(ContentValues.TAG, "onStart: recovery fragment")
    }

    /**
     * Left empty because this page has nothing to share.
     */
    override fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int) {

    }

    /**
     * The adapter calls this with the selected row. The row's package name is appended to the Play
     * Store details URL, and ACTION_VIEW opens that page.
     */
    override fun appDeleteFormPhone(deleteApp: Table_two, position: Int) {
        val playstore=Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + deleteApp.appPackageName))
        startActivity(playstore)
    }

}
