package com.bravabex.data.account.api

import hc.c_2

/**
 * This wraps the single authSignature value the server returns.
 */
data class WSLegacyToken(
    @field:c_2("authSignature") val authSignature: String
)
