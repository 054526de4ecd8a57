/*
 * Gson body for payDebt, pairing an unpaid debt's id with its payment source.
 */
package com.bravabex.data.debt.api

import com.google.gson.annotations.SerializedName

data class WSDebtPaymentRequest(
    @SerializedName("unpaidDebtId")
    val unpaidDebtId: String,
    @SerializedName("payment")
    val payment: WSPaymentSource
)
