/*
 * Listens for package removals for as long as the service lives: onCreate posts the foreground
 * notification and registers the receiver, and onDestroy unregisters it. Each full removal is
 * looked up in Table_one and copied to Table_two on the IO dispatcher.
 */
package com.apps.update.software.update.update.software.apps.recoveryApp

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.db.SoftwareUpdate_DataBase
import com.apps.update.software.update.update.software.apps.db.Table_two
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Foreground service that records each uninstalled app that the first run saved (Table_one) as a
 * recoverable app (Table_two), then sends the local "uninstallApp" broadcast with its package.
 */
class DeleteAppService : Service() {
    private var packageRemoved: BroadcastReceiver? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before a notification is posted on it; creating it again on a
        // later onCreate is harmless.
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.recovery_apps)).build()
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.recovery_apps))
            .build()
        // Makes the service foreground, so the system is less likely to stop it.
        startForeground(NOTIFICATION_ID, notification)

        packageRemoved = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // An update removes the old version first: that app stays installed.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                // The data is a package: URI; for package:com.example.app, schemeSpecificPart is
                // com.example.app.
                val packageName = intent.data?.schemeSpecificPart ?: return
                // Room queries must not run on the main thread, where onReceive is called.
                CoroutineScope(Dispatchers.IO).launch {
                    val dao = SoftwareUpdate_DataBase.getInstance(context).dataBase_link()
                    // Packages never saved in Table_one end here, with no row and no broadcast.
                    val app = dao.getSavedApp(packageName) ?: return@launch
                    dao.insertDeleteApp(Table_two(app.appName, app.appPackageName, app.appSize, app.appVersion))
                    // Sent only after the row is written, so a receiver reading Table_two finds
                    // it.
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent("uninstallApp").putExtra("package", packageName))
                }
            }
        }
        val filter = IntentFilter(Intent.ACTION_PACKAGE_REMOVED)
        // Without this scheme the filter would not match, since the removal intent carries package
        // data.
        filter.addDataScheme("package")
        registerReceiver(packageRemoved, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after killing it; onCreate then registers the
        // receiver again.
        return START_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(packageRemoved)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        const val CHANNEL_ID = "recovery_apps"
        const val NOTIFICATION_ID = 1
    }
}
