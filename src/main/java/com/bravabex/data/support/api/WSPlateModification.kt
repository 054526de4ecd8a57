/*
 * Gson-mapped payload that submits a required plate number, tied to an optional order id or
 * subscription id, with an optional explanation.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSPlateModification(
    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("subscriptionId")
    val subscriptionId: String?,

    @SerializedName("plateNumber")
    val plateNumber: String,

    @SerializedName("explanation")
    val explanation: String?
)
