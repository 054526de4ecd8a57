package com.bravabex.data.debt.api

import hc.c_2

/**
 * Pays one unpaid debt, identified by its WSUnpaidDebt id.
 */
data class WSDebtPaymentRequest(
    @c_2("unpaidDebtId")
    val unpaidDebtId: String,
    @c_2("payment")
    val payment: WSPaymentSource
)
