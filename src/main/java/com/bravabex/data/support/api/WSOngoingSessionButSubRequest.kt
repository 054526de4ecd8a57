/*
 * Gson-mapped payload keyed by a numeric session id. Its sigcId is an Int, whereas the invoice
 * dispute request sends it as a String.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSOngoingSessionButSubRequest(
    @SerializedName("sessionId")
    val sessionId: Long,

    @SerializedName("sigcId")
    val sigcId: Int?,

    @SerializedName("explanation")
    val explanation: String?
)
