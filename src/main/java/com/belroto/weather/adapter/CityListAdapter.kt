/*
 * Shows a mixed list of Any: a LocationBean row shows its area with the location icon, an
 * AreaListBean row its name, anything else its toString. Taps on a row and on its delete label
 * both go to the listener from setOnItemClickListener, with the row's position and item.
 */
package com.belroto.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belroto.weather.R
import com.belroto.weather.bean.AreaListBean
import com.belroto.weather.bean.LocationBean

/** The cities: a LocationBean row (marked as located) and AreaListBean rows, each deletable. */
class CityListAdapter : RecyclerView.Adapter<CityListAdapter.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(position: Int, city: Any)
        fun onItemDelete(position: Int, city: Any)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ivLocation: ImageView = view.findViewById(R.id.iv_location)
        val tvDelete: TextView = view.findViewById(R.id.tv_delete)
    }

    /**
     * Held as passed to setList, not copied; after changing that list, call setList again to
     * redraw.
     */
    private var list: List<Any> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setList(list: ArrayList<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val city = list[position]
        holder.tvName.text = when (city) {
            is LocationBean -> city.area
            is AreaListBean -> city.name
            else -> city.toString()
        }
        holder.ivLocation.visibility = if (city is LocationBean) View.VISIBLE else View.GONE
        // The position is read at click time, so it follows moves since binding; it is
        // RecyclerView.NO_POSITION if the row is no longer bound. Without a listener taps do
        // nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, city) }
        holder.tvDelete.setOnClickListener { listener?.onItemDelete(holder.bindingAdapterPosition, city) }
    }
}
