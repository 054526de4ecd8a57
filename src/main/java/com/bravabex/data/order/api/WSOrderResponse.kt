package com.bravabex.data.order.api

import com.bravabex.data.quote.api.WSPrice
import com.bravabex.data.quote.api.WSTosContainer
import hc.c_2
import org.threeten.bp.ZonedDateTime

/**
 * Wire model of one order; each field binds to the JSON key given in its c_2 annotation, so a
 * Kotlin name may differ from its key, as invoiceAvailable reads "invoiceAvailableNow" and offer
 * reads "offerDetails". Nullable fields may be absent; the rest are declared non-null, including
 * status and productType kept as raw strings.
 */
data class WSOrderResponse(
  @c_2("assets") val assets: List<WSOrderAsset>,
  @c_2("end") val end: ZonedDateTime,
  @c_2("externalOrderId") val externalOrderId: String?,
  @c_2("onDemandDetails") val onDemandDetails: WSOnDemandDetails?,
  @c_2("orderId") val orderId: String,
  @c_2("price") val price: WSPrice,
  @c_2("pricingDetails") val pricingDetails: WSPricingDetails,
  @c_2("productType") val productType: String,
  @c_2("start") val start: ZonedDateTime,
  @c_2("cancellationPolicy") val cancellationPolicy: WSCancellationPolicy,
  @c_2("status") val status: String,
  @c_2("vehicle") val vehicle: WSVehicle,
  @c_2("invoiceAvailableNow") val invoiceAvailable: Boolean,
  @c_2("name") val name: String,
  @c_2("offerDetails") val offer: WSOfferSummary?,
  @c_2("subscriptionDetails") val subscriptionDetails: WSSubscriptionDetails?,
  @c_2("completionChallenge") val completionChallenge: WSCompletionChallenge?,
  @c_2("subscriptionRef") val subscriptionRef: WSSubscriptionRef?,
  @c_2("tos") val tos: WSTosContainer?
)
