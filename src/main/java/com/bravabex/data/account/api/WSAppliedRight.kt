package com.bravabex.data.account.api

import hc.c_2
import org.threeten.bp.Instant

/**
 * The wire keys match the property names; the expiration is read as an Instant and the status
 * stays a raw string.
 */
data class WSAppliedRight(
    @field:c_2("expiration")
    val expiration: Instant,
    @field:c_2("status")
    val status: String,
)
