/*
 * A goods item's string id, name and price, defaulting to empty or 0.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class GoodsBean(
    var id: String = "",
    var name: String = "",
    var price: Double = 0.0
) : Serializable
