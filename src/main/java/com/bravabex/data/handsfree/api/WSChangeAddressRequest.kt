/*
 * Body for changeAddress, wrapping a WSWriteAddress under the JSON key billingAddress.
 */
package com.bravabex.data.handsfree.api

import com.bravabex.data.account.api.WSWriteAddress
import com.google.gson.annotations.SerializedName

data class WSChangeAddressRequest(
    @SerializedName("billingAddress")
    val billingAddress: WSWriteAddress
)
