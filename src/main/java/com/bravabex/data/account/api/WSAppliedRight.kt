/*
 * Gson model of an applied right: an expiration instant and a status string.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class WSAppliedRight(
    @field:SerializedName("expiration")
    val expiration: Instant,
    @field:SerializedName("status")
    val status: String,
)
