package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.R

/**
 * The list of the System apps and Download apps pages: AppDeleteBatchAdapter's rows, search and
 * tap, drawn from item_list.
 */
open class Display_system_and_download_app_Adapter(
    _context: Context,
    all_app_arrayList: ArrayList<AppPropertylModel>,
    _click: Adapter_link_to_Activity,
    _empty: TextView
) : AppDeleteBatchAdapter(_context, all_app_arrayList, _click, _empty) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)
        return ViewHolder(view)
    }
}
