/*
 * Plain data holder for one app's usage entry; package name and size are fixed once built, while
 * the other fields can change.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.graphics.drawable.Drawable

data class AppTimingUsageModel(
    var appIcon: Drawable,
    var appName: String,
    val appPackageName: String,
    var usageDuration: Float,
    var laseTime: String,
    val size: String
)
