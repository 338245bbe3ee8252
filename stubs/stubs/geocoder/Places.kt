package stubs.geocoder

/**
 * The small table of places that the geocoder stand-ins answer from: the nearest place to a
 * point. A county of "" is a city with no counties.
 */
object Places {
    class Place(
        val province: String, val city: String, val county: String,
        val areaCode: String, val lon: Double, val lat: Double
    )

    val all = listOf(
        Place("北京市", "北京市", "东城区", "110101", 116.416, 39.928),
        Place("北京市", "北京市", "朝阳区", "110105", 116.443, 39.921),
        Place("上海市", "上海市", "浦东新区", "310115", 121.544, 31.221),
        Place("广东省", "广州市", "天河区", "440106", 113.361, 23.124),
        Place("广东省", "深圳市", "南山区", "440305", 113.930, 22.533),
        Place("广东省", "东莞市", "", "441900", 113.752, 23.021),
        Place("浙江省", "杭州市", "西湖区", "330106", 120.130, 30.259),
        Place("四川省", "成都市", "武侯区", "510107", 104.043, 30.642)
    )

    fun nearest(lon: Double, lat: Double): Place =
        all.minByOrNull { (it.lon - lon) * (it.lon - lon) + (it.lat - lat) * (it.lat - lat) }!!
}
