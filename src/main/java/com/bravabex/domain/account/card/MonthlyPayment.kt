/*
 * Stateless installment singleton whose Parcelable code kotlinx.parcelize generates.
 */
package com.bravabex.domain.account.card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
object MonthlyPayment : Parcelable, PaymentInstallment {}
