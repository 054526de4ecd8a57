package com.bravabex.data.handsfree

import com.bravabex.data.commons.api.toDomainPaymentMode
import com.bravabex.data.handsfree.api.WSBillingAddress
import com.bravabex.data.handsfree.api.WSOnDemandConfiguration
import com.bravabex.data.subscription.toDomainActivePayment
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.user.model.UserPostalAddress

/**
 * Maps a server configuration to the domain model; the swap list is derived from the same payment
 * method block as the active payment, so both always describe one method.
 */
private fun WSOnDemandConfiguration.toDomain(): OnDemandConfiguration =
    OnDemandConfiguration(
        id,
        countryCode,
        billingAddress.toDomain(),
        licensePlates,
        paymentMethod.toDomainActivePayment(),
        paymentMethod.allowedSwapPaymentMethods.map { it.toDomainPaymentMode() }
    )

/**
 * Trims every free-text field, but countryCode is passed as received. The id is fixed to -1 and
 * isDefault to null because these addresses belong to a configuration, not the user's saved
 * address list.
 */
private fun WSBillingAddress.toDomain(): UserPostalAddress =
    UserPostalAddress(
        id = -1,
        isDefault = null,
        firstName = firstname?.trim(),
        lastName = lastname?.trim(),
        streetAddress = streetAddress?.trim(),
        locality = locality?.trim(),
        postalCode = postalCode?.trim(),
        state = state?.trim(),
        countryCode = countryCode,
        nif = nif?.trim(),
        vat = vat?.trim(),
        companyName = companyName?.trim()
    )
