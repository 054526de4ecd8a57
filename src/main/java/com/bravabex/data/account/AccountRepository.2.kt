package com.bravabex.data.account

import com.bravabex.data.account.api.WSAccountInfo
import com.bravabex.data.account.api.WSApiGDPRAgreement
import com.bravabex.data.account.api.WSCmiCard
import com.bravabex.data.account.api.WSSetCmiCard
import com.bravabex.data.account.api.WSVehicleAndRight
import com.bravabex.data.order.toDomain
import com.bravabex.data.right.toDomainRightStatus
import com.bravabex.domain.account.car.RightStatus
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.account.card.CMICard
import com.bravabex.domain.user.model.Provider
import app.user.UserInfo
import de.ConsentState
import org.threeten.bp.format.DateTimeFormatter

/**
 * Shared, mutable formatter for ISO-style calendar dates, e.g. 2024-03-15. Being a var, any
 * reassignment changes formatting for every caller in the process.
 */
var dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/**
 * A missing right maps to NO_FILE with a null expiration, while hasRight is copied as sent and is
 * not derived from the status.
 */
private fun WSVehicleAndRight.toDomain() = VehicleAndRight(
    vehicle = vehicle.toDomain(),
    right = right?.status?.toDomainRightStatus() ?: RightStatus.NO_FILE,
    expirationAt = right?.expiration,
    hasRight = hasRight
)

/**
 * Matching is exact and case-sensitive, so "email" or any unlisted provider becomes UNKNOWN
 * instead of failing.
 */
private fun String.toProviderDomain() = when (this) {
    "EMAIL" -> Provider.EMAIL
    "GOOGLE" -> Provider.GOOGLE
    "APPLE" -> Provider.APPLE
    else -> Provider.UNKNOWN
}


private fun CMICard.toWS() = WSSetCmiCard(
    id = id,
    expirationDate = expirationDate,
)

private fun WSCmiCard.toDomain() = CMICard(
    id = cardNumber,
    expirationDate = expirationDate,
)

private fun WSApiGDPRAgreement.toDomain() : ConsentState {
    // The first four arguments are positional and their order must match ConsentState's parameter
    // order.
    return ConsentState(optins.bravabexCommercialEmail, optins.bravabexCommercialPush,
        optins.reminderEmail, optins.reminderPush,
        onboardingDone = isLastTOSAccepted,
        partnerEmail = optins.partnersCommercialEmail,
        partnerPush = optins.partnersCommercialPush)
}

private fun WSAccountInfo.toDomain(): UserInfo {
    return UserInfo(accountId, email, phoneNumber, providers.map { it.toProviderDomain() })
}
