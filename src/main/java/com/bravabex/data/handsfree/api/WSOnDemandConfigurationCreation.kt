/*
 * POST body for createOnDemandConfiguration. Unlike the configuration it returns, it has no id,
 * sends the address as WSWriteAddress and sends the payment as WSPurchasePaymentBlock.
 */
package com.bravabex.data.handsfree.api

import com.bravabex.data.account.api.WSWriteAddress
import com.bravabex.data.order.api.WSPurchasePaymentBlock
import com.google.gson.annotations.SerializedName

data class WSOnDemandConfigurationCreation(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("licensePlates")
    val licensePlates: List<String>,
    @SerializedName("billingAddress")
    val billingAddress: WSWriteAddress,
    @SerializedName("paymentMethod")
    val paymentMethod: WSPurchasePaymentBlock
)
