/*
 * Gson model of one unpaid debt from getDebt, holding its balance, invoice, payment type and
 * manual method types.
 */
package com.bravabex.data.debt.api

import com.bravabex.data.expensereport.WSExpenseReport
import com.bravabex.data.quote.api.WSPrice

import com.google.gson.annotations.SerializedName

data class WSUnpaidDebt(
    @SerializedName("id")
    val id: String,
    @SerializedName("balance")
    val price: WSPrice,
    @SerializedName("invoice")
    val invoice: WSExpenseReport,
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("manualMethodType")
    val manualMethodType: List<String>?,
)
