package com.bravabex.data.account.api

import hc.c_2
import org.threeten.bp.LocalDate

/**
 * Only completionWebLink may be null; the other fields, including expirationDate, are required.
 */
data class WSCreditCard(
    @field:c_2("id") val id: Long,
    @field:c_2("completionWebLink") val completionWebLink: String?,
    @field:c_2("expirationDate") val expirationDate: LocalDate,
    @field:c_2("obfuscatedCardNumber") val obfuscatedCardNumber: String,
    @field:c_2("status") val status: String,
    @field:c_2("type") val type: String
)
