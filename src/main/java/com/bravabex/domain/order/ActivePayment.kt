package com.bravabex.domain.order

import android.os.Parcelable

import com.bravabex.domain.account.card.PaymentSourceType

/**
 * Parcelable payment in use on an order; each subclass writes its own fields and has its own
 * CREATOR.
 */
sealed class ActivePayment : Parcelable {
    abstract val type: PaymentSourceType
    abstract val obfuscatedNumber: String
}
