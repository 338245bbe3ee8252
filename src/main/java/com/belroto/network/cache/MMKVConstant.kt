/*
 * Names of the MMKV entries: the OAID and token go into request headers, and the config id and
 * download type go into ad reports.
 */
package com.belroto.network.cache

/**
 * Keys of the values that the network and ad libraries keep in MMKV.
 */
object MMKVConstant {
    const val APP_AGREE = "app_agree"
    const val APP_OAID = "app_oaid"
    const val APP_TOKEN = "app_token"
    const val IS_AD_SWITCH = "is_ad_switch"
    const val IS_AD_VIP = "is_ad_vip"
    const val SPLASH_COUNT = "splash_count"
    const val INSERT_COUNT = "insert_count"
    const val DOWNLOAD_TYPE = "download_type"
    const val IS_UPLOAD_ACTIVITY = "is_upload_activity"
    /**
     * A price that AdReportUtil multiplies by 100000 before comparing it with an ad's eCPM; 0 or a
     * missing value turns the pay upload off.
     */
    const val UPLOAD_REPORT_COUNT = "upload_report_count"
    const val UPLOAD_REPORT_ACTIVATE_COUNT = "upload_report_activate_count"
    const val UPLOAD_REPORT_ECPM_COUNT = "upload_report_ecpm_count"
    const val CONFIG_ID = "config_id"
    const val USER_ID = "user_id"
    const val USER_NAME = "user_name"
    const val USER_HEAD = "user_head"
}
