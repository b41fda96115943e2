/*
 * Reuses the app list row binding and adds the store update date, which the scan puts in
 * appStoreDate.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.R

/**
 * The store scan's result list: the app list's rows with the store's update date.
 */
class Scan_playstore_listAdapter(
    _context: Context,
    all_app_arrayList: ArrayList<AppPropertylModel>,
    _click: Adapter_link_to_Activity,
    _empty: TextView
) : Display_system_and_download_app_Adapter(_context, all_app_arrayList, _click, _empty) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // super binds the row first, then the date is written on top; a null date leaves the text
        // empty.
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.updateText).text = all_app_arrayList[position].appStoreDate
    }
}
