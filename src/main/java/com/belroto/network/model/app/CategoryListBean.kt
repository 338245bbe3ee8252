/*
 * An entry of a category list: id and name, defaulting to 0 and empty.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class CategoryListBean(
    var id: Int = 0,
    var name: String = ""
) : Serializable
