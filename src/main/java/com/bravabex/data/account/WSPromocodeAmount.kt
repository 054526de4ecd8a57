package com.bravabex.data.account

import com.bravabex.data.quote.api.WSPrice
import hc.c_2

/**
 * Both amounts carry their own currency, converted separately into Price.
 */
data class WSPromocodeAmount(
    @c_2("initialAmount") val initialAmount: WSPrice,
    @c_2("currentAmount") val currentAmount: WSPrice
)
