/*
 * Parcelable pair of an order id and its OrderStatus, serialized by the Parcelize plugin.
 */
package com.bravabex.domain.debt

import android.os.Parcelable
import com.bravabex.domain.order.OrderStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebtOrder(val id : String,
                val status : OrderStatus
) : Parcelable
