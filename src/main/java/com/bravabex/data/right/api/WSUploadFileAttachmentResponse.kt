/*
 * Gson-mapped upload reply with the stored attachment's id, name and status, all declared
 * non-null.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

data class WSUploadFileAttachmentResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String
)
