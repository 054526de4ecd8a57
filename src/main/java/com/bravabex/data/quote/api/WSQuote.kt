/*
 * Holds one quote as Gson reads it from JSON. Each property is filled from the key named in its
 * @SerializedName annotation, and nested objects such as the price, offers, subscription and terms
 * are read into their own WS types.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * Start and end times stay as raw strings here, and pricingDetails maps string keys to doubles.
 * Nullable properties are the ones the payload may leave out. The vehicleRight property reads the
 * plural key vehicleRights.
 */
data class WSQuote(
    @SerializedName("quoteId")
    val quoteId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("productType")
    val productType: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: WSPrice,
    @SerializedName("pricingDetails")
    val pricingDetails: Map<String, Double>?,
    @SerializedName("regularPrice")
    val regularPrice: WSPrice?,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("offers")
    val offers: List<WSQuoteOffer>,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("unavailabilityReason")
    val unavailabilityReason: String?,
    @SerializedName("restrictionRules")
    val restrictionRules: WSReservationRestrictionRules?,
    @SerializedName("tarificationDetails")
    val tarificationDetails: WSTarificationDetails?,
    @SerializedName("subscription")
    val subscription: WSQuoteSubscription?,
    @SerializedName("vehicleRights")
    val vehicleRight: WSVehicleRight?,
    @SerializedName("tos")
    val tos: WSTosContainer?,
) {
}
