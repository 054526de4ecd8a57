/*
 * Gson-mapped payload that disputes an order by its required id, with an optional sigcId and a
 * free-text explanation.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSIndigoInvoiceDisputeRequest(
    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("sigcId")
    val sigcId: String?,

    @SerializedName("explanation")
    val explanation: String?
)
