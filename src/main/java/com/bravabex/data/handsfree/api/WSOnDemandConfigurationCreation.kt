package com.bravabex.data.handsfree.api

import com.bravabex.data.account.api.WSWriteAddress
import com.bravabex.data.order.api.WSPurchasePaymentBlock
import hc.c_2

/**
 * No id here; the server assigns it. Address and payment use the write-side shapes shared with
 * account and order requests.
 */
data class WSOnDemandConfigurationCreation(
    @c_2("countryCode")
    val countryCode: String,
    @c_2("licensePlates")
    val licensePlates: List<String>,
    @c_2("billingAddress")
    val billingAddress: WSWriteAddress,
    @c_2("paymentMethod")
    val paymentMethod: WSPurchasePaymentBlock
)
