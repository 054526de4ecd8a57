package com.bravabex.data.handsfree.api

import hc.c_2

/**
 * Lists which payment method identifiers each country accepts.
 */
data class WSOnDemandRule(
    @c_2("country")
    val country: String,
    @c_2("paymentMethods")
    val paymentMethods: List<String>
)
