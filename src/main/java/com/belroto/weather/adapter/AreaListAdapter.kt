/*
 * Keeps the full list and a filtered view of it: setList stores all areas and resets the filter,
 * filter recomputes the shown rows and redraws, and each bound row hands its area to onClick.
 */
package com.belroto.weather.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belroto.weather.R
import com.belroto.weather.bean.AreaListBean

/** The areas that can be added, filtered by name. */
class AreaListAdapter(private val onClick: (AreaListBean) -> Unit) : RecyclerView.Adapter<AreaListAdapter.ViewHolder>() {
    class ViewHolder(val tvName: TextView) : RecyclerView.ViewHolder(tvName)

    private var areas: List<AreaListBean> = emptyList()
    private var shown: List<AreaListBean> = emptyList()

    fun setList(areas: List<AreaListBean>) {
        this.areas = areas
        filter("")
    }

    fun filter(text: String) {
        // Trims the text and matches case-sensitive substrings of the name, so " ab " keeps names
        // containing "ab"; the empty string keeps every area.
        shown = areas.filter { it.name.contains(text.trim()) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_area, parent, false) as TextView)

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val area = shown[position]
        holder.tvName.text = area.name
        holder.tvName.setOnClickListener { onClick(area) }
    }
}
