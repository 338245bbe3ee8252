package com.belroto.weather.values

/**
 * The app's ids and keys. The hosts (the backend, the ad backend, the geocoder) and the
 * geocoder's key are settings: system properties that a run points at the servers it uses.
 * Keys the project doesn't have stay empty.
 */
object Constant {
    val appUrl: String get() = System.getProperty("weather.appUrl", "http://127.0.0.1:8080")
    val adUrl: String get() = System.getProperty("weather.adUrl", appUrl)
    val tianDiTuUrl: String get() = System.getProperty("weather.geocoderUrl", "http://127.0.0.1:8081")
    val tianDiTuKey: String get() = System.getProperty("weather.geocoderKey", "")

    /** The page that a share to WeChat links to. */
    val shareUrl: String get() = "$appUrl/download"

    const val projectId = "1"
    const val wxId = ""
    const val umengKey = ""
    const val accessPem = ""
    const val adsparkAppId = ""
    const val pangleAppId = ""
    const val pangleSplashId = ""
    const val pangleInsertId = ""
    const val pangleFeedId = ""
    const val pangleRewardVideoId = ""
}
