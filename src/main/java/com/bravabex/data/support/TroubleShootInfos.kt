/*
 * Parcelable carrier of plate number, car park identifier and optional session and order ids.
 */
package com.bravabex.data.support

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroubleShootInfos(
    val sessionID: String? = null,
    val orderId: String? = null,
    val identifier: CarParkIdentifier,
    val plateNumber: String
) : Parcelable
