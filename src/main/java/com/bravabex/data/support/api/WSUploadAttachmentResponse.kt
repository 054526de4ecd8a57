/*
 * Gson-mapped response that reads the JSON key token into attachmentToken. A missing key leaves it
 * null.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSUploadAttachmentResponse(
    @SerializedName("token")
    val attachmentToken: String?
)
