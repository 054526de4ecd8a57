/*
 * Gson response for account access, with an access token, a refresh token and an expiry instant.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class WSAccountAccessResponse(
    @SerializedName("expiresAt") val expiresAt: Instant,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("token") val token: String
)
