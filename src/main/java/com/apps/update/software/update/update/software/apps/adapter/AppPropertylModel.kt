package com.apps.update.software.update.update.software.apps.adapter

import android.graphics.drawable.Drawable

/**
 * One app of a list. In the store scan appStoreDate is the store's update date and appFileDate
 * the installed file's date; the app lists put the version and "" there.
 */
data class AppPropertylModel(
    var appName: String,
    var appSize: String?,
    var appIcon: Drawable,
    val appPackage: String,
    var appStoreDate: String?,
    var appFileDate: String,
    var appVersion: String
)
