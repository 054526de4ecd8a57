/*
 * Gson request body with the hands-free active flag and an optional WSVerifyAddress sent as
 * "billingAddress".
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName
import com.bravabex.data.account.api.WSVerifyAddress

internal data class WSHandsFreeRequest(
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("billingAddress")
    val address: WSVerifyAddress?
)
