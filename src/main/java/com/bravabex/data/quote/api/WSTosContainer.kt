/*
 * Gson model wrapping a single url string read from JSON.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSTosContainer(
    @SerializedName("url")
    val url: String
)
