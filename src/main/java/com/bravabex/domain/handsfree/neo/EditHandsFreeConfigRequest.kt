/*
 * Describes one pending edit to a hands-free configuration: either a new address or a new vehicle
 * list. Each edit carries the configuration it started from, and HandsFreeConfigEditor chooses the
 * repository call by subtype.
 */
package com.bravabex.domain.handsfree.neo

import android.os.Parcelable
import com.bravabex.domain.user.model.UserPostalAddress
import kotlinx.parcelize.Parcelize

sealed interface EditHandsFreeConfigRequest : Parcelable {
    val initialConfig: OnDemandConfiguration

    @Parcelize
    data class EditAddress(
        override val initialConfig: OnDemandConfiguration,
        val address: UserPostalAddress
    ) : EditHandsFreeConfigRequest

    @Parcelize
    data class EditVehicles(
        override val initialConfig: OnDemandConfiguration,
        val vehicles: List<String>
    ) : EditHandsFreeConfigRequest
}
