package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

/**
 * Payment block of a purchase request
 *
 * @property cardId Optional id of registered card to use to pay.
 * @property mode Payment mode.
 * @property browserConfiguration Optional browser configuration.
 * @property manualMethodType Optional manual payment method type.
 * @property installment Optional installment to apply for new payment.
 */
data class WSPurchasePaymentBlock(
    @SerializedName("cardId")
    val cardId: Long? = null,

    @SerializedName("mode")
    val mode: String,

    @SerializedName("browserConfiguration")
    val browserConfiguration: WSBrowserChallengeConfiguration?,

    @SerializedName("manualPaymentMethodType")
    val manualMethodType: String?,

    @SerializedName("installment")
    val installment: WSChosenPaymentInstallment? = null
)
