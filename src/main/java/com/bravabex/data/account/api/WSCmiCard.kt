package com.bravabex.data.account.api

import hc.c_2
import org.threeten.bp.LocalDate

/**
 * The expiration date is nullable, so a card may arrive without one.
 */
data class WSCmiCard(
    @field:c_2("cardNumber") val cardNumber: String,
    @field:c_2("expirationDate") val expirationDate: LocalDate?,
)
