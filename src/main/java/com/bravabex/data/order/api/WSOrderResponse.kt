package com.bravabex.data.order.api

import com.bravabex.data.quote.api.WSPrice
import com.bravabex.data.quote.api.WSTosContainer
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * Wire model of one order; each field binds to the JSON key given in its SerializedName annotation, so a
 * Kotlin name may differ from its key, as invoiceAvailable reads "invoiceAvailableNow" and offer
 * reads "offerDetails". Nullable fields may be absent; the rest are declared non-null, including
 * status and productType kept as raw strings.
 */
data class WSOrderResponse(
  @SerializedName("assets") val assets: List<WSOrderAsset>,
  @SerializedName("end") val end: ZonedDateTime,
  @SerializedName("externalOrderId") val externalOrderId: String?,
  @SerializedName("onDemandDetails") val onDemandDetails: WSOnDemandDetails?,
  @SerializedName("orderId") val orderId: String,
  @SerializedName("price") val price: WSPrice,
  @SerializedName("pricingDetails") val pricingDetails: WSPricingDetails,
  @SerializedName("productType") val productType: String,
  @SerializedName("start") val start: ZonedDateTime,
  @SerializedName("cancellationPolicy") val cancellationPolicy: WSCancellationPolicy,
  @SerializedName("status") val status: String,
  @SerializedName("vehicle") val vehicle: WSVehicle,
  @SerializedName("invoiceAvailableNow") val invoiceAvailable: Boolean,
  @SerializedName("name") val name: String,
  @SerializedName("offerDetails") val offer: WSOfferSummary?,
  @SerializedName("subscriptionDetails") val subscriptionDetails: WSSubscriptionDetails?,
  @SerializedName("completionChallenge") val completionChallenge: WSCompletionChallenge?,
  @SerializedName("subscriptionRef") val subscriptionRef: WSSubscriptionRef?,
  @SerializedName("tos") val tos: WSTosContainer?
)
