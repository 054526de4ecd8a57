/*
 * Sealed parcelable installment type; all of its subtypes sit in this package.
 */
package com.bravabex.domain.account.card

import android.os.Parcelable

sealed interface PaymentInstallment : Parcelable
