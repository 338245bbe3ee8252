/*
 * Initialises the network and ad SDKs at process start, counts started activities to detect a
 * return from background, and trims the Glide image cache under memory pressure. When the
 * started-activity count climbs from 0 to 1 outside a configuration change, ReSplashActivity is
 * launched unless the foreground activity is a splash screen or isLogin is set.
 */
package com.belroto.weather

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide
import com.belroto.gmsdk.GroMoreSdk
import com.belroto.gmsdk.config.AppConfig
import com.belroto.network.NetWorkSdk
import com.belroto.weather.activity.splash.ReSplashActivity
import com.belroto.weather.utils.AppUtils
import com.belroto.weather.values.Constant

open class App : Application() {
    /**
     * When true, a return from background does not relaunch the splash screen.
     */
    var isLogin: Boolean = false


    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * visible.
     */
    private var activityReferences = 0
    /**
     * Written in onActivityStopped and read in the next onActivityStarted, so a rotation's
     * stop/start pair is not taken as leaving and returning.
     */
    private var isActivityChangingConfigurations = false

    override fun onCreate() {
        super.onCreate()

        NetWorkSdk.init(
            this,
            Constant.appUrl,
            Constant.adUrl,
            Constant.projectId,
            "10002",
            AppUtils.getChannelName(this),
            false
        )
        GroMoreSdk.init(
            this, AppConfig(
                "com.sykp.bdjdtq",
                Constant.projectId,
                AppUtils.getChannelName(this),
                resources.getString(R.string.app_name),
                Constant.wxId,
                Constant.umengKey,
                Constant.accessPem,
                Constant.adsparkAppId,
                Constant.pangleAppId,
                Constant.pangleSplashId,
                Constant.pangleInsertId,
                Constant.pangleFeedId,
                Constant.pangleRewardVideoId
            )
        )

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks())
    }


    // 前后台切换
    inner class activityLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            activityReferences++
            if (activityReferences == 1 && !isActivityChangingConfigurations) {
                // The name check matches both SplashActivity and ReSplashActivity; for example the
                // cold-start SplashActivity lifts the count from 0 to 1 without a relaunch.
                if (!activity.localClassName.contains("SplashActivity") && !isLogin) {
                    // 从后台回到前台且不是闪屏
                    val intent = Intent(activity, ReSplashActivity::class.java)
                    // NEW_TASK is needed because this startActivity runs on the Application
                    // context, not the activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            isActivityChangingConfigurations = activity.isChangingConfigurations
            activityReferences--
            if (activityReferences == 0 && !isActivityChangingConfigurations) {
                // 来自前台2后台
                if (activity.localClassName.contains("SplashActivity")) {

                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Once the UI is hidden the whole memory cache is dropped; every level is then also passed
        // to Glide's own trimming.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }
}
