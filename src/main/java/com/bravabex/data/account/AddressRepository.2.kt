package com.bravabex.data.account

import com.bravabex.data.account.api.WSPostalAddress
import com.bravabex.data.account.api.WSProposalAddress
import com.bravabex.data.account.api.WSWriteAddress
import com.bravabex.data.account.dao.DBAddress
import com.bravabex.domain.user.model.UserPostalAddress

/**
 * Domain to API write model; values go out as stored, untrimmed, and the domain id is not sent.
 */
fun UserPostalAddress.toWS(): WSWriteAddress = WSWriteAddress(
    firstname = firstName,
    lastname = lastName,
    countryCode = countryCode,
    locality = city,
    postalCode = postalCode,
    state = province,
    streetAddress = streetAddress,
    nif = nif,
    vat = vat,
    companyName = companyName,
    addressName = addressName
)

/**
 * Every text field is trimmed, but countryCode passes through as received, unlike the DB mapping.
 */
private fun WSPostalAddress.toDomain() = UserPostalAddress(
    id = id,
    addressName = addressName?.trim(),
    firstName = firstname?.trim(),
    lastName = lastname?.trim(),
    streetAddress = streetAddress?.trim(),
    city = locality?.trim(),
    postalCode = postalCode?.trim(),
    province = state?.trim(),
    countryCode = countryCode,
    nif = nif?.trim(),
    vat = vat?.trim(),
    companyName = companyName?.trim()
)

/**
 * Rebuilds the domain address from the cached row, trimming all text fields including countryCode.
 */
private fun DBAddress.toDomain() = UserPostalAddress(
    id = id,
    addressName = addressName?.trim(),
    firstName = firstName?.trim(),
    lastName = lastName?.trim(),
    streetAddress = street?.trim(),
    city = city?.trim(),
    postalCode = postalCode?.trim(),
    province = state?.trim(),
    countryCode = countryCode?.trim(),
    nif = nif?.trim(),
    vat = vat?.trim(),
    companyName = companyName?.trim()
)

internal fun WSPostalAddress.toDB(): DBAddress = DBAddress(
    id = id,
    addressName = addressName?.trim(),
    firstName = firstname?.trim(),
    lastName = lastname?.trim(),
    street = streetAddress?.trim(),
    city = locality?.trim(),
    postalCode = postalCode?.trim(),
    state = state?.trim(),
    countryCode = countryCode,
    nif = nif?.trim(),
    vat = vat?.trim(),
    companyName = companyName?.trim()
)

/**
 * Merges an address proposal with the user's own address: location and names come from the
 * proposal, while addressName, nif, vat and companyName are kept from the user's address.
 */
internal fun WSProposalAddress.toUserPostalDomain(address: UserPostalAddress): UserPostalAddress {
    return UserPostalAddress(
            id = -1,
            addressName = address.addressName?.trim(),
            firstName = firstname?.trim(),
            lastName = lastname?.trim(),
            streetAddress = streetAddress?.trim(),
            city = locality?.trim(),
            postalCode = postalCode?.trim(),
            province = state?.trim(),
            countryCode = countryCode,
            nif = address.nif?.trim(),
            vat = address.vat?.trim(),
            companyName = address.companyName?.trim()
    )
}
