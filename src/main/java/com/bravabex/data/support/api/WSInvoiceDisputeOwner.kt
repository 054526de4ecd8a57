/*
 * Gson-mapped payload that disputes an order by its id, optionally with an attachment token and
 * explanation text.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSInvoiceDisputeOwner(
    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("attachmentToken")
    val attachmentToken: String?,

    @SerializedName("explanation")
    val explanation: String?
)
