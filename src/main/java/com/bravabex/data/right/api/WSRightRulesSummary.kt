/*
 * Gson maps a rules summary: a nullable description and a nullable explicative URL.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

data class WSRightRulesSummary(
    @SerializedName("description")
    val description: String?,
    @SerializedName("explicativeUrl")
    val explicativeUrl: String?
)
