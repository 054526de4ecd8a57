package com.bravabex.data.quote.api

import hc.c_2

/**
 * Holds the term count alongside the price repeated per term, kept as separate fields.
 */
data class WSMultiInstallmentsDetails(
    @c_2("numberOfTerms")
    val numberOfTerms: Int,
    @c_2("recurringPrice")
    val recurringPrice: WSRecurringPrice
)
