/*
 * Holds one offer attached to a quote, with each property read by Gson from the key in its
 * @SerializedName annotation.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * offerType is read from the JSON key type, and both dates stay as raw strings.
 */
data class WSQuoteOffer(
    @SerializedName("offerName")
    val offerName: String,
    @SerializedName("offerDescription")
    val offerDescription: String,
    @SerializedName("type")
    val offerType: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("offerShortDescription")
    val offerShortDescription: String?,
    @SerializedName("trackingName")
    val trackingName: String?
) {
}
