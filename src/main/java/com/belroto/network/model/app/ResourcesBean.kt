/*
 * Plain serializable class, not a data class, so instances compare by identity.
 */
package com.belroto.network.model.app

import java.io.Serializable

class ResourcesBean(
    var oss_url: String = "",
    var thumbnail_url: String = ""
) : Serializable
