/*
 * Gson model grouping two card lists: did entries and payment sources.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import com.bravabex.data.debt.api.WSPaymentSource

data class WSQuabeVio(
    @SerializedName("did") val did: List<WSCmiCard>,
    @SerializedName("payment") val payment: List<WSPaymentSource>
)
