/*
 * Gson-mapped pricing grid entry: the paid duration and, when one is given, its regular price.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration

data class WSGridPricing(
    @SerializedName("payingDuration")
    val payingDuration: Duration,
    @SerializedName("regularPrice")
    val regularPrice: WSPrice?
)
