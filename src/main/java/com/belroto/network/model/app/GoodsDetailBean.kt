/*
 * One goods item in full: id, name, price, detail and its collected flag.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class GoodsDetailBean(
    var id: String = "",
    var name: String = "",
    var price: Double = 0.0,
    var detail: String = "",
    var isCollect: Boolean = false
) : Serializable
