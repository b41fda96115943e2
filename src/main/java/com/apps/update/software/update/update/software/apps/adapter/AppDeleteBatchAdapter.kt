/*
 * RecyclerView adapter for a searchable list of apps that sends row taps back through
 * Adapter_link_to_Activity. all_app_arrayList is the shown list that binding and the item count
 * read. app_list keeps the base list that searches run against. The filter swaps the shown list
 * for matches and toggles the _empty label, while refreshAdapter drops an app by package name.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.Adapter_link_to_Activity
import com.apps.update.software.update.update.software.apps.R

open class AppDeleteBatchAdapter(
    var _context: Context,
    var all_app_arrayList: ArrayList<AppPropertylModel>,
    var _click: Adapter_link_to_Activity,
    var _empty: TextView
) : RecyclerView.Adapter<AppDeleteBatchAdapter.ViewHolder>(),
    Filterable {
    /**
     * Starts as the same list object as the shown list and is the base every search scans.
     */
    var app_list: ArrayList<AppPropertylModel>? = all_app_arrayList

    /**
     * The empty label starts visible only when the list passed in has no entries.
     */
    init {
        if (all_app_arrayList.isEmpty()) {
            _empty.visibility = View.VISIBLE
        } else {
            _empty.visibility = View.GONE
        }
    }

    fun refreshAdapter(packageName: String) {
        for (model in all_app_arrayList) {
            if (model.appPackage == packageName) {
                // The app leaves the full set as well, so clearing a search does not bring it
                // back; with no filter active both names hold the same list.
                all_app_arrayList.remove(model)
                app_list!!.remove(model)
                notifyDataSetChanged()
                // Stopping after the first match is needed: stepping the for-each iterator after a
                // remove would throw ConcurrentModificationException.
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.batch_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows read from the shown list, so position indexes the filtered results.
        holder.imageView_icon.setImageDrawable(all_app_arrayList[position].appIcon)
        holder.app_name.setText(all_app_arrayList[position].appName)
        holder.app_size.setText(all_app_arrayList[position].appSize)
        holder.app_version.setText(all_app_arrayList[position].appVersion)
        // The tap hands back the model and the position captured when this row was bound.
        holder.check_btn.setOnClickListener { v ->
            _click.shareModelOBJ(
                all_app_arrayList[position],
                position
            )
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Runs on a worker thread, so it leaves the shown list alone; publishResults swaps it
            // in on the main thread.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shown: ArrayList<AppPropertylModel>
                // An empty query returns app_list itself, not a copy, so the shown list and the
                // base list become one object again.
                if (constraint.toString().length == 0) {
                    shown = app_list!!;
                } else {
                    val filterArray = ArrayList<AppPropertylModel>();
                    for (model in app_list!!) {
                        // Case-insensitive substring match on the name: the query "CAM" keeps
                        // "Camera".
                        if (model.appName.lowercase().contains(constraint.toString().lowercase()))
                            filterArray.add(model);
                    }
                    shown = filterArray;
                }
                val filterResults = FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The shown list is replaced wholesale by the filter result.
                all_app_arrayList = results?.values as ArrayList<AppPropertylModel>;
                if (all_app_arrayList.isEmpty()) {
                    _empty.visibility = View.VISIBLE
                    // The label's text stays "Not found..." from here on, even after the list is
                    // refilled.
                    _empty.text = "Not found..."
                    notifyDataSetChanged()
                } else {
                    _empty.visibility = View.GONE
                    notifyDataSetChanged()
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // The count follows the shown list, so it shrinks with a search.
        return all_app_arrayList.size
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView_icon: AppCompatImageView = itemView.findViewById(R.id.RameIcon);
        var app_name: TextView = itemView.findViewById(R.id.appName);
        var app_size: TextView = itemView.findViewById(R.id.size);
        var app_version: TextView = itemView.findViewById(R.id.version);
        /**
         * A TextView serves as each row's tap target.
         */
        var check_btn: TextView = itemView.findViewById(R.id.launchBtn);

        init {
            // Text views must be selected before Android will run marquee scrolling on them.
            app_name.isSelected = true
            app_size.isSelected = true
            app_version.isSelected = true
        }

    }
}
