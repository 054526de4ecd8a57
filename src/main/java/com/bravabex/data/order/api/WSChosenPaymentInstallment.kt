/*
 * Chosen payment installment: a required type string plus an optional term count.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSChosenPaymentInstallment(
    @SerializedName("type")
    val type: String,
    @SerializedName("nbTerms")
    val nbTerms: Int?
)
