/*
 * Stateless PaymentInstallment singleton, parcelled by code that kotlinx.parcelize generates.
 */
package com.bravabex.domain.account.card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
object OneShotPayment : Parcelable, PaymentInstallment {}
