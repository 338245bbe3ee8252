/*
 * Shows a calendar page with lunar-calendar details for the page in view, plus a feed slot below
 * it. When the view is created, a fixed holiday list is built first and passed to the calendar's
 * adapter, and then a change listener is installed. Each page change rewrites the year-month
 * header and, through oldDay, the lunar date, the stem-branch line and the Yi/Ji activity lines.
 * Each activity term is passed through getNewLuck for everyday wording. The feed container is
 * cleared and reloaded on every resume.
 */
package com.belroto.weather.activity.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nlf.calendar.Lunar
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.weather.adapter.CalendarAdapter
import com.belroto.weather.bean.HolidayBean
import com.belroto.weather.databinding.FragmentCalendarBinding
import java.util.Date

class CalendarFragment : BaseFragment() {


    private lateinit var binding: FragmentCalendarBinding
    /**
     * Assigned by initHoliday on each onCreateView and read by initViews; being lateinit, any read
     * before that assignment throws.
     */
    private lateinit var holidayBeanList: java.util.ArrayList<HolidayBean>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarBinding.inflate(inflater)
        // initHoliday must run before initViews, because the adapter is built from holidayBeanList
        // and reading the unassigned lateinit field throws UninitializedPropertyAccessException.
        initHoliday()
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this fragment loads a fresh
        // feed each time.
        addFeed()
    }

    private fun initViews() {

        // The safe call skips adapter and listener setup entirely when the binding's calendar view
        // is null, leaving the header and lunar fields at their layout defaults.
        binding.miui10Calendar?.apply {
            calendarAdapter = CalendarAdapter(holidayBeanList)
            // Of the five values passed in, only currentPagerInitializeDate is used. When it is
            // null the listener returns early, so the header and lunar texts keep whatever the
            // previous page set.
            setOnCalendarChangedListener { currentFirstDate, currentStartRange, currentEndRange, currentPagerInitializeDate, lastPagerInitializeDate ->
                if (currentPagerInitializeDate == null) return@setOnCalendarChangedListener
                // The month is not zero-padded, so month 3 of a year shows as the year followed by
                // "年3月".
                binding.tvData.text =
                    currentPagerInitializeDate.year.toString() + "年" + currentPagerInitializeDate.monthOfYear + "月"
                // Passes the page's initialize date, not the selected day, so the lunar section
                // follows the page as it changes.
                oldDay(currentPagerInitializeDate.toDate())
            }
        }
    }

    private fun oldDay(date: Date) {
        // Every field shown below comes from this one lunar conversion of the given Date.
        val lunar = Lunar.fromDate(date)
        binding.tvLunarDay.text = "${lunar.monthInChinese}月${lunar.dayInChinese}"
        // Shows the heavenly-stem and earthly-branch pair for the year, month and day, with the
        // year's zodiac animal in brackets.
        binding.tvLunarDesc.text =
            "${lunar.yearGan}${lunar.yearZhi}年 ${lunar.monthGan}${lunar.monthZhi}月 ${lunar.dayGan}${lunar.dayZhi}日[属${lunar.yearShengXiao}]"
        // Each Yi term is replaced through getNewLuck and the results are joined with single
        // spaces; an empty list leaves the text empty. The Ji line below is built the same way.
        binding.tvYi.text = lunar.dayYi.joinToString(" ") { getNewLuck(it) }
        binding.tvJi.text = lunar.dayJi.joinToString(" ") { getNewLuck(it) }
    }

    // Maps traditional almanac terms to everyday wording
    private val luckCompare by lazy {
        ArrayMap<String, String>().apply {
            put("嫁娶","结婚")
            put("纳采","合婚订婚")
            put("开市","开业")
            put("移徙","搬家")
            put("置产","买房")
            put("扫舍","房屋清洁")
            put("解除","打扫")
            put("整手足甲","美甲浴足")
            put("入学","求职入学")
            put("进人口","收养子女")
            put("经络","买车")
            put("裁衣","买衣服")
            put("入宅","搬新房")
            put("取渔","打鱼")
            put("安碓磑","安装器具")
            put("捕捉","除虫")
            put("畋猎","打猎")
            put("立券","签订合同")
            put("修饰垣墙","装修")
            put("平治道涂","铺路")
            put("冠笄","成人礼")
            put("启钻","迁坟")
        }
    }
    /**
     * Returns the mapped wording when the term is a key with a non-null value, and otherwise
     * returns the input unchanged. For example, "嫁娶" becomes "结婚", while an unmapped term or an
     * empty string passes straight through. The first call builds luckCompare lazily.
     */
    fun getNewLuck(oldLuck:String):String{
        var result = oldLuck
        if (luckCompare.containsKey(oldLuck)){
            val s = luckCompare.get(oldLuck)
            if (s != null) {
                result = s
            }
        }
        return result
    }

    private fun addFeed() {
        // Emptying the container before each load keeps views from earlier resumes from staying in
        // it.
        binding.flContent.removeAllViews()
        GroMoreSdk.loadFeed(requireActivity(),binding.flContent,object :FeedListener{
            // When the feed is closed, the container is emptied, so nothing remains until the next
            // resume loads again.
            override fun onFeedClose() {
                binding.flContent.removeAllViews()
            }

            override fun onFeedView(view: View?) {
            }

        })
    }


    private fun initHoliday() {
        // Each call starts from a new list, so recreating the view does not duplicate entries.
        holidayBeanList = ArrayList()
        // Each entry pairs a yyyy-MM-dd string with a 0 or 1 flag. Dates that are not listed get
        // no entry at all.
        holidayBeanList.add(HolidayBean("2025-01-01", 0))
        holidayBeanList.add(HolidayBean("2025-01-26", 1))
        holidayBeanList.add(HolidayBean("2025-01-28", 0))
        holidayBeanList.add(HolidayBean("2025-01-29", 0))
        holidayBeanList.add(HolidayBean("2025-01-30", 0))
        holidayBeanList.add(HolidayBean("2025-01-31", 0))
        holidayBeanList.add(HolidayBean("2025-02-01", 0))
        holidayBeanList.add(HolidayBean("2025-02-02", 0))
        holidayBeanList.add(HolidayBean("2025-02-03", 0))
        holidayBeanList.add(HolidayBean("2025-02-04", 0))
        holidayBeanList.add(HolidayBean("2025-02-08", 1))
        holidayBeanList.add(HolidayBean("2025-04-04", 0))
        holidayBeanList.add(HolidayBean("2025-04-05", 0))
        holidayBeanList.add(HolidayBean("2025-04-06", 0))
        holidayBeanList.add(HolidayBean("2025-04-27", 1))
        holidayBeanList.add(HolidayBean("2025-05-01", 0))
        holidayBeanList.add(HolidayBean("2025-05-02", 0))
        holidayBeanList.add(HolidayBean("2025-05-03", 0))
        holidayBeanList.add(HolidayBean("2025-05-04", 0))
        holidayBeanList.add(HolidayBean("2025-05-05", 0))
        holidayBeanList.add(HolidayBean("2025-05-31", 0))
        holidayBeanList.add(HolidayBean("2025-06-01", 0))
        holidayBeanList.add(HolidayBean("2025-06-02", 0))
        holidayBeanList.add(HolidayBean("2025-09-28", 1))
        holidayBeanList.add(HolidayBean("2025-10-01", 0))
        holidayBeanList.add(HolidayBean("2025-10-02", 0))
        holidayBeanList.add(HolidayBean("2025-10-03", 0))
        holidayBeanList.add(HolidayBean("2025-10-04", 0))
        holidayBeanList.add(HolidayBean("2025-10-05", 0))
        holidayBeanList.add(HolidayBean("2025-10-06", 0))
        holidayBeanList.add(HolidayBean("2025-10-07", 0))
        holidayBeanList.add(HolidayBean("2025-10-08", 0))
        holidayBeanList.add(HolidayBean("2025-10-11", 1))
        holidayBeanList.add(HolidayBean("2026-01-01", 0))
        holidayBeanList.add(HolidayBean("2026-01-02", 0))
        holidayBeanList.add(HolidayBean("2026-01-03", 0))
        holidayBeanList.add(HolidayBean("2026-01-04", 1))
        holidayBeanList.add(HolidayBean("2026-02-14", 1))
        holidayBeanList.add(HolidayBean("2026-02-15", 0))
        holidayBeanList.add(HolidayBean("2026-02-16", 0))
        holidayBeanList.add(HolidayBean("2026-02-17", 0))
        holidayBeanList.add(HolidayBean("2026-02-18", 0))
        holidayBeanList.add(HolidayBean("2026-02-19", 0))
        holidayBeanList.add(HolidayBean("2026-02-20", 0))
        holidayBeanList.add(HolidayBean("2026-02-21", 0))
        holidayBeanList.add(HolidayBean("2026-02-22", 0))
        holidayBeanList.add(HolidayBean("2026-02-23", 0))
        holidayBeanList.add(HolidayBean("2026-02-28", 1))
        holidayBeanList.add(HolidayBean("2026-04-04", 0))
        holidayBeanList.add(HolidayBean("2026-04-05", 0))
        holidayBeanList.add(HolidayBean("2026-04-06", 0))
        holidayBeanList.add(HolidayBean("2026-05-01", 0))
        holidayBeanList.add(HolidayBean("2026-05-02", 0))
        holidayBeanList.add(HolidayBean("2026-05-03", 0))
        holidayBeanList.add(HolidayBean("2026-05-04", 0))
        holidayBeanList.add(HolidayBean("2026-05-05", 0))
        holidayBeanList.add(HolidayBean("2026-05-09", 1))
        holidayBeanList.add(HolidayBean("2026-06-19", 0))
        holidayBeanList.add(HolidayBean("2026-06-20", 0))
        holidayBeanList.add(HolidayBean("2026-06-21", 0))
        holidayBeanList.add(HolidayBean("2026-09-20", 1))
        holidayBeanList.add(HolidayBean("2026-09-25", 0))
        holidayBeanList.add(HolidayBean("2026-09-26", 0))
        holidayBeanList.add(HolidayBean("2026-09-27", 0))
        holidayBeanList.add(HolidayBean("2026-10-01", 0))
        holidayBeanList.add(HolidayBean("2026-10-02", 0))
        holidayBeanList.add(HolidayBean("2026-10-03", 0))
        holidayBeanList.add(HolidayBean("2026-10-04", 0))
        holidayBeanList.add(HolidayBean("2026-10-05", 0))
        holidayBeanList.add(HolidayBean("2026-10-06", 0))
        holidayBeanList.add(HolidayBean("2026-10-07", 0))
        holidayBeanList.add(HolidayBean("2026-10-10", 1))
    }

}
