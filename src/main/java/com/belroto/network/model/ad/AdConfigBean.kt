/*
 * Serializable data class of mutable ad settings; every field has a default, so it can be built
 * with no arguments.
 */
package com.belroto.network.model.ad

import java.io.Serializable

data class AdConfigBean(
    var adSwitch: Int = 0,
    var openCount: Int = 1,
    var insertCount: Int = 1,
    var price: Double = 0.90,
    var activatePrice: Double = 0.50,
    var isUploadActivity: Int = 1,
    var ecpmPrice: Double = 0.50,
    var downloadType: String = "0",
    var configId: String = "",
) : Serializable
