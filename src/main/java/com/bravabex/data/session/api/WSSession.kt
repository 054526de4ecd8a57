/*
 * Gson model of a session as returned by SessionApi's session reads and its end call.
 */
package com.bravabex.data.session.api

import com.bravabex.data.order.api.WSOrderAsset
import com.bravabex.data.order.api.WSVehicle

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

/**
 * Only endTime may be null; asset, vehicle, startTime and the billingTrunks list are declared
 * non-null.
 */
data class WSSession(
    @SerializedName("id")
    val id: Long,
    @SerializedName("asset")
    val asset: WSOrderAsset,
    @SerializedName("billingTrunks")
    val billingTrunks: List<WSBillingTrunk>,
    @SerializedName("startTime")
    val startTime: ZonedDateTime,
    @SerializedName("endTime")
    val endTime: ZonedDateTime?,
    @SerializedName("vehicle")
    val vehicle: WSVehicle,
)
