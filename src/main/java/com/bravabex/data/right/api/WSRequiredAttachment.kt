/*
 * Gson model of one attachment kind that a right lists as required.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

/**
 * Only the description is nullable, while the type and display name are always expected.
 */
data class WSRequiredAttachment(
    @SerializedName("attachmentType")
    val attachmentType: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("description")
    val description: String?
)
