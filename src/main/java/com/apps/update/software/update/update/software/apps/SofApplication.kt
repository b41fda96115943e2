/*
 * Sets up the AppLovin SDK for the process, choosing the MAX mediation provider before
 * initialization and logging when initialization completes.
 */
package com.apps.update.software.update.update.software.apps

import android.app.Application
import android.util.Log

import com.applovin.sdk.AppLovinSdk

class SofApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" )
        AppLovinSdk.initializeSdk( this ) {
            Log.d("TAG", "ADS INIT ")
        }

    }
}
