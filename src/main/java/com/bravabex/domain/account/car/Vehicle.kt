/*
 * Sealed, parcelable supertype implemented by Car and Bike.
 */
package com.bravabex.domain.account.car

import android.os.Parcelable

sealed interface Vehicle : Parcelable
