/*
 * Shows one row per usage entry. onCreateViewHolder inflates data_usage_item and ViewHolder finds
 * its five views once. onBindViewHolder then copies one model's icon, name, usage percentage, last
 * time and size into them. The list is read in place, so the rows show whatever app_list holds
 * when the RecyclerView asks.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.apps.update.software.update.update.software.apps.R

/**
 * The Data Usage page's list: each app's share of the foreground time, last use and size.
 */
class AppUsageTimingAdapter(
    var _context: Context,
    var app_list: ArrayList<AppTimingUsageModel?>,
    var _empty: TextView
) : RecyclerView.Adapter<AppUsageTimingAdapter.ViewHolder>() {

    init {
        // Set once at construction; later changes to app_list do not update this view.
        _empty.visibility = if (app_list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.data_usage_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry throws here.
        val model = app_list[position]!!
        holder.imageView_icon.setImageDrawable(model.appIcon)
        holder.app_name.text = model.appName
        // Two decimals and a literal percent sign, in the default locale: 12.345 gives "12.35 %".
        holder.usage.text = String.format("%.2f %%", model.usageDuration)
        holder.last_time.text = model.laseTime
        holder.app_size.text = model.size
    }

    override fun getItemCount(): Int {
        return app_list.size
    }

    /**
     * Holds the looked-up views, so binding a reused row needs no findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView_icon: AppCompatImageView = itemView.findViewById(R.id.RameIcon)
        var app_name: TextView = itemView.findViewById(R.id.appName)
        var usage: TextView = itemView.findViewById(R.id.text)
        var last_time: TextView = itemView.findViewById(R.id.text1)
        var app_size: TextView = itemView.findViewById(R.id.size)
    }
}
