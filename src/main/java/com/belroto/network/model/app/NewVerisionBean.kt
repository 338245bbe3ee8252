/*
 * A released version's code, name and download url.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class NewVerisionBean(
    var versionCode: Int = 0,
    var versionName: String = "",
    var url: String = ""
) : Serializable
