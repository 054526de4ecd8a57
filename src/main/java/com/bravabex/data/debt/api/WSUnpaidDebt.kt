package com.bravabex.data.debt.api

import com.bravabex.data.expensereport.WSExpenseReport
import com.bravabex.data.quote.api.WSPrice

import hc.c_2

/**
 * The JSON field "balance" maps to price; manualMethodType may be null rather than empty.
 */
data class WSUnpaidDebt(
    @c_2("id")
    val id: String,
    @c_2("balance")
    val price: WSPrice,
    @c_2("invoice")
    val invoice: WSExpenseReport,
    @c_2("paymentType")
    val paymentType: String,
    @c_2("manualMethodType")
    val manualMethodType: List<String>?,
)
