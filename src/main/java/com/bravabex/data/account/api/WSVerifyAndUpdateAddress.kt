/*
 * Gson-mapped body holding an address to write and a flag saying whether that address can be
 * verified.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSVerifyAndUpdateAddress(
    @SerializedName("address")
    val address: WSWriteAddress,

    @SerializedName("canBeVerify")
    val canBeVerify: Boolean
)
