/*
 * Names the uses a phone number can be requested for.
 */
package com.bravabex.domain.quote

enum class PhoneNumberUsage {
    SMS_ACCESS_CODES,
    INCIDENT_CONTACT,
    UNKNOWN
}
