/*
 * Parcelable snapshot of an on-demand configuration, holding its id, country, billing address,
 * plates, payment method and allowed payment modes. It can tell whether a proposed address or
 * plate list differs from what it holds.
 */
package com.bravabex.domain.handsfree.neo

import android.os.Parcelable
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.user.model.UserPostalAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnDemandConfiguration(
    val id: String,
    val applicationCountry: String,
    val billingAddress: UserPostalAddress,
    val licensePlates: List<String>,
    val paymentMethod: ActivePayment,
    val allowedPaymentModes: List<PaymentMode>
) : Parcelable {
    fun isBillingAddressChanged(newAddress: UserPostalAddress): Boolean {
        return newAddress.isDifferentFrom(billingAddress)
    }

    fun isLicensePlatesChanged(newVehicles: List<String>): Boolean {
        // Plates are compared in order, so the same plates in a different order count as a change.
        return newVehicles.toList() != licensePlates.toList()
    }
}
