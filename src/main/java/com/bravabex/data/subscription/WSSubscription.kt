/*
 * Describes one subscription as the web service sends it in JSON, with Gson matching each property
 * to the key named in its @SerializedName annotation. It groups the subscribed asset, the
 * commitment and auto-extend settings, the recurring price and payment method, the start and
 * optional termination dates, a status and type string, the covered vehicles, and optional terms
 * of service and quantity details.
 */
package com.bravabex.data.subscription

import com.bravabex.data.order.api.WSAutoExtendPolicy
import com.bravabex.data.order.api.WSOrderAsset
import com.bravabex.data.order.api.WSSubCommitmentDetails
import com.bravabex.data.order.api.WSVehicle
import com.bravabex.data.quote.api.WSRecurringPrice
import com.bravabex.data.quote.api.WSTosContainer

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

/**
 * The JSON key autoExtendPolicy fills the property spelled autoextendPolicy. terminationDate, tos
 * and quantityInfo are the only nullable fields. The null default on quantityInfo applies when
 * Kotlin code calls the constructor; Gson sets fields itself by reflection.
 */
data class WSSubscription (
        @SerializedName("id")
        val id: String,
        @SerializedName("asset")
        val asset: WSOrderAsset,
        @SerializedName("autoExtendPolicy")
        val autoextendPolicy: WSAutoExtendPolicy,
        @SerializedName("commitment")
        val commitment: WSSubCommitmentDetails,
        @SerializedName("isAutoExtended")
        val isAutoExtended: Boolean,
        @SerializedName("productName")
        val productName: String,
        @SerializedName("recurringPaymentMethodInfo")
        val recurringPaymentMethodInfo: WSRecurringPaymentMethodInfo,
        @SerializedName("recurringPrice")
        val recurringPrice: WSRecurringPrice,
        @SerializedName("start")
        val start: ZonedDateTime,
        @SerializedName("terminationDate")
        val terminationDate: ZonedDateTime?,
        @SerializedName("status")
        val status: String,
        @SerializedName("vehicleSubscriptionType")
        val vehicleSubscriptionType: String,
        @SerializedName("vehicles")
        val vehicles: List<WSVehicle>,
        @SerializedName("tos")
        val tos: WSTosContainer?,
        @SerializedName("quantityInfo")
        val quantityInfo: WSQuantityInfo? = null
)
