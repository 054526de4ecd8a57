package com.bravabex.data.debt.api

import hc.c_2

/**
 * Payment order returned by payDebt; its id is the pollDebtStatus path value.
 */
data class WSDebtOrder(
    @c_2("id")
    val id: String,
    @c_2("status")
    val status: String,
)
