/*
 * Gson model of one car park image with an optional description.
 */
package com.bravabex.data.asset.api

import com.google.gson.annotations.SerializedName

data class WSCarParkImage(
    @SerializedName("url") val url: String,
    @SerializedName("desc") val desc: String?
)
