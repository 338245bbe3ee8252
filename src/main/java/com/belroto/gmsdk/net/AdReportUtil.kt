package com.belroto.gmsdk.net

import android.app.Activity
import com.belroto.network.cache.MMKVConstant
import com.belroto.network.cache.MMKVUtil
import com.belroto.network.net.Repositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports a shown ad: every show is recorded, and an eCPM above a report price that initSdk
 * stored (price times 100000, the scale of the splash and insert thresholds) is also uploaded as
 * a conversion: "activate" when activity uploads are on, and "pay".
 */
class AdReportUtil {
    fun upDataAd(activity: Activity, ecpm: String?, sdkName: String?, type: String) {
        val value = ecpm?.toDoubleOrNull() ?: 0.0
        val params = hashMapOf(
            "ecpm" to (ecpm ?: "0"),
            "sdkName" to (sdkName ?: ""),
            "type" to type,
            "oaid" to MMKVUtil.getString(MMKVConstant.APP_OAID)!!,
            "configId" to MMKVUtil.getString(MMKVConstant.CONFIG_ID)!!,
            "downloadType" to MMKVUtil.getString(MMKVConstant.DOWNLOAD_TYPE)!!
        )
        CoroutineScope(Dispatchers.IO).launch {
            Repositories.adRepository.recordCreate(params)
            if (MMKVUtil.getInt(MMKVConstant.IS_UPLOAD_ACTIVITY) == 1 &&
                passes(value, MMKVUtil.getDouble(MMKVConstant.UPLOAD_REPORT_ACTIVATE_COUNT))) {
                Repositories.adRepository.upLoadReport(HashMap(params + ("event" to "activate")))
            }
            if (passes(value, MMKVUtil.getDouble(MMKVConstant.UPLOAD_REPORT_COUNT))) {
                Repositories.adRepository.upLoadReport(HashMap(params + ("event" to "pay")))
            }
        }
    }

    private fun passes(ecpm: Double, price: Double?) = price != null && price != 0.0 && ecpm > price * 100000
}
