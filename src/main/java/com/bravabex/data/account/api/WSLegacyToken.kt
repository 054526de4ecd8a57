/*
 * Gson model wrapping a single authSignature string.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSLegacyToken(
    @field:SerializedName("authSignature") val authSignature: String
)
