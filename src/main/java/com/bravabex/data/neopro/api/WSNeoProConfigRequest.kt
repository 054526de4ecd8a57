/*
 * Gson body pairing a write-form billing address with a purchase payment block, each under its
 * SerializedName key, and carrying no id or name.
 */
package com.bravabex.data.neopro.api

import com.google.gson.annotations.SerializedName
import com.bravabex.data.account.api.WSWriteAddress
import com.bravabex.data.order.api.WSPurchasePaymentBlock

data class WSNeoProConfigRequest(
    @SerializedName("billingAddress") val billingAddress: WSWriteAddress,
    @SerializedName("paymentMethod") val paymentMethod: WSPurchasePaymentBlock,
)
