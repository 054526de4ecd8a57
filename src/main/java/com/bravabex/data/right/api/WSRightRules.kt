/*
 * Gson model wrapping the summary returned by the rules endpoint.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

data class WSRightRules(
    @SerializedName("conditions")
    val conditions: WSRightRulesSummary
)
