package com.bravabex.data.debt.api

import fp.a_2
import fp.f_2
import fp.o_2
import fp.s_2
import fp.t_2

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Endpoints for listing unpaid debts, paying one, and polling the payment by the id that payDebt
 * returns.
 */
interface DebtApi {

    @f_2("account/debt/unpaid")
    fun getDebt(
        @t_2("includeRecent")
        includeRecent: Boolean,
    ): Single<List<WSUnpaidDebt>>

    @o_2("account/debt/payment")
    fun payDebt(
        @a_2
        paymentRequest: WSDebtPaymentRequest
    ): Maybe<WSDebtOrder>

    @f_2("account/debt/payment/{paymentId}")
    fun pollDebtStatus(
        @s_2(
            value = "paymentId"
        )
        paymentId: String
    ): Single<WSDebtOrder>
}
