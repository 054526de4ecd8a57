/*
 * Request body that SessionApi.legacyStartStopMas posts; Gson writes each field under its
 * SerializedName key.
 */
package com.bravabex.data.session.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Instant

/**
 * Only actionTime and codeUsed are non-null; the three ids may be null.
 */
data class MASActionBody(
    @SerializedName("actionTime")
    val actionTime: Instant,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("sessionId")
    val sessionId: Long?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("codeUsed")
    val codeUsed: Boolean,
)
