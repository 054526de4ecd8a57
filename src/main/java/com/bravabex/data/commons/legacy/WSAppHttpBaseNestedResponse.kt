package com.bravabex.data.commons.legacy

import com.google.gson.annotations.SerializedName

/**
 * Models a type sent back from the Ws App Http API.
 *
 * @property errorCode the error code.
 * @property errorInfo the error info.
 */
internal open class WSAppHttpBaseNestedResponse(
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("errorInfo") val errorInfo: String?
)
