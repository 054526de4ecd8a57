/*
 * Request body that wraps the new payment block for a payment-method change.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSChangePaymentMethodRequest(
    @SerializedName("payment")
    val payment: WSPurchasePaymentBlock
)
