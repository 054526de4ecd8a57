/*
 * Gson request body carrying a token and its type for account access.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSAccountAccessRequest(
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("token") val token: String
)
