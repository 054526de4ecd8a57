/*
 * One polygon; the outline and each hole are kept as unparsed strings.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSPolygon(
    @SerializedName("shape")
    val shape: String,
    @SerializedName("holes")
    val holes: List<String>
)
