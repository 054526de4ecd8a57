/*
 * Free-text support message body: title, text, email and plate are required, while order id and
 * context may be null.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSFreeForm(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("plateNumber")
    val plateNumber: String,
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("context")
    val context: String?
)
