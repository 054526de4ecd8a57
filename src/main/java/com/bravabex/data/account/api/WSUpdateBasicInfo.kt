/*
 * Body holding only a phone number, which is nullable but has no default, so callers must pass it,
 * even as null.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName

data class WSUpdateBasicInfo(
    @SerializedName("phoneNumber")
    val phoneNumber: String?
)
