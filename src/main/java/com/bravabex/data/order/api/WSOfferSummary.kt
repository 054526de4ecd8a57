/*
 * Offer summary of four required strings (description, name, type and tracking name), each read
 * from the JSON key of the same name.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSOfferSummary(
    @SerializedName("offerDescription")
    val offerDescription: String,
    @SerializedName("offerName")
    val offerName: String,
    @SerializedName("offerType")
    val offerType: String,
    @SerializedName("trackingName")
    val trackingName: String
)
