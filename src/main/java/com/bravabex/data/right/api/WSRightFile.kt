/*
 * Gson model of one right file, returned by the submit, lookup and list endpoints.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * Expiration is required, but renewalAllowedSince may be null. Status stays a raw string.
 */
data class WSRightFile(
    @SerializedName("fileId")
    val fileId: String,

    @SerializedName("attachments")
    val attachments: List<WSAttachmentSummary>,

    @SerializedName("rightInformation")
    val rightInformation: WSRightInformation,

    @SerializedName("status")
    val status: String,

    @SerializedName("expiration")
    val expiration: Instant,

    @SerializedName("renewalAllowedSince")
    val renewalAllowedSince: Instant?
)
