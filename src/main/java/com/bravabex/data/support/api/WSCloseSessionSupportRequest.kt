/*
 * Request body asking support to close a session by its numeric id, with optional end time, reason
 * and comment.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

data class WSCloseSessionSupportRequest(
    @SerializedName("endDate")
    val endDate: ZonedDateTime?,
    @SerializedName("sessionId")
    val sessionId: Long,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("comment")
    val comment: String?
)
