/*
 * A category's id and name; each field defaults to 0 or empty.
 */
package com.belroto.network.model.app

import java.io.Serializable

data class CategoriesBean(
    var id: Int = 0,
    var name: String = ""
) : Serializable
