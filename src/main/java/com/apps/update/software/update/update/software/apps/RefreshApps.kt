/*
 * Contract for pages that reload their app data when the pager adapter queries their position.
 */
package com.apps.update.software.update.update.software.apps

interface RefreshApps {
    fun app_refresh()
}
