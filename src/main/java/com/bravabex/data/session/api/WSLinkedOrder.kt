/*
 * Gson model of an order linked to a billing trunk, with its price and optional on-street details.
 */
package com.bravabex.data.session.api

import com.bravabex.data.quote.api.WSPrice

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

/**
 * The JSON key onstreetDetails differs in case from the onStreetDetails property, so the
 * annotation must keep it.
 */
data class WSLinkedOrder(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("start")
    val start: ZonedDateTime,
    @SerializedName("end")
    val end: ZonedDateTime,
    @SerializedName("type")
    val type: String,
    @SerializedName("price")
    val price: WSPrice,
    @SerializedName("onstreetDetails")
    val onStreetDetails: WSOnStreetDetails?,
)
