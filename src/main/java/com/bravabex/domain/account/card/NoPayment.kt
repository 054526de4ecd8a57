/*
 * Stateless UserPaymentSource singleton whose Parcelable code is generated by parcelize.
 */
package com.bravabex.domain.account.card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
object NoPayment : Parcelable, UserPaymentSource {}
