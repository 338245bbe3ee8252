/*
 * Groups an app's identifier and key strings in one data class; only the last three ad IDs are
 * var, so they can change after construction.
 */
package com.belroto.gmsdk.config

data class AppConfig(
    val packageName: String,
    val projectId: String,
    val channel: String,
    val appName: String,
    val wxId: String,
    val umengKey: String,
    val accessPem: String,
    val adsparkAppId: String,
    val pangleAppId: String,
    val pangleSplashId: String,
    var pangleInsertId: String,
    var pangleFeedId: String,
    var pangleRewardVideoId: String
)
