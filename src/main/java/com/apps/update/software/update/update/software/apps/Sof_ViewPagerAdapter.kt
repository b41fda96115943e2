/*
 * Pager adapter that supplies six fixed tool pages and, through getItemPosition, tells pages that
 * implement RefreshApps to reload. FragmentPagerAdapter calls getItem only when a page's fragment
 * is first created, so each position yields a new fragment once. Later, notifyDataSetChanged makes
 * the pager ask getItemPosition for every live page, which triggers app_refresh, while super's
 * POSITION_UNCHANGED keeps the existing fragments in place.
 */
package com.apps.update.software.update.update.software.apps

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.apps.update.software.update.update.software.apps.fragement.AppDataSpendingTime
import com.apps.update.software.update.update.software.apps.fragement.BatchAppDelete
import com.apps.update.software.update.update.software.apps.fragement.DeviceProperty
import com.apps.update.software.update.update.software.apps.fragement.EmptyFragment
import com.apps.update.software.update.update.software.apps.fragement.InstalledApps
import com.apps.update.software.update.update.software.apps.fragement.ListOfSystemApp
import com.apps.update.software.update.update.software.apps.fragement.RecoveryApps

class Sof_ViewPagerAdapter(var _fragmentManager: FragmentManager, var _context: Context) :
    FragmentPagerAdapter(
        _fragmentManager
    ) {


    /**
     * The refresh is a side effect of this query; pages that do not implement RefreshApps are left
     * alone.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is RefreshApps) {
            obj.app_refresh()
        }
        return super.getItemPosition(obj)
    }

    override fun getItem(position: Int): Fragment {


       // Position 5 is the last one the pager requests, since getCount returns 6; the else branch
       // covers any other value.
       when (position) {
            0 -> {
                return ListOfSystemApp()
            }
            1 -> {
                return InstalledApps()
            }
            2 -> {
                return DeviceProperty()
            }

            3 -> {
                return BatchAppDelete()

            }
            4 -> {
                return RecoveryApps()
            }
            5 -> {
                return AppDataSpendingTime()
            }
            else -> return EmptyFragment()
        }
    }

    override fun getCount(): Int {
        return 6
    }

}
