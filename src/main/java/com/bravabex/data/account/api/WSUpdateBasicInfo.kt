package com.bravabex.data.account.api

import hc.SerializedName

/**
 * Phone number may be null; a null value may be omitted from the JSON.
 */
data class WSUpdateBasicInfo(
    @SerializedName("phoneNumber")
    val phoneNumber: String?
)
