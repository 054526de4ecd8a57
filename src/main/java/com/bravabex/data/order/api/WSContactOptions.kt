/*
 * Gson wrapper for a single phone number, which is nullable so it may be absent.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSContactOptions(
    @SerializedName("phoneNumber") val phoneNumber: String?,
)
