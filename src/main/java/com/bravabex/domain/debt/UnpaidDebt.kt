/*
 * Parcelable record of an unpaid debt: its price, invoice report, payment type and allowed manual
 * methods. Parcelize generates the serialization, so Price and ExpenseReport must be Parcelable
 * too.
 */
package com.bravabex.domain.debt

import android.os.Parcelable
import com.bravabex.domain.expensereport.ExpenseReport
import com.bravabex.domain.price.Price
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnpaidDebt(
    val id:String,
    val price: Price,
    val invoice : ExpenseReport,
    val paymentType: PaymentType,
    val allowedManualPaymentMethod: List<ManualPaymentMethodType>,
) : Parcelable
