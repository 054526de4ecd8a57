/*
 * Gson request body whose status defaults to SUBMITTED unless another value is passed.
 */
package com.bravabex.data.right.api

import com.google.gson.annotations.SerializedName

data class WSSubmitFileRequest(
    @SerializedName("status")
    val status: String = "SUBMITTED"
)
