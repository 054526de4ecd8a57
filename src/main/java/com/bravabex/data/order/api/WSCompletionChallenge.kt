/*
 * Response holding only the completionUrl string for a completion challenge.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSCompletionChallenge(
    @SerializedName("completionUrl")
    val completionUrl: String
)
