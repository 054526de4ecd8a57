package com.bravabex.data.account.api

import hc.SerializedName

/**
 * Address wrapper; canBeVerify is a required boolean, never null.
 */
data class WSVerifyAndUpdateAddress(
    @SerializedName("address")
    val address: WSWriteAddress,

    @SerializedName("canBeVerify")
    val canBeVerify: Boolean
)
