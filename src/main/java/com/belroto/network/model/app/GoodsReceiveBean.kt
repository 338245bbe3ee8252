/*
 * The order id of a received goods item and the count left.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class GoodsReceiveBean(
    var orderId: String = "",
    var remainingCount: Int = 0
) : Serializable
