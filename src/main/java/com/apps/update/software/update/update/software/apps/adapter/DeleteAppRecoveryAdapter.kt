/*
 * Lists saved uninstalled apps and narrows them by name. The Filter matches against app_list,
 * which keeps the list first passed in. It publishes into all_app_arrayList, which binding and
 * getItemCount read, so each new search starts from the full set. A tap on a row's button hands
 * that row's app and position to the Adapter_link_to_Activity callback.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.db.Table_two

/**
 * The Recovery page's list of uninstalled apps. app_list keeps the full set and
 * all_app_arrayList is what is shown, which may be filtered by name.
 */
class DeleteAppRecoveryAdapter(
    var _context: Context,
    var all_app_arrayList: List<Table_two>,
    var _click: Adapter_link_to_Activity,
    var _empty: TextView
) : RecyclerView.Adapter<DeleteAppRecoveryAdapter.ViewHolder>(), Filterable {
    /**
     * Same list object as the constructor's; reassigning all_app_arrayList later does not change
     * it.
     */
    var app_list: List<Table_two> = all_app_arrayList

    init {
        _empty.visibility = if (all_app_arrayList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.delete_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.app_name.text = all_app_arrayList[position].appName
        holder.app_size.text = all_app_arrayList[position].appSize
        holder.app_version.text = all_app_arrayList[position].appVersion
        holder.check_btn.setOnClickListener {
            // position is the one captured when this row was bound.
            _click.appDeleteFormPhone(all_app_arrayList[position], position)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Both sides are lowercased, so the match ignores case; an empty query matches
                // every name.
                val query = constraint.toString().lowercase()
                val filterResults = FilterResults()
                // Runs on the Filter's worker thread, and the result goes to publishResults on the
                // main thread. Example: query "cam" keeps "Camera" and "PhotoCam".
                filterResults.values = app_list.filter { it.appName.lowercase().contains(query) }
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces the shown list; app_list is untouched.
                all_app_arrayList = results?.values as List<Table_two>
                if (all_app_arrayList.isEmpty()) {
                    _empty.visibility = View.VISIBLE
                    _empty.text = "Not found..."
                } else {
                    _empty.visibility = View.GONE
                }
                // Refreshes the whole list, since the new list can differ anywhere from the old
                // one.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return all_app_arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var app_name: TextView = itemView.findViewById(R.id.appName)
        var app_size: TextView = itemView.findViewById(R.id.size)
        var app_version: TextView = itemView.findViewById(R.id.version)
        var check_btn: TextView = itemView.findViewById(R.id.launchBtn)
    }
}
