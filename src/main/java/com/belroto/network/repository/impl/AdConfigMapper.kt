package com.belroto.network.repository.impl

import com.belroto.network.model.ad.AdConfigBean

/**
 * The ad config with its defaults wherever the backend sent nothing.
 */
fun adConfigMapper(bean: AdConfigBean?): AdConfigBean {
    val defaults = AdConfigBean()
    if (bean == null) return defaults
    // Gson writes an explicit null even into a non-null field.
    @Suppress("SENSELESS_COMPARISON")
    return bean.copy(
        downloadType = if (bean.downloadType == null) defaults.downloadType else bean.downloadType,
        configId = if (bean.configId == null) defaults.configId else bean.configId
    )
}
