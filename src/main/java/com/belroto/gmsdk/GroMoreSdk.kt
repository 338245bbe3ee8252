/*
 * Wraps the ad SDK in one shared object. init stores the context and config, starts PangleManager
 * and records the ad-black message. initSdk then, once the user has agreed, sets up Umeng,
 * resolves and caches a device id, and calls loadInitData. loadInitData reads cached settings,
 * fetches the server ad config while the switch is off, and starts the ad SDK through
 * startGromore. The load methods check getIsAdShow first; when it is false they report a finish or
 * just return, and otherwise they restart the SDK if needed and hand off to a helper for that ad
 * format.
 */
package com.belroto.gmsdk

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.umeng.commonsdk.UMConfigure
import com.belroto.gmsdk.ad.AdBlackManager
import com.belroto.gmsdk.ad.PangleManager
import com.belroto.gmsdk.config.AppConfig
import com.belroto.gmsdk.listener.AdBlackListener
import com.belroto.gmsdk.listener.FeedListener
import com.belroto.gmsdk.listener.InitSdkListener
import com.belroto.gmsdk.listener.InsertListener
import com.belroto.gmsdk.listener.RewardVideoListener
import com.belroto.gmsdk.listener.SplashListener
import com.belroto.gmsdk.pangle.FeedHelper
import com.belroto.gmsdk.pangle.InsertHelper
import com.belroto.gmsdk.pangle.RewardVideoHelper
import com.belroto.gmsdk.pangle.SplashHelper
import com.belroto.gmsdk.utils.OaidHelper
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import com.belroto.network.network.Result
import com.belroto.network.utils.DigesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GroMoreSdk {
    /**
     * Frequency counts from cache or server. A cached 0 is raised to 1 in loadInitData, but server
     * values are stored as received.
     */
    private var insertCount = 1
    private var splashCount = 1

    /**
     * isAdSwitch is set by loadInitData and isAdBlack only by setIsAdBlack. adBlackMsg holds the
     * latest AdBlackManager message and is sent with uploadOaid.
     */
    private var isAdSwitch = false
    private var isAdBlack = false
    private var adBlackMsg = ""

    /**
     * Both are lateinit, so calling initSdk or any load method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context
    lateinit var appConfig: AppConfig
        private set

    /**
     * The ad-black callback may arrive later, so adBlackMsg may still be unset when loadInitData
     * uploads it.
     */
    fun init(app: Application, appConfig:AppConfig){
        appContext = app.applicationContext
        this.appConfig = appConfig
        PangleManager.initPangle(appContext,appConfig)
        AdBlackManager.adBlack(appContext, object :AdBlackListener{
            override fun onAdBlackMsg(msg: String) {
                adBlackMsg = msg
            }
        })
    }

    /**
     * A null or false APP_AGREE skips all device-id work and calls startover at once. Otherwise an
     * already stored APP_OAID goes straight to loadInitData. If none is stored, the Umeng OAID,
     * the OaidHelper result or the IMEI-based id is stored first. Every branch here ends in one
     * loadInitData or startover call.
     */
    fun initSdk(listener:InitSdkListener){
        val hasAgree = MMKVUtil.getBoolean(MMKVConstant.APP_AGREE)
        if(hasAgree != null && hasAgree){
            UMConfigure.init(appContext,appConfig.umengKey,appConfig.channel,UMConfigure.DEVICE_TYPE_PHONE, "")
            DigesUtils.getImei(appContext)
            // An empty stored value is how a missing id is detected; the !! assumes the key
            // returns a value.
            val oaidHistory : String = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
            if(oaidHistory.isEmpty()){
                UMConfigure.getOaid(appContext) { oaid ->
                    if(oaid.isNullOrEmpty()){
                        // No OAID from Umeng: try the OAID helper if a certificate is configured, else use the IMEI-based id
                        if(appConfig.accessPem.isEmpty()) {
                            MMKVUtil.put(MMKVConstant.APP_OAID, DigesUtils.getImei(appContext))
                            loadInitData(listener)
                        } else {
                            val oaidHelper= OaidHelper {
                                if (it.isNullOrEmpty()){
                                    MMKVUtil.put(MMKVConstant.APP_OAID, DigesUtils.getImei(appContext))
                                    loadInitData(listener)
                                } else {
                                    MMKVUtil.put(MMKVConstant.APP_OAID, it)
                                    loadInitData(listener)
                                }
                            }
                            // getDeviceIds uses the configured certificate and feeds the lambda
                            // above, which stores the helper's id or the IMEI fallback before
                            // continuing.
                            oaidHelper.getDeviceIds(appContext,appConfig.accessPem)
                        }
                    } else {
                        MMKVUtil.put(MMKVConstant.APP_OAID, oaid)
                        loadInitData(listener)
                    }
                }
            } else {
                loadInitData(listener)
            }

        } else {
            listener.startover()
        }
    }

    /**
     * If APP_OAID is still empty, the current time in milliseconds is stored as the id. Later
     * reads of APP_OAID, including the getAdConfig request and getOaid, then see a non-empty
     * value.
     */
    private fun loadInitData(listener:InitSdkListener) {
        val oaid : String = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
        if(oaid.isEmpty()){
            MMKVUtil.put(MMKVConstant.APP_OAID,System.currentTimeMillis().toString())
        }

        // Cache reads and the getAdConfig request run on the IO dispatcher in a new scope. As a
        // result, startover can be called from a background thread.
        CoroutineScope(Dispatchers.IO).launch {
            isAdSwitch = MMKVUtil.getBoolean(MMKVConstant.IS_AD_SWITCH)!!

            splashCount = MMKVUtil.getInt(MMKVConstant.SPLASH_COUNT)!!
            insertCount = MMKVUtil.getInt(MMKVConstant.INSERT_COUNT)!!
            if(splashCount == 0)
                splashCount = 1

            if(insertCount == 0)
                insertCount = 1

            // Once the switch is stored as on, the server is not asked again and the SDK starts
            // with the cached counts.
            if(isAdSwitch){
                startGromore(listener)
            } else {
                val adResult = Repositories.adRepository.getAdConfig(MMKVUtil.getString(MMKVConstant.APP_OAID)!!, DigesUtils.getImei(appContext))
                // On a network error the ad SDK is still started, but isAdSwitch stays false, so
                // getIsAdShow() returns false and no ads load.
                if(adResult is Result.Error){
                    startGromore(listener)
                } else if(adResult is Result.Success ){
                    // Server values replace the cached counts and are written back along with the
                    // other config fields.
                    splashCount = adResult.data.openCount
                    insertCount = adResult.data.insertCount
                    MMKVUtil.put(MMKVConstant.DOWNLOAD_TYPE,adResult.data.downloadType)
                    MMKVUtil.put(MMKVConstant.IS_UPLOAD_ACTIVITY,adResult.data.isUploadActivity)
                    MMKVUtil.put(MMKVConstant.UPLOAD_REPORT_COUNT, adResult.data.price)
                    MMKVUtil.put(MMKVConstant.UPLOAD_REPORT_ACTIVATE_COUNT, adResult.data.activatePrice)
                    MMKVUtil.put(MMKVConstant.UPLOAD_REPORT_ECPM_COUNT, adResult.data.ecpmPrice)
                    MMKVUtil.put(MMKVConstant.CONFIG_ID, adResult.data.configId)

                    MMKVUtil.put(MMKVConstant.SPLASH_COUNT,splashCount)
                    MMKVUtil.put(MMKVConstant.INSERT_COUNT,insertCount)
                    // adSwitch == 1 turns ads on and persists that, so later launches skip this
                    // request. Any other value stores false and finishes without starting the ad
                    // SDK.
                    if(adResult.data.adSwitch == 1){
                        MMKVUtil.put(MMKVConstant.IS_AD_SWITCH,true)
                        isAdSwitch = true
                        startGromore(listener)
                    } else {
                        MMKVUtil.put(MMKVConstant.IS_AD_SWITCH,false)
                        isAdSwitch = false
                        listener.startover()
                    }

                    // Only reached on a successful config response, after the listener has already
                    // been notified in either switch branch.
                    PangleManager.uploadOaid(appContext,adBlackMsg)
                }
            }
        }
    }


    /**
     * Requests the ad-black message again, then starts TTAdSdk only if it is not ready. startover
     * is called on success and on failure alike, so a start failure still lets the caller
     * continue.
     */
    private fun startGromore(listener:InitSdkListener){
        AdBlackManager.adBlack(appContext, object :AdBlackListener{
            override fun onAdBlackMsg(msg: String) {
                adBlackMsg = msg

            }
        })
        if(!TTAdSdk.isSdkReady()){
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    listener.startover()
                }

                override fun fail(p0: Int, p1: String?) {
                    listener.startover()
                }

            })
        } else {
            listener.startover()
        }

    }

    /**
     * Each load method calls this to start the SDK again when it is not ready. The listener is a
     * no-op, and the ad load that follows does not wait for the start to finish.
     */
    private fun reInitSdk(){
        if(!TTAdSdk.isSdkReady()){
            startGromore(object : InitSdkListener {
                override fun startover() {
                }
            })
        }
    }

    /**
     * When ads are off, the listener gets onSplashOver with an ecpm of 0.0 right away.
     */
    fun loadSplash(activity:FragmentActivity,frameLayout: FrameLayout,listener: SplashListener) {
        if(!getIsAdShow()){
            listener.onSplashOver(0.0)
            return
        }
        reInitSdk()
        addSplash(activity,frameLayout,listener)
    }

    /**
     * A new SplashHelper is made per call, and the wrapping listener forwards the ecpm unchanged.
     */
    private fun addSplash(
        activity:FragmentActivity,
        splashContainer: FrameLayout,
        splashListener: SplashListener
    ) {
        val splashHelper = SplashHelper(activity)
        splashHelper.loadSplash(activity,
            appConfig.pangleSplashId,
            splashContainer,
            object : SplashListener {
                override fun onSplashOver(ecpm: Double) {
                    splashListener.onSplashOver(ecpm)
                }
            })
    }

    /**
     * Same gate as loadSplash: when ads are off, onInsertOver(0.0) is reported at once.
     */
    fun loadInsert(activity:FragmentActivity,listener: InsertListener) {
        if(!getIsAdShow()){
            listener.onInsertOver(0.0)
            return
        }
        reInitSdk()
        addInsert(activity,listener)
    }

    /**
     * A new InsertHelper is made per call, and its listener passes the ecpm through unchanged.
     */
    private fun addInsert(activity:FragmentActivity, insertListener: InsertListener) {
        val insertHelper = InsertHelper(activity)
        insertHelper.loadInsert(activity,
            appConfig.pangleInsertId,
            object : InsertListener {
                override fun onInsertOver(ecpm: Double) {
                    insertListener.onInsertOver(ecpm)
                }
            })
    }

    /**
     * Unlike splash and insert, nothing is reported to the listener when ads are off; the call
     * just returns.
     */
    fun loadFeed(activity:FragmentActivity, frameLayout: FrameLayout,listener: FeedListener) {
        if(!getIsAdShow()){
            return
        }
        reInitSdk()
        addFeed(activity,frameLayout,listener)
    }

    /**
     * Adds the IS_AD_VIP check, so a VIP user gets no feed. As in loadFeed, the listener is not
     * called in either skipped case.
     */
    fun loadFeedIsVip(activity:FragmentActivity, frameLayout: FrameLayout,listener: FeedListener){
        if(getIsAdShow()){
            val isVip = MMKVUtil.getBoolean(MMKVConstant.IS_AD_VIP)!!
            if(!isVip){
                reInitSdk()
                addFeed(activity,frameLayout,listener)
            }
        }
    }

    private fun addFeed(activity:FragmentActivity, feedContainer: FrameLayout, feedListener: FeedListener){
        val feedHelper = FeedHelper(activity)
        feedHelper.loadFeed(activity,appConfig.pangleFeedId, feedContainer,feedListener)
    }

    /**
     * When ads are off, onRewardVideoOver is called at once, the same end callback the caller gets
     * after a video.
     */
    fun loadRewardVideo(activity: FragmentActivity, listener: RewardVideoListener) {
        if(!getIsAdShow()){
            listener.onRewardVideoOver()
            return
        }

        reInitSdk()
        addRewardVideo(activity,listener)
    }

    private fun addRewardVideo(activity: FragmentActivity,rewardVideoListener: RewardVideoListener){
        val rewardVideoHelper = RewardVideoHelper(activity)
        rewardVideoHelper.loadRewardVideo(activity,appConfig.pangleRewardVideoId,rewardVideoListener)
    }

    /**
     * Returns the stored id, or an empty string when none is stored. The second read is returned
     * through toString.
     */
    fun getOaid():String{
        val oaid : String = MMKVUtil.getString(MMKVConstant.APP_OAID)!!
        if(oaid.isEmpty())
            return ""
        return MMKVUtil.getString(MMKVConstant.APP_OAID).toString()
    }

    fun getIsAdSwitch(): Boolean = isAdSwitch

    fun getIsAdBlack(): Boolean = isAdBlack

    fun setIsAdBlack(isAdBlack: Boolean) {
        this.isAdBlack = isAdBlack
    }

    // Ads are shown only when the switch is on and the device is not blacklisted
    fun getIsAdShow(): Boolean = isAdSwitch && !isAdBlack

    /**
     * The counts are the ones set by loadInitData; before it runs they keep their starting value
     * of 1.
     */
    fun getSplashCount(): Int = splashCount

    fun getInsertCount(): Int = insertCount

}
