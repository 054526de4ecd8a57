/*
 * Gson model of a right's eligibility conditions text.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle a missing explanatory link.
 */
data class WSConditionsOfEligibility(
    @SerializedName("description")
    val description: String,

    @SerializedName("explicativeUrl")
    val explicativeUrl: String?
)
