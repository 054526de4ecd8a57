/*
 * Gson model for one city, read from the JSON keys cityName and cityURL.
 */
package com.bravabex.data.fps

import com.google.gson.annotations.SerializedName

data class WSFineCities(
        @SerializedName("cityName")
        val name: String,
        @SerializedName("cityURL")
        val url: String
)
