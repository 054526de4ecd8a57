package com.bravabex.data.util

import com.google.gson.annotations.SerializedName

/**
 * A POJO model which represents JSON format of Bravabex API error responses.
 */
data class WSBravabexApiErrorBody(
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorInfo") val errorInfo: String?
)
