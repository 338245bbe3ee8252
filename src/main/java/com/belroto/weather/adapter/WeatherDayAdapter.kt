/*
 * Turns one WeatherBean into day rows plus a single trailing footer. setWeather stores the days,
 * pushes the hours into the shared WeatherHourAdapter and redraws; the footer's horizontal list
 * uses that same hour adapter, so its rows update without the footer being rebound.
 * WeatherHourAdapter binds each hour's time, icon and temperature, choosing the day or night icon
 * by the hour.
 */
package com.belroto.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroto.network.model.app.WeatherBean
import com.belroto.weather.R
import com.belroto.weather.databinding.AdapterWeather7DayFooderBinding
import com.belroto.weather.utils.WeatherIcons

/** The 7 days, then a footer with the 24-hour list and the 15- and 40-day labels. */
class WeatherDayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvWeek: TextView = view.findViewById(R.id.tv_week)
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val ivWeather: ImageView = view.findViewById(R.id.iv_weather)
        val tvWeather: TextView = view.findViewById(R.id.tv_weather)
        val tvTemp: TextView = view.findViewById(R.id.tv_temp)
    }

    class FooterHolder(val binding: AdapterWeather7DayFooderBinding) : RecyclerView.ViewHolder(binding.root)

    private var days: List<WeatherBean.Day> = emptyList()
    /**
     * One instance for this adapter's lifetime, so hours set before or after the footer is created
     * both reach it.
     */
    private val hourAdapter = WeatherHourAdapter()

    fun setWeather(weather: WeatherBean) {
        days = weather.days
        hourAdapter.setList(weather.hours)
        notifyDataSetChanged()
    }

    /**
     * Type 0 for day rows and type 1 for the position just past them: with 7 days, positions 0 to
     * 6 are days and 7 is the footer.
     */
    override fun getItemViewType(position: Int) = if (position < days.size) 0 else 1

    /**
     * The extra row is the footer, present even when there are no days.
     */
    override fun getItemCount() = days.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return DayHolder(inflater.inflate(R.layout.item_weather_day, parent, false))
        val binding = AdapterWeather7DayFooderBinding.inflate(inflater, parent, false)
        binding.rv24Hour.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rv24Hour.adapter = hourAdapter
        return FooterHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer needs nothing here; its content comes through hourAdapter.
        if (holder !is DayHolder) return
        val day = days[position]
        holder.tvWeek.text = day.week
        // Keeps the last five characters; for a yyyy-MM-dd date that is MM-dd.
        holder.tvDate.text = day.date.takeLast(5)
        holder.ivWeather.setImageResource(WeatherIcons.of(holder.itemView.context, day.dayCode, true))
        holder.tvWeather.text = day.weather
        // Shown as min~max with a degree sign, for example 12~20°.
        holder.tvTemp.text = "${day.tempMin}~${day.tempMax}°"
    }
}

/** The coming 24 hours. */
class WeatherHourAdapter : RecyclerView.Adapter<WeatherHourAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val ivWeather: ImageView = view.findViewById(R.id.iv_weather)
        val tvTemp: TextView = view.findViewById(R.id.tv_temp)
    }

    private var hours: List<WeatherBean.Hour> = emptyList()

    fun setList(hours: List<WeatherBean.Hour>) {
        this.hours = hours
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_hour, parent, false))

    override fun getItemCount() = hours.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hour = hours[position]
        holder.tvTime.text = hour.time
        // Reads the leading two characters as an hour: 06 to 18 counts as day, and anything else,
        // including 19 or a start that is not a number, as night.
        val isDay = hour.time.take(2).toIntOrNull() in 6..18
        holder.ivWeather.setImageResource(WeatherIcons.of(holder.itemView.context, hour.weatherCode, isDay))
        holder.tvTemp.text = "${hour.temp}°"
    }
}
