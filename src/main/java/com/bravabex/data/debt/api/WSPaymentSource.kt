package com.bravabex.data.debt.api

import com.bravabex.data.order.api.WSBrowserChallengeConfiguration

import hc.c_2

/**
 * Only mode is required; cardId, manual method type and browser configuration are sent as null
 * when absent.
 */
data class WSPaymentSource(
    @c_2("mode")
    val mode: String,
    @c_2("cardId")
    val cardId: Long?,
    @c_2("manualPaymentMethodType")
    val manualMethodType: String?,
    @c_2("browserConfiguration")
    val browserConfiguration: WSBrowserChallengeConfiguration?
)
