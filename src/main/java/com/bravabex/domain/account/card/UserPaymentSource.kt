/*
 * Sealed parcelable root for the payment source types in this package.
 */
package com.bravabex.domain.account.card

import android.os.Parcelable

sealed interface UserPaymentSource : Parcelable
