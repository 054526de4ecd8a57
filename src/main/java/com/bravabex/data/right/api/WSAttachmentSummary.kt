/*
 * Gson model of an attachment listed on a right file.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

/**
 * Status stays a raw string, not an enum.
 */
data class WSAttachmentSummary(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("status")
    val status: String
)
